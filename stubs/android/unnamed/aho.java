/*
 * Stand-in for the ads SDK's interstitial ad (the SDK is not served): a load succeeds while a
 * network connection is up; show() opens a plain dialog with the word "Ad", and closing it tells
 * the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class aho {
    private final Context context;
    private ahj listener;
    private boolean loaded;

    public aho(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener. */
    public void a(ahj listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a(ahk request) {
        loaded = ahj.isNetworkUp(context);
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ahj.ERROR_CODE_NETWORK_ERROR);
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
