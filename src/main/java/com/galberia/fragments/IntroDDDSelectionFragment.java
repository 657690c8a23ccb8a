/*
 * Introductory screen that lists area codes. Tapping one saves its code under pref_ddd, opens
 * HomeActivity and finishes the hosting activity, so Back does not return here.
 */
package com.galberia.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galberia.R;
import com.galberia.activities.HomeActivity;
import com.galberia.models.DDD;

import unnamed.DddListAdapter;
import unnamed.PreferenceUtils;

public class IntroDDDSelectionFragment extends Fragment implements AdapterView.OnItemClickListener {
    private ListView dddList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro_ddd, container, false);
        this.dddList = view.findViewById(R.id.list_ddd);
        Context context = getActivity().getApplicationContext();
        this.dddList.setAdapter(new DddListAdapter(context));
        this.dddList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row is read back from the list view and cast to DDD, so the adapter must
        // supply DDD items. The saved code is the same value the settings screen's area code list
        // stores under this key.
        PreferenceUtils.putString(getActivity().getApplicationContext(), R.string.pref_ddd, ((DDD) this.dddList.getItemAtPosition(position)).getCode());
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }
}
