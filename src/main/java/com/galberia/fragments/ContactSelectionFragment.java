/*
 * Builds the three-tab pager for choosing a contact (contacts, calls and keypad) and binds the tab
 * strip to it. The starting tab comes from a saved preference, whose value is compared with the
 * tab-name strings.
 */
package com.galberia.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;
import com.galberia.R;

import unnamed.PreferenceUtils;
import unnamed.TitledFragmentAdapter;

public class ContactSelectionFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_selection, container, false);
        Fragment[] fragments = new Fragment[]{new ContactsListFragment(), new CallsListFragment(), new KeyPadSearchFragment()};
        String[] tabTitles = new String[]{getString(R.string.tab_contacts), getString(R.string.tab_calls), getString(R.string.tab_keypad)};
        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(new TitledFragmentAdapter(getFragmentManager(), fragments, tabTitles));
        // A limit of 3 with three pages keeps every page alive off screen, so swiping between tabs
        // does not destroy their loaded lists.
        pager.setOffscreenPageLimit(3);
        PagerSlidingTabStrip indicator = view.findViewById(R.id.tabs);
        indicator.setViewPager(pager);
        indicator.setTextColor(-855638017);
        int initialPagePosition = 0;
        String lastPageTitle = PreferenceUtils.getString(getActivity().getApplicationContext(), R.string.pref_start_tab);
        // An unset or unmatched preference stays on page 0, the contacts tab. The calls value
        // gives 1 and the keypad value gives 2, matching the order of the fragments array.
        if (lastPageTitle != null) {
            if (lastPageTitle.equals(getString(R.string.start_tab_calls))) {
                initialPagePosition = 1;
            } else if (lastPageTitle.equals(getString(R.string.start_tab_keypad))) {
                initialPagePosition = 2;
            }
        }
        pager.setCurrentItem(initialPagePosition);
        return view;
    }
}
