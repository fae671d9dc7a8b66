/*
 * Forwards item clicks from an AdapterView to the SearchView's onItemClicked with the clicked
 * position. The clicked view and row id are ignored.
 */
package com.garsato.mrepo;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.searchView.onItemClicked(i);
    }
}
