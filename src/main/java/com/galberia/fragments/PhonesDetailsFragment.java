/*
 * Shows a contact's phones in a grid. newInstance stores the contact in the arguments bundle, and
 * onCreate builds the adapter once from its phones. onCreateView then attaches that same adapter
 * to each new grid.
 */
package com.galberia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galberia.R;
import com.galberia.models.Contact;

import unnamed.PhoneCarrierAdapter;

public class PhonesDetailsFragment extends Fragment {
    private PhoneCarrierAdapter adapter;

    public static PhonesDetailsFragment newInstance(Contact contact) {
        PhonesDetailsFragment fragment = new PhonesDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("contact", contact);
        // Passing the contact through arguments lets it come back when the system recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the fragment to be created through newInstance: without the contact argument,
        // getArguments is null and this line throws.
        this.adapter = new PhoneCarrierAdapter(getActivity(), ((Contact) getArguments().getParcelable("contact")).getPhones());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phones_details, container, false);
        ((GridView) view.findViewById(R.id.grid_phones)).setAdapter(this.adapter);
        return view;
    }
}
