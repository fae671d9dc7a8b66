package com.garsato.mrepo;

import androidx.appcompat.widget.SearchView;

/**
 * Runnable whose action is chosen by kind, so one class serves two posted SearchView tasks.
 */
public final class SearchViewRunnable implements Runnable {
    public final int kind;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.kind = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        // Kind 0 calls updateFocusedState on the view; any other kind clears the suggestions cursor.
        switch (this.kind) {
            case 0:
                this.searchView.updateFocusedState();
                return;
            default:
                // release the cursor held by the suggestions adapter
                CursorAdapter adapter = this.searchView.mSuggestionsAdapter;
                // Only a SuggestionsAdapter has its cursor cleared; any other adapter is left alone.
                if (adapter instanceof SuggestionsAdapter) {
                    adapter.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
