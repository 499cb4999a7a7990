/*
 * Resets the font activity's input state whenever a different tab is chosen: the download
 * fragment's search is cleared and the soft keyboard is hidden.
 */
package unnamed;

import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

public final class TabSelectListener2 implements TabLayout.OnTabSelectedListener {
    public final ObFontMainActivity activity;

    public TabSelectListener2(ObFontMainActivity obFontMainActivity) {
        this.activity = obFontMainActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The fragment may not exist yet, so clearing is skipped when it is null.
        FontDownloadFragment2 fontDownloadFragment2 = activity.downloadFragment;
        if (fontDownloadFragment2 != null) {
            fontDownloadFragment2.clearSearch();
        }
        ObFontMainActivity obFontMainActivity = activity;
        // Hiding the keyboard needs a window token, taken from titleView, so the keyboard stays up
        // when that view is null or the activity is not valid. "input_method" is the name
        // Context.INPUT_METHOD_SERVICE stands for.
        if (ActivityUtils2.isActivityValid(obFontMainActivity) && obFontMainActivity.titleView != null) {
            Log.e(ObFontMainActivity.TAG, "closeKeyboard: ");
            ((InputMethodManager) obFontMainActivity.getSystemService("input_method")).hideSoftInputFromWindow(obFontMainActivity.titleView.getWindowToken(), 0);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
