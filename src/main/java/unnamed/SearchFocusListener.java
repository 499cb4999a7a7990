/*
 * When the search field loses focus, resets the sticker search fragment: clears its edit focus,
 * hides the keyboard, empties the query, and shows the default scroll in place of the results
 * layout. Gaining focus does nothing.
 */
package unnamed;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {

  public final StickerSearchFragment3 fragment;

  public SearchFocusListener(StickerSearchFragment3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      StickerSearchFragment3 f = this.fragment;
      StickerSearchFragment3.clearEditFocus(f);
      f.hideKeyboard();
      f.searchEditText.getText().clear();
      f.defaultSearchScroll.setVisibility(View.VISIBLE);
      f.searchResultLayout.setVisibility(View.GONE);
    }
  }
}
