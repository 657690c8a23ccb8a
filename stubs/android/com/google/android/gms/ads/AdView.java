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

import unnamed.ahj;
import unnamed.ahk;
import unnamed.ahn;

public class AdView extends TextView {
    private ahj listener;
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

    public void setAdSize(ahn size) {
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(ahj listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(ahk request) {
        if (destroyed || listener == null) {
            return;
        }
        if (ahj.isNetworkUp(getContext())) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ahj.ERROR_CODE_NETWORK_ERROR);
        }
    }

    /** Pauses the view: the placeholder has no refresh to pause. */
    public void b() {
    }

    /** Destroys the view: later loads are ignored. */
    public void a() {
        destroyed = true;
    }
}
