package unnamed;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Click handler shared by several search-screen views; actionId picks the behaviour, with any
 * value above 2 treated like the default branch.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final StickerSearchFragment3 target;

    public ActionClickListener2(StickerSearchFragment3 stickerSearchFragment3, int i) {
        this.actionId = i;
        this.target = stickerSearchFragment3;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        StickerSearchFragment3 stickerSearchFragment3 = this.target;
        switch (i) {
            case 0:
                // Searching is skipped when the query is null or empty, so the keyboard also stays
                // open in that case.
                if (stickerSearchFragment3.searchQuery != null && !stickerSearchFragment3.searchQuery.isEmpty()) {
                    stickerSearchFragment3.hideKeyboard();
                    stickerSearchFragment3.performSearch(stickerSearchFragment3.searchQuery);
                    break;
                }
                break;
            case 1:
                // Retry shows the progress indicator before searching again with the same query,
                // even if that query is null.
                stickerSearchFragment3.errorProgressBar.setVisibility(View.VISIBLE);
                stickerSearchFragment3.performSearch(stickerSearchFragment3.searchQuery);
                break;
            case 2:
                View progressBar = stickerSearchFragment3.tagErrorProgressBar;
                // The tag progress view may be absent, so it is null-checked before the list is
                // reset.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                stickerSearchFragment3.resetTagList();
                break;
            default:
                StickerSearchFragment3.requestEditFocus(stickerSearchFragment3);
                // The keyboard is only shown when the activity context is valid and the edit text
                // exists; otherwise the search click still runs.
                if (Logger.isValidContext(stickerSearchFragment3.activity) && stickerSearchFragment3.searchEditText != null) {
                    Log.i("tS", "showKeyboard: keybord show: ");
                    ((InputMethodManager) stickerSearchFragment3.activity.getSystemService("input_method")).showSoftInput(stickerSearchFragment3.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                }
                break;
        }
    }
}
