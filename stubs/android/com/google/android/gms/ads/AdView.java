/*
 * Stand-in for the ads SDK's banner view, which is not served: a plain placeholder with the word
 * "Ad". A load succeeds while a network connection is up and fails with a network error
 * otherwise, as a real ad request would.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFE082);
    }

    public void setAdUnitId(String adUnitId) {
        setContentDescription("Ad " + adUnitId);
    }

    public void setAdSize(AdSize size) {
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (destroyed || listener == null) {
            return;
        }
        if (AdRequest.isNetworkUp(getContext())) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }

    /** The placeholder has no refresh to pause. */
    public void pause() {
    }

    /** Later loads are ignored. */
    public void destroy() {
        destroyed = true;
    }
}
