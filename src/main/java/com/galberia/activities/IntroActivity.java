package com.galberia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.galberia.R;
import com.galberia.fragments.IntroDDDSelectionFragment;

import unnamed.PreferenceUtils;

/**
 * Launcher: asks for the user's DDD the first time, and goes straight home once one is stored.
 */
public class IntroActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferenceUtils.getString(getApplicationContext(), R.string.pref_ddd) != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new IntroDDDSelectionFragment()).commit();
        }
    }
}
