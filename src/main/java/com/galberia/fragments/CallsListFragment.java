/*
 * Shows a list of calls that can be searched and refreshed by swiping. onStart, closing the search
 * and swipe-to-refresh each start a new CallListTask, after detaching and cancelling the one held
 * in loadTask. The result arrives in onCallsLoaded, which creates or updates the adapter, turns
 * off both loading indicators and reapplies the current search text as a filter. Tapping a row
 * opens the contact details screen with that row's entry.
 */
package com.galberia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galberia.R;
import com.galberia.activities.ContactDetailsActivity;
import com.galberia.libs.fragments.ListFragment;
import com.galberia.models.Call;

import java.util.ArrayList;

import unnamed.AnalyticsHelper;
import unnamed.CallListAdapter;
import unnamed.CallListListener;
import unnamed.CallListTask;
import unnamed.ItemClickListener;
import unnamed.RecyclerClickListener;

public class CallsListFragment extends ListFragment implements ItemClickListener, CallListListener {
    private CallListTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyTextResId(R.string.empty_calls);
        setTitleRes(R.string.search_calls);
        // This fragment is passed as the click handler, so row taps caught by the decoration come
        // back to onItemClick.
        setItemDecoration(new RecyclerClickListener(getActivity(), this));
        AnalyticsHelper.trackScreen(getActivity(), "Calls List");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state stays on until onCallsLoaded switches it off.
        setLoading(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadCalls();
    }

    @Override
    public void onStop() {
        // Clearing the listener before cancelling keeps a late result from reaching a stopped
        // fragment. loadTask was set by the load in onStart, so it is not null here.
        loadTask.setListener(null);
        loadTask.cancel(true);
        super.onStop();
    }

    private void loadCalls() {
        // A load still running is detached and cancelled, so only the newest result arrives.
        if (loadTask != null) {
            loadTask.setListener(null);
            loadTask.cancel(true);
        }
        loadTask = new CallListTask(getActivity(), this);
        loadTask.execute();
    }

    @Override
    public void onCallsLoaded(ArrayList<Call> calls) {
        if (getAdapter() == null) {
            // The list is copied before it reaches the adapter, so the adapter does not share the
            // task's list.
            setAdapter(new CallListAdapter(getActivity(), new ArrayList<>(calls), getEmptyView()));
        } else {
            ((CallListAdapter) getAdapter()).setContacts(new ArrayList<>(calls));
        }
        setLoading(false);
        getSwipeRefresh().setRefreshing(false);
        try {
            // Reapplies the active search text so a reload keeps the filter. If this call throws,
            // the adapter is refreshed unfiltered instead.
            onQueryTextChange(getQuery());
        } catch (Exception e) {
            ((CallListAdapter) getAdapter()).refresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent detailsIntent = new Intent(getActivity(), ContactDetailsActivity.class);
        detailsIntent.putExtra("contact", ((CallListAdapter) getRecyclerView().getAdapter()).getContact(position));
        startActivity(detailsIntent);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        super.onQueryTextChange(newText);
        try {
            ((CallListAdapter) getAdapter()).getFilter().filter(newText);
        } catch (Exception e) {
            try {
                ((CallListAdapter) getAdapter()).refresh();
            } catch (Exception e2) {
            }
        }
        return false;
    }

    @Override
    public void onSearchClosed() {
        loadCalls();
    }

    /**
     * Swipe-to-refresh reloads the list.
     */
    @Override
    public void onRefresh() {
        loadCalls();
    }
}
