package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garsato.mrepo.CursorAdapter;

/**
 * Stand-in for appcompat's SearchView under the obfuscated members the copied listeners call
 * (the served one lacks them): onItemClicked(position) picks a suggestion, updateFocusedState()
 * refreshes the focused state, mSuggestionsAdapter is the suggestions adapter.
 */
public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    public CursorAdapter mSuggestionsAdapter;
    /** Receives the position of a picked suggestion. */
    public OnSuggestionListener suggestionListener;

    public interface OnSuggestionListener {
        boolean onSuggestionClick(int position);
    }

    public SearchView(Context context) {
        super(context);
    }

    /** A suggestion was clicked: its listener handles it. */
    public boolean onItemClicked(int position) {
        return suggestionListener != null && suggestionListener.onSuggestionClick(position);
    }

    /** The focused state changed: the drawables follow it. */
    public void updateFocusedState() {
        refreshDrawableState();
        invalidate();
    }
}
