/*
 * Routes the keyboard action of several search and link text fields to one handler, choosing the
 * screen by the int type given with the target at construction. Each case casts target to its own
 * fragment, activity or sheet class, so type and target must be paired the way the switch expects
 * or a ClassCastException follows. Search cases react to IME_ACTION_SEARCH and link cases to
 * IME_ACTION_DONE. The returned flag tells the framework whether the action was consumed; false
 * leaves the editor's default behaviour in place.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.nra.productmarketingmaker.R;
import com.ui.activity.HomeFeaturedSearchActivity;

import java.util.Objects;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Selects the switch case; 0 to 9 each have their own case and any other value falls to the
     * LinkOptionFragment2 case.
     */
    public final int type;
    /**
     * Screen the action is forwarded to, held as Object and cast inside each case.
     */
    public final Object target;

    public EditorActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        Object target = this.target;
        switch (type) {
            // Only hides the keyboard, and only while the fragment's activity is valid and the
            // fragment is attached; no search call is made here.
            case 0:
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    CategoryListFragment categoryListFragment = (CategoryListFragment) target;
                    if (AppUtils.isContextValid(categoryListFragment.activity) && categoryListFragment.isAdded()) {
                        ActivityUtils2.hideKeyboard(categoryListFragment.activity);
                    }
                    handled = true;
                }
                return handled;
            case 1:
                // Non-empty text is stored as the query, the suggestion drop-down is closed, the
                // result layout replaces the tag layout and performSearch runs; empty text swaps
                // back to the tag layout. The action counts as handled even when the activity is
                // not valid.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    HomeFeaturedSearchActivity homeFeaturedSearchActivity = (HomeFeaturedSearchActivity) target;
                    if (AppUtils.isContextValid(homeFeaturedSearchActivity.activityRef)) {
                        String obj = homeFeaturedSearchActivity.searchInput.getText().toString();
                        if (!obj.isEmpty() && obj.length() > 0) {
                            ActivityUtils2.hideKeyboard(homeFeaturedSearchActivity.activityRef);
                            homeFeaturedSearchActivity.searchQuery = obj;
                            AutoCompleteTextView searchInput = homeFeaturedSearchActivity.searchInput;
                            if (searchInput != null) {
                                searchInput.dismissDropDown();
                            }
                            homeFeaturedSearchActivity.searchResultLayout.setVisibility(View.VISIBLE);
                            homeFeaturedSearchActivity.searchTagLayout.setVisibility(View.GONE);
                            ActivityUtils2.hideKeyboard(homeFeaturedSearchActivity.activityRef);
                            homeFeaturedSearchActivity.performSearch();
                        } else {
                            homeFeaturedSearchActivity.searchResultLayout.setVisibility(View.GONE);
                            homeFeaturedSearchActivity.searchTagLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    handled = true;
                }
                return handled;
            case 2:
                // Empty raw text leaves the action unhandled; text of only spaces is consumed but,
                // once trimmed, starts no place search.
                if (i == EditorInfo.IME_ACTION_SEARCH && !textView.getText().toString().isEmpty()) {
                    Objects.toString(textView.getText());
                    String query = textView.getText().toString().trim();
                    if (!query.isEmpty()) {
                        LocationPickerFragment locationPickerFragment = (LocationPickerFragment) target;
                        if (AppUtils.isContextValid(locationPickerFragment.baseActivity)) {
                            locationPickerFragment.searchPlaces(query);
                            locationPickerFragment.hideKeyboard();
                        }
                    }
                    handled = true;
                }
                return handled;
            case 3:
                // The untrimmed text becomes the fragment's query before the search runs, so
                // leading or trailing spaces reach performSearch.
                if (i == EditorInfo.IME_ACTION_SEARCH && !textView.getText().toString().isEmpty()) {
                    Log.i("tS", "onEditorAction: v" + ((Object) textView.getText()));
                    String query = textView.getText().toString();
                    StickerSearchFragment3 stickerSearchFragment = (StickerSearchFragment3) target;
                    stickerSearchFragment.searchQuery = query;
                    stickerSearchFragment.hideKeyboard();
                    stickerSearchFragment.performSearch(stickerSearchFragment.searchQuery);
                    handled = true;
                }
                return handled;
            case 4:
                // Delegates to the search button's click handler instead of searching here. The
                // static ON_IME_ACTION_SEARCH_DONE flag is set true for a non-empty search and
                // reset to false by any other editor action, so it reflects only the latest one.
                if (i == EditorInfo.IME_ACTION_SEARCH && !textView.getText().toString().isEmpty()) {
                    FontSearchFragment fontSearchFragment = (FontSearchFragment) target;
                    if (fontSearchFragment.btnSearchFont != null) {
                        fontSearchFragment.btnSearchFont.performClick();
                    }
                    FontSearchFragment.ON_IME_ACTION_SEARCH_DONE = true;
                    handled = true;
                } else {
                    FontSearchFragment.ON_IME_ACTION_SEARCH_DONE = false;
                }
                return handled;
            case 5:
                {
                    ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) target;
                    // Activity validity is checked first, and an invalid activity leaves the
                    // action unhandled; text of only spaces is consumed without a search.
                    if (ScreenUtils.isActivityValid(obIconsPickerIconsActivity) && i == EditorInfo.IME_ACTION_SEARCH
                            && !textView.getText().toString().isEmpty()) {
                        String trim = textView.getText().toString().trim();
                        if (trim != null && !trim.isEmpty() && ScreenUtils.isActivityValid(obIconsPickerIconsActivity)) {
                            int currentMode = ObIconsPickerIconsActivity.currentMode;
                            AutoCompleteTextView autoCompleteTextView = obIconsPickerIconsActivity.searchView;
                            if (autoCompleteTextView != null) {
                                autoCompleteTextView.dismissDropDown();
                            }
                            ScreenUtils.hideKeyboard(obIconsPickerIconsActivity);
                            obIconsPickerIconsActivity.searchIcons(trim);
                        }
                        handled = true;
                    }
                    return handled;
                }
            case 6:
                // Same flow as case 3, but for StickerSearchFragment, storing the untrimmed text
                // in lastQuery.
                if (i == EditorInfo.IME_ACTION_SEARCH && !textView.getText().toString().isEmpty()) {
                    Objects.toString(textView.getText());
                    String valueOf = textView.getText().toString();
                    StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) target;
                    stickerSearchFragment.lastQuery = valueOf;
                    stickerSearchFragment.hideKeyboard();
                    stickerSearchFragment.performSearch(stickerSearchFragment.lastQuery);
                    handled = true;
                }
                return handled;
            case 7:
                // Same flow again for StickerSearchFragment2, except the query goes through
                // pendingQuery to startNewSearch.
                if (i == EditorInfo.IME_ACTION_SEARCH && !textView.getText().toString().isEmpty()) {
                    Objects.toString(textView.getText());
                    String charSequence = textView.getText().toString();
                    StickerSearchFragment2 stickerSearchFragment = (StickerSearchFragment2) target;
                    stickerSearchFragment.pendingQuery = charSequence;
                    stickerSearchFragment.hideKeyboard();
                    stickerSearchFragment.startNewSearch(stickerSearchFragment.pendingQuery);
                    handled = true;
                }
                return handled;
            case 8:
                // Only link id 1 is checked as a URL. An invalid URL shows an error unless the
                // apply button shows the link_done text and the input is empty: an empty field
                // with that button text goes to applyLink, while any non-empty invalid entry gets
                // the error. Other link ids apply without checks.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    LinkOptionSheet linkOptionSheet = (LinkOptionSheet) target;
                    if (linkOptionSheet.selectedLink.getLinkId() == 1) {
                        if (!AppUtils.isValidUrl(linkOptionSheet.inputLink.getText().toString().trim()) && (!linkOptionSheet.btnApplyLink.getText().toString()
                                .equalsIgnoreCase(linkOptionSheet.getString(R.string.link_done))
                                || !linkOptionSheet.inputLink.getText().toString().isEmpty())) {
                            linkOptionSheet.inputLink.setError(linkOptionSheet.getString(R.string.pls_enter_valid_link));
                        } else {
                            linkOptionSheet.applyLink();
                        }
                    } else {
                        linkOptionSheet.applyLink();
                    }
                    handled = true;
                }
                return handled;
            case 9:
                // Same validation as case 8, with submitLink as the apply step.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    LinkOptionFragment linkOptionFragment = (LinkOptionFragment) target;
                    if (linkOptionFragment.selectedLink.getLinkId() == 1) {
                        if (!AppUtils.isValidUrl(linkOptionFragment.linkInput.getText().toString().trim()) && (!linkOptionFragment.applyButton.getText().toString()
                                .equalsIgnoreCase(linkOptionFragment.getString(R.string.link_done))
                                || !linkOptionFragment.linkInput.getText().toString().isEmpty())) {
                            linkOptionFragment.linkInput.setError(linkOptionFragment.getString(R.string.pls_enter_valid_link));
                        } else {
                            linkOptionFragment.submitLink();
                        }
                    } else {
                        linkOptionFragment.submitLink();
                    }
                    handled = true;
                }
                return handled;
            default:
                // Any type outside 0 to 9 lands here and is cast to LinkOptionFragment2;
                // validation matches case 8.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    LinkOptionFragment2 linkOptionFragment = (LinkOptionFragment2) target;
                    if (linkOptionFragment.selectedLink.getLinkId() == 1) {
                        if (!AppUtils.isValidUrl(linkOptionFragment.linkInput.getText().toString().trim()) && (!linkOptionFragment.applyButton.getText().toString()
                                .equalsIgnoreCase(linkOptionFragment.getString(R.string.link_done))
                                || !linkOptionFragment.linkInput.getText().toString().isEmpty())) {
                            linkOptionFragment.linkInput.setError(linkOptionFragment.getString(R.string.pls_enter_valid_link));
                        } else {
                            linkOptionFragment.applyLink();
                        }
                    } else {
                        linkOptionFragment.applyLink();
                    }
                    handled = true;
                }
                return handled;
        }
    }
}
