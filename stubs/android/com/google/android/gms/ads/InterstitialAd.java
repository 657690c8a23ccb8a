/*
 * Stand-in for the ads SDK's interstitial ad (the SDK is not served): a load succeeds while a
 * network connection is up; show() opens a plain dialog with the word "Ad", and closing it tells
 * the listener.
 */
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = AdRequest.isNetworkUp(context);
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }

    public void show() {
        if (loaded) {
            new AlertDialog.Builder(context).setMessage("Ad").setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onAdClosed();
                }
            }).show();
        }
    }
}
