/*
 * Places the contact selection fragment in the banner layout and builds a menu whose ad-removal
 * entry follows the ad state. When that state changes, onAdsRefreshed invalidates the menu, so
 * onCreateOptionsMenu runs again and reads isAdsEnabled anew.
 */
package com.galberia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.galberia.R;
import com.galberia.fragments.ContactSelectionFragment;
import com.galberia.libs.activities.AdActivity;

/**
 * The contacts, calls and keypad tabs above the ad banner. Its menu opens the settings and, while
 * ads show, offers their removal.
 */
public class HomeActivity extends AdActivity {
    private static final int REQUEST_PURCHASE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already there, and replacing it would drop its restored state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.content_frame, new ContactSelectionFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Hidden rather than removed, so the inflated menu keeps the same items whatever the ad
        // state.
        menu.findItem(R.id.menu_remove_ads).setVisible(isAdsEnabled());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.menu_remove_ads) {
            // REQUEST_PURCHASE tags this purchase flow, and this activity is passed both as the
            // launching activity and as the listener for its result.
            getBillingHelper().launchPurchaseFlow(this, "product_ads_removal", REQUEST_PURCHASE, this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdsRefreshed() {
        invalidateOptionsMenu();
    }
}
