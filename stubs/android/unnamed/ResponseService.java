/*
 * Stand-in for the store's billing service, which can't be had. Setup succeeds while a network
 * connection is up. It answers unpaid: purchases are refused, and the inventory holds only what
 * its own store (the "billing_stand_in" preferences, set "purchases") holds, which no app code
 * writes; only test code may put a purchase there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;

import java.util.Collections;
import java.util.List;

public class ResponseService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;

    private final Context context;
    private boolean released;

    public ResponseService(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(BillingActivityCallback callback) {
        if (released) {
            throw new IllegalStateException("the billing service was released");
        }
        if (AdRequest.isNetworkUp(context)) {
            callback.onSetupFinished(new ApiError(RESULT_OK, "Setup successful"));
        } else {
            callback.onSetupFinished(new ApiError(RESULT_BILLING_UNAVAILABLE, "The store can't be reached"));
        }
    }

    /**
     * The purchases of this user: the stand-in's own store.
     */
    public ServiceResponse queryInventory(boolean querySkuDetails, List<String> moreSkus) {
        return new ServiceResponse(context.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE)
                .getStringSet("purchases", Collections.<String>emptySet()));
    }

    /**
     * Refused: this stand-in sells nothing.
     */
    public void launchPurchaseFlow(Activity activity, String productId, int requestCode, PurchaseFinishedListener listener) {
        listener.onPurchaseResult(new ApiError(RESULT_ITEM_UNAVAILABLE, "Purchases are not available"), null);
    }

    /**
     * The stand-in starts no purchase activity, so no result is its own.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        released = true;
    }
}
