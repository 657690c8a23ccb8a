package com.galberia.libs.fragments;

import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.galberia.R;

/**
 * Base para criação de telas com busca
 */

public abstract class SearchFragment extends TaskLoaderFragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private SearchView searchView;
    private int titleRes = 0;
    private String query;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called for the fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Errors while building the menu are ignored, so the screen keeps working without search.
        try {
            //Criar menus da aplicação com search
            inflater.inflate(R.menu.menu_search, menu);

            //Obtem o item de busca
            MenuItem searchItem = menu.findItem(R.id.action_search);

            String hintText = "";
            // Without a title resource, the hint stays empty. The format receives a colour string
            // and then the title.
            if (titleRes > 0 && getActivity() != null) {
                hintText = String.format(getString(R.string.action_search_hint), "#ffffff", getString(titleRes));
                searchItem.setTitle(titleRes);
            }

            //Preparar a caixa de busca
            searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(Html.fromHtml(hintText));

            //Ouvinte de eventos de busca
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(this);

            //Se não existe consulta salva, não mostrar a busca
            if (query != null) {
                // A saved query reopens the search box with its text and reapplies it through onQueryTextChange.
                searchView.setIconified(false);
                searchView.setQuery(query, false);
                onQueryTextChange(query);
            }
        } catch (Exception ignored) {
        }
    }

    public void setTitleRes(int res) {
        titleRes = res;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        // Surrounding spaces are dropped, and a blank or null query becomes null. For example,
        // "  abc " becomes "abc", and "   " becomes null.
        this.query = query == null ? null : query.trim();
        if ("".equals(this.query)) {
            this.query = null;
        }

        return false;
    }

    @Override
    public boolean onClose() {

        //Chama o método de evento da busca com null para liberar a filtragem
        query = null;
        // query is already cleared, and any exception from onQueryTextChange is ignored, so query
        // ends as null.
        try {
            onQueryTextChange(null);
        } catch (Exception ignored) {
        }
        onSearchClosed();

        return false;
    }

    /**
     * Called when the search box closes, after the filter was released.
     */
    public abstract void onSearchClosed();
}
