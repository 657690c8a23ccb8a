package com.galberia.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galberia.fragments.SettingsFragment;

/**
 * Hosts the settings: the DDD, the tab to open and the SIM contacts switch.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
