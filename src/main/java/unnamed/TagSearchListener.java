/*
 * Bridges callbacks to a sticker search fragment. A picked tag replaces the fragment's query and
 * search text and starts a search, and a page-append request is posted to the result list as a
 * PageAppendRunnable.
 */
package unnamed;

import android.util.Log;

public final class TagSearchListener implements StringCallback2, StateListener {

  public final StickerSearchFragment3 searchFragment;

  public TagSearchListener(StickerSearchFragment3 searchFragment) {
    this.searchFragment = searchFragment;
  }

  @Override
  public void onEnabledChanged(boolean isEnabled) {
  }

  @Override
  public void onResult(String tag) {
    Log.e("tS", "onTagSearched: callled from tag searched");
    StickerSearchFragment3 searchFragment = this.searchFragment;
    // searchEditText may be null here, so it is cleared only when present.
    if (searchFragment.searchEditText != null) {
      searchFragment.searchEditText.setText("");
    }
    searchFragment.searchQuery = tag;
    // The search runs only for a non-empty tag when no request is pending and the edit text
    // exists. hasPendingRequest is set first, so a second tag is ignored until it is cleared.
    if (!tag.isEmpty() && !searchFragment.hasPendingRequest && searchFragment.searchEditText != null) {
      searchFragment.hasPendingRequest = true;
      searchFragment.searchEditText.setText(searchFragment.searchQuery);
      // Places the cursor after the inserted tag.
      searchFragment.searchEditText.setSelection(searchFragment.searchEditText.getText().length());
      StickerSearchFragment3.requestEditFocus(searchFragment);
      searchFragment.performSearch(searchFragment.searchQuery);
      return;
    }
    Log.i("tS", "onTagSearched: something wrong..!");
  }

  @Override
  public void onProgress(int position) {
    Log.i("tS", "onPageAppendClick : " + position);
    StickerSearchFragment3 searchFragment = this.searchFragment;
    // Posting queues the runnable on the result list's message queue instead of running it at
    // once.
    searchFragment.stickerResultList.post(new PageAppendRunnable(position, 14, this));
  }
}
