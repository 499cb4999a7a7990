package unnamed;

import android.view.View;

/**
 * Clicks of the sticker search screen: 0 result error view (search again), 1 tag error view
 * (reload the popular tags), 4 search field (focus it), 5 search button (search the typed text),
 * 6 scroll-to-top button.
 */
public final class ClickListener5 implements View.OnClickListener {
    public final StickerSearchFragment fragment;
    public final int kind;

    public ClickListener5(StickerSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        StickerSearchFragment f = fragment;
        switch (kind) {
            case 0:
                if (f.errorView != null && f.errorProgressBar != null) {
                    f.errorProgressBar.setVisibility(View.VISIBLE);
                }
                // the word searched last, as ActionClickListener 0 and ActionClickListener2 1 retry theirs
                f.performSearch(f.lastQuery);
                break;
            case 1:
                if (f.tagErrorView != null && f.tagErrorProgressBar != null) {
                    f.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                f.refreshPopularTags();
                break;
            case 4:
                StickerSearchFragment.focusSearchField(f);
                break;
            case 5:
                String text = typedText(f);
                // An empty field has nothing to search for.
                if (!text.isEmpty()) {
                    f.lastQuery = text;
                    f.performSearch(text);
                }
                break;
            case 6:
                if (f.stickerResultList != null) {
                    f.stickerResultList.smoothScrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }

    public static String typedText(StickerSearchFragment f) {
        return f.searchField == null || f.searchField.getText() == null ? "" : f.searchField.getText().toString().trim();
    }
}
