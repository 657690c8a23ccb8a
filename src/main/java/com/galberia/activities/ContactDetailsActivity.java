package com.galberia.activities;

import android.os.Bundle;

import com.galberia.R;
import com.galberia.fragments.PhonesDetailsFragment;
import com.galberia.libs.activities.AdActivity;
import com.galberia.models.Contact;

/**
 * The carriers of the phones of the "contact" extra, above the ad banner. While ads show, an
 * interstitial is shown once.
 */
public class ContactDetailsActivity extends AdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        Contact contact = getIntent().getParcelableExtra("contact");
        setTitle(contact.getName());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, PhonesDetailsFragment.newInstance(contact)).commit();
        }
    }

    @Override
    public void onAdsRefreshed() {
        if (isAdsEnabled() && !isInterstitialRequested()) {
            showInterstitial();
        }
    }
}
