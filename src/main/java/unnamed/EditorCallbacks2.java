package unnamed;

import android.view.View;

public final class EditorCallbacks2 implements Selectable, Callback2, EditorTextListener {
    public final StickerSearchFragment2 fragment;

    public EditorCallbacks2(StickerSearchFragment2 stickerSearchFragment) {
        this.fragment = stickerSearchFragment;
    }

    /**
     * Clears the field first. A non-empty query is put in and searched only once, because
     * cachedFlag blocks later calls.
     */
    @Override
    public void onTextReady(String query) {
        if (this.fragment.searchField != null) {
            this.fragment.searchField.setText("");
        }
        this.fragment.pendingQuery = query;
        if (!query.isEmpty() && !this.fragment.cachedFlag && this.fragment.searchField != null) {
            this.fragment.cachedFlag = true;
            this.fragment.searchField.setText(this.fragment.pendingQuery);
            // Puts the cursor after the last character of the restored query.
            this.fragment.searchField.setSelection(this.fragment.searchField.getText().length());
            StickerSearchFragment2.requestSearchFocus(this.fragment);
            this.fragment.startNewSearch(this.fragment.pendingQuery);
        }
    }

    /** A tapped popular tag is searched like typed text. */
    @Override
    public void onTagSelected(String tagName) {
        onTextReady(tagName);
    }

    @Override
    public void accept(Integer i) {
        // The arrow row asks for page i again; posted so it runs after the list's current layout pass.
        this.fragment.stickerResultList.post(new PageAppendRunnable(i, 23, this));
    }

    /** Shows the scroll-to-top button when enabled is true and hides it otherwise. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        if (enabled) {
            if (this.fragment.scrollTopButton.getVisibility() != View.VISIBLE) {
                this.fragment.scrollTopButton.setVisibility(View.VISIBLE);
            }
        } else if (this.fragment.scrollTopButton.getVisibility() != View.GONE) {
            this.fragment.scrollTopButton.setVisibility(View.GONE);
        }
    }
}
