package unnamed;

import com.galberia.libs.activities.BillingActivity;

/**
 * Records the billing setup result on the activity, which then decides what to show.
 */
public class BillingActivityCallback {
    private final BillingActivity activity;

    public BillingActivityCallback(BillingActivity activity) {
        this.activity = activity;
    }

    public void onSetupFinished(ApiError result) {
        BillingActivity.setBillingReady(activity, result.isSuccess());
        activity.onBillingError();
    }
}
