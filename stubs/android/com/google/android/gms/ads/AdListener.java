/*
 * Stand-in for the ads SDK's ad listener (the SDK is not served). Subclasses override what they
 * need.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
