package unnamed;

import com.galberia.libs.activities.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial events: a loaded ad is shown unless the activity was stopped meanwhile. The request
 * is over, and may be made again, once the ad was closed, could not be shown or failed to load.
 */
public class AdActivityFailListener extends AdListener {
    private final AdActivity activity;
    private final InterstitialAd interstitialAd;

    public AdActivityFailListener(AdActivity activity, InterstitialAd interstitialAd) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        if (AdActivity.isStopped(activity)) {
            AdActivity.setInterstitialRequested(activity, false);
        } else {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClosed() {
        AdActivity.setInterstitialRequested(activity, false);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdActivity.setInterstitialRequested(activity, false);
    }
}
