/*
 * Shows contacts in a list that can be searched and refreshed by swiping, loaded in the background
 * by ContactListTask. onStart, closing the search and swipe-to-refresh each start a new load,
 * after the previous task is detached and cancelled. onContactsLoaded builds or updates the
 * adapter, stops both loading indicators and reapplies the current query. Tapping a row opens the
 * contact details screen for that row.
 */
package com.galberia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galberia.R;
import com.galberia.activities.ContactDetailsActivity;
import com.galberia.libs.fragments.ListFragment;
import com.galberia.models.Contact;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.ContactListAdapter;
import unnamed.ContactListListener;
import unnamed.ContactListTask;
import unnamed.ItemClickListener;
import unnamed.RecyclerClickListener;

public class ContactsListFragment extends ListFragment implements ItemClickListener, ContactListListener {
    private ContactListTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyTextResId(R.string.empty_contacts);
        setTitleRes(R.string.search_contacts);
        // The decoration catches row taps and sends them back to onItemClick on this fragment.
        setItemDecoration(new RecyclerClickListener(getActivity(), this));
        AnalyticsHelper.trackScreen(getActivity(), "Contacts List");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays on until the first result arrives in onContactsLoaded.
        setLoading(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadContacts();
    }

    @Override
    public void onStop() {
        // Clearing the listener first keeps a result that finishes after stop from reaching this
        // fragment. loadTask was set by the load in onStart.
        loadTask.setListener(null);
        loadTask.cancel(true);
        super.onStop();
    }

    private void loadContacts() {
        // A load still running is detached and cancelled, so only the newest result arrives.
        if (loadTask != null) {
            loadTask.setListener(null);
            loadTask.cancel(true);
        }
        loadTask = new ContactListTask(getActivity(), this);
        loadTask.execute();
    }

    @Override
    public void onContactsLoaded(ArrayList<Contact> contacts) {
        if (getAdapter() == null) {
            // The loaded list is handed to the adapter as it is, not copied as it is in the calls
            // list.
            setAdapter(new ContactListAdapter(getActivity(), contacts, getEmptyView()));
        } else {
            ((ContactListAdapter) getAdapter()).setContacts(contacts);
        }
        setLoading(false);
        getSwipeRefresh().setRefreshing(false);
        try {
            // Refilters with the current search text so a reload keeps an active search. Any
            // exception here is ignored.
            onQueryTextChange(getQuery());
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent detailsIntent = new Intent(getActivity(), ContactDetailsActivity.class);
        detailsIntent.putExtra("contact", ((ContactListAdapter) getRecyclerView().getAdapter()).getContact(position));
        startActivity(detailsIntent);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        super.onQueryTextChange(newText);
        // If the adapter is not set yet or filtering throws, the list is refreshed instead, and a
        // failure there is swallowed too.
        try {
            ((ContactListAdapter) getAdapter()).getFilter().filter(newText);
        } catch (Exception e) {
            try {
                ((ContactListAdapter) getAdapter()).refresh();
            } catch (Exception e2) {
            }
        }
        return false;
    }

    @Override
    public void onSearchClosed() {
        loadContacts();
    }

    /**
     * Swipe-to-refresh reloads the list.
     */
    @Override
    public void onRefresh() {
        loadContacts();
    }
}
