package com.galberia.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galberia.models.Contact;

import unnamed.PhoneCarrierAdapter;

/**
 * Shows, as a grid, the phones of the contact handed to newInstance.
 */
public class PhonesDetailsFragment extends Fragment {
    private PhoneCarrierAdapter adapter;

    /**
     * Create instances through this method. Creation below reads the contact back under the
     * "contact" key and needs it to be present.
     */
    public static PhonesDetailsFragment newInstance(Contact contact) {
        PhonesDetailsFragment fragment = new PhonesDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("contact", contact);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built once here and reused by every view that onCreateView inflates
        // later.
        this.adapter = new PhoneCarrierAdapter(getActivity(), ((Contact) getArguments().getParcelable("contact")).getPhones());
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903074, container, false);
        ((GridView) view.findViewById(2131624051)).setAdapter(this.adapter);
        return view;
    }
}
