/*
 * Passes callbacks on to a StickerSearchFragment3: performAction reruns the search with the host's
 * current query, and onProgress posts a PageAppendRunnable carrying the percent onto
 * popularTagsList. Enabled changes are ignored.
 */
package unnamed;

public final class PlayerStateListener implements StateListener, ActionCallback3 {
  public final StickerSearchFragment3 host;
  public PlayerStateListener(StickerSearchFragment3 host) {
    this.host = host;
  }

  @Override
  public void performAction() {
    host.performSearch(host.searchQuery);
  }

  @Override
  public void onEnabledChanged(boolean enabled) {
  }

  @Override
  public void onProgress(int percent) {
    host.popularTagsList.post(new PageAppendRunnable(percent, 13, this));
  }
}
