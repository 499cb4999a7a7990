/*
 * Handles clicks for several StickerSearchFragment2 controls, one listener per control, with the
 * constructor's action code choosing the behaviour. Code 0 retries the search, 1 resets tags, 2
 * and 3 close the purchase dialog (3 also opens signup), 4 focuses the search field, 5 submits the
 * query, and any other code scrolls to the top. Each branch reads the fragment's fields at click
 * time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ui.activity.BaseFragmentActivity;

public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {

        // action is fixed at construction, so a given listener always runs the same branch.
        switch (action) {
            case 0:
                // The progress bar is shown first, then the search restarts with the query already
                // held in pendingQuery.
                fragment.errorProgressBar.setVisibility(View.VISIBLE);
                fragment.startNewSearch(fragment.pendingQuery);
                break;
            case 1:
                // tagErrorProgressBar may be absent, so it is null-checked; resetTags runs either
                // way.
                if (fragment.tagErrorProgressBar != null) {
                    fragment.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.resetTags();
                break;
            case 2:
                // Any pending rewarded-ad retry is cancelled before the dialog closes; dismiss is
                // skipped when no dialog exists.
                AdManager.getInstance().cancelRetryRewardedAd();
                if (fragment.purchaseDialog != null) {
                    fragment.purchaseDialog.dismiss();
                }
                break;
            case 3:
                AdManager.getInstance().cancelRetryRewardedAd();
                if (fragment.purchaseDialog != null) {
                    fragment.purchaseDialog.dismiss();
                }
                // Signup opens only if the host activity passes AppUtils.isContextValid; the
                // dialog is closed regardless.
                if (AppUtils.isContextValid(fragment.hostActivity)) {
                    Intent signupIntent = new Intent(fragment.hostActivity, BaseFragmentActivity.class);
                    Bundle args = new Bundle();
                    int stickerType = fragment.stickerType;
                    // Maps stickerType to come_from: 1 graphics, 2 shapes, 3 text_art, 4
                    // background, 5 pattern, anything else an empty string; e.g. 3 sends
                    // "text_art".
                    String comeFrom = stickerType != 1 ? (stickerType != 2 ? (stickerType != 3 ? (stickerType != 4 ? (stickerType != 5 ? "" : "pattern") : "background") : "text_art") : "shapes") : "graphics";
                    args.putString("come_from", comeFrom);
                    // String concatenation turns pendingRewardId into text.
                    args.putString("extra_parameter_1", "" + fragment.pendingRewardId);
                    signupIntent.putExtra("bundle", args);
                    signupIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    fragment.startActivity(signupIntent);
                }
                break;
            case 4:
                // Focus is requested first; showing the keyboard also needs a valid activity and a
                // non-null search field.
                StickerSearchFragment2.requestSearchFocus(fragment);
                if (AppUtils.isContextValid(fragment.hostActivity) && fragment.searchField != null) {
                    ((InputMethodManager) fragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.searchField, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case 5:
                // The button searches the typed text, as the keyboard's search key does; only a
                // non-empty query, with the keyboard hidden first. An empty box, as there, starts
                // nothing and keeps the shown word, which its list's next pages are asked for.
                if (fragment.searchField != null) {
                    if (fragment.searchField.length() == 0) {
                        break;
                    }
                    fragment.pendingQuery = fragment.searchField.getText().toString();
                }
                if (fragment.pendingQuery != null && !fragment.pendingQuery.isEmpty()) {
                    fragment.hideKeyboard();
                    fragment.startNewSearch(fragment.pendingQuery);
                }

                break;
            default:

                // Scrolls to the first result, doing nothing when the list view is null.
                if (fragment.stickerResultList != null) {
                    fragment.stickerResultList.scrollToPosition(0);
                }
        }

    }
    public final int action;
    public final StickerSearchFragment2 fragment;
    public ActionClickListener(StickerSearchFragment2 fragment, int action) {

        this.action = action;
        this.fragment = fragment;
    }

}
