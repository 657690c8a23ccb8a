package com.galberia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import unnamed.PreferenceUtils;
import unnamed.TitledFragmentAdapter;

/**
 * Tab host for contacts, calls and keypad. It opens on the page whose title was last stored in
 * preferences.
 */
public class ContactSelectionFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so this instance outlives its activity.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130903070, container, false);
        // This order must match tabTitles and the indexes picked below: 0 contacts, 1 calls, 2
        // keypad.
        Fragment[] fragments = new Fragment[]{new ContactsListFragment(), new CallsListFragment(), new KeyPadSearchFragment()};
        String[] tabTitles = new String[]{getString(2131165243), getString(2131165239), getString(2131165869)};
        ViewPager pager = (ViewPager) view.findViewById(2131624043);
        pager.setAdapter(new TitledFragmentAdapter(getFragmentManager(), fragments, tabTitles));
        // A limit of 3 keeps every page alive, so swiping never rebuilds a list.
        pager.setOffscreenPageLimit(3);
        PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) view.findViewById(2131624042);
        indicator.setViewPager(pager);
        indicator.setTextColor(-855638017);
        // Page 0 is used when nothing is stored or the stored title matches neither check.
        int initialPagePosition = 0;
        String lastPageTitle = PreferenceUtils.getString(getActivity().getApplicationContext(), 2131166680);
        if (lastPageTitle != null) {
            if (lastPageTitle.equals(getString(2131165871))) {
                initialPagePosition = 1;
            } else if (lastPageTitle.equals(getString(2131165873))) {
                initialPagePosition = 2;
            }
        }
        pager.setCurrentItem(initialPagePosition);
        return view;
    }
}
