/*
 * Calls loadInventory on the given activity for each connectivity broadcast that does not report a
 * loss of all connectivity.
 */
package com.galberia.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.galberia.libs.activities.BillingActivity;

/**
 * Retries the billing setup when a network connection comes up.
 */
public class BillingNetworkChangeReceiver extends BroadcastReceiver {
    private final BillingActivity activity;

    public BillingNetworkChangeReceiver(BillingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false and counts as connected.
        if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
            activity.loadInventory();
        }
    }
}
