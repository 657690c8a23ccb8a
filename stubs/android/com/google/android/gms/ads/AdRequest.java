/*
 * Stand-in for the ads SDK's ad request and its builder (the SDK is not served).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** An ad request, like the billing stand-in's setup, needs a network connection. */
    public static boolean isNetworkUp(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
