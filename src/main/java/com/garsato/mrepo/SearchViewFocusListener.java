/*
 * Forwards focus changes from a view inside a SearchView to the SearchView's own query-text focus
 * listener, reporting the SearchView as the source.
 */
package com.garsato.mrepo;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        View.OnFocusChangeListener onFocusChangeListener = this.searchView.mOnQueryTextFocusChangeListener;
        // The listener is read on every change, so one set later still gets events; when none is
        // set, the change is dropped.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(this.searchView, z);
        }
    }
}
