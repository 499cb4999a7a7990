/*
 * Routes a click on the sticker search screen to one of four actions, chosen by the integer given
 * at construction. 0 searches for the current query, 1 shows the error progress bar and retries
 * the search, 2 shows the tag progress bar and reloads the tags, and any other value focuses the
 * search field and raises the soft keyboard. The fragment's fields are read at click time, not
 * when the listener is built.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final StickerSearchFragment3 target;

    public ActionClickListener2(StickerSearchFragment3 stickerSearchFragment, int i) {
        this.actionId = i;
        this.target = stickerSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        StickerSearchFragment3 stickerSearchFragment = this.target;
        switch (i) {
            case 0:
                // A null or empty query does nothing, so a blank field never reaches
                // performSearch.
                if (stickerSearchFragment.searchQuery != null && !stickerSearchFragment.searchQuery.isEmpty()) {
                    stickerSearchFragment.hideKeyboard();
                    stickerSearchFragment.performSearch(stickerSearchFragment.searchQuery);
                    break;
                }
                break;
            case 1:
                stickerSearchFragment.errorProgressBar.setVisibility(View.VISIBLE);
                // Unlike case 0, the query is not checked here, so it is passed on as it stands.
                stickerSearchFragment.performSearch(stickerSearchFragment.searchQuery);
                break;
            case 2:
                View progressBar = stickerSearchFragment.tagErrorProgressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                stickerSearchFragment.resetTagList();
                break;
            default:
                StickerSearchFragment3.requestEditFocus(stickerSearchFragment);
                // The focus request above always runs; the keyboard is shown only when the
                // activity passes Logger.isValidContext and the edit text exists.
                if (Logger.isValidContext(stickerSearchFragment.activity) && stickerSearchFragment.searchEditText != null) {
                    Log.i("tS", "showKeyboard: keybord show: ");
                    ((InputMethodManager) stickerSearchFragment.activity.getSystemService("input_method")).showSoftInput(stickerSearchFragment.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    break;
                }
                break;
        }
    }
}
