/*
 * Settings screen loaded from the preferences XML, with its area code list filled at runtime. The
 * area codes are sorted by DDD's natural order and shown as "code - state name", while the stored
 * value is the bare code.
 */
package com.galberia.fragments;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import com.galberia.R;
import com.galberia.models.DDD;

import java.util.ArrayList;
import java.util.Collections;

public class SettingsFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        loadDddEntries();
    }

    private void loadDddEntries() {
        ListPreference preference = (ListPreference) findPreference(getString(R.string.pref_ddd));
        ArrayList<DDD> ddds = new ArrayList<>(DDD.getAll(getActivity().getApplicationContext()).values());
        Collections.sort(ddds);
        String[] entries = new String[ddds.size()];
        String[] entryValues = new String[ddds.size()];
        for (int i = 0; i < ddds.size(); i++) {
            DDD ddd = ddds.get(i);
            // E.g. code "11" is shown as "11 - " followed by its state name, and only "11" is
            // saved.
            entries[i] = ddd.getCode() + " - " + ddd.getState().getName();
            entryValues[i] = ddd.getCode();
        }
        preference.setEntries(entries);
        preference.setEntryValues(entryValues);
    }
}
