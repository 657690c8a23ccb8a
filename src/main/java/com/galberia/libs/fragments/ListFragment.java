/*
 * Inflates a list screen made of a swipe-to-refresh container, a vertical RecyclerView and an
 * empty-state text view, and exposes those views to subclasses through getters. The click listener
 * and empty-text resource are stored first and applied only while the view is built, so their
 * setters must be called before onCreateView. The adapter accessors use the RecyclerView, which
 * exists only after onCreateView.
 */
package com.galberia.libs.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galberia.R;

import unnamed.RecyclerClickListener;

/**
 * Classe base de adaptadores em lista, já com refresh e item decorator
 */

public abstract class ListFragment extends SearchFragment implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerClickListener itemDecoration;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private int emptyTextResId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3, R.color.refresh_progress_4);
        // Pull-to-refresh gestures call this fragment's onRefresh, which concrete subclasses must
        // supply.
        swipeRefresh.setOnRefreshListener(this);

        recyclerView = view.findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // itemDecoration is read only here, so calling setItemDecoration after the view is created
        // leaves this list without it.
        if (itemDecoration != null) {
            recyclerView.addOnItemTouchListener(itemDecoration);
        }

        emptyView = view.findViewById(android.R.id.empty);
        emptyView.setText(emptyTextResId);

        return view;
    }

    public SwipeRefreshLayout getSwipeRefresh() {
        return swipeRefresh;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setItemDecoration(RecyclerClickListener itemDeco) {
        itemDecoration = itemDeco;
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    /**
     * recyclerView is assigned in onCreateView, so this and getAdapter need the view created
     * first.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setEmptyTextResId(int emptyTextResId) {
        this.emptyTextResId = emptyTextResId;
    }

    public TextView getEmptyView() {
        return emptyView;
    }
}
