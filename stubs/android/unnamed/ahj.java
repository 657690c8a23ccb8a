/*
 * Stand-in for the ads SDK's ad listener (the SDK is not served). Subclasses override what they
 * need.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class ahj {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    /** An ad request, like the billing stand-in's setup, needs a network connection. */
    public static boolean isNetworkUp(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
