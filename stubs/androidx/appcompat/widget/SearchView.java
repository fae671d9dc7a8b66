package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.garsato.mrepo.SearchListener;

/**
 * Stand-in for appcompat's SearchView under the obfuscated members the copied listeners call
 * (the served one lacks them): l(position) picks a suggestion, q() refreshes the focused state,
 * d0 is the suggestions adapter.
 */
public class SearchView extends LinearLayout {
    public View.OnFocusChangeListener mOnQueryTextFocusChangeListener;
    public SearchListener d0;
    /** Receives the position of a picked suggestion. */
    public OnSuggestionListener suggestionListener;

    public interface OnSuggestionListener {
        boolean onSuggestionClick(int position);
    }

    public SearchView(Context context) {
        super(context);
    }

    /** A suggestion was clicked: its listener handles it. */
    public boolean l(int position) {
        return suggestionListener != null && suggestionListener.onSuggestionClick(position);
    }

    /** The focused state changed: the drawables follow it. */
    public void q() {
        refreshDrawableState();
        invalidate();
    }
}
