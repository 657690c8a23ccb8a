package unnamed;

import com.galberia.libs.activities.AdActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Banner events: a failed load leaves the ad pending, so the next showBanner reloads it.
 */
public class AdActivityListener extends AdListener {
    private final AdActivity activity;

    public AdActivityListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdActivity.setAdPending(activity, true);
    }
}
