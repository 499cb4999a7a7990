/*
 * Routes list callbacks to its StickerSearchFragment. A load-more posts a PageAppendRunnable on
 * the popular-tags list, an enabled change shows or hides the scroll-to-top button, and
 * performAction refreshes the popular tags.
 */
package unnamed;

import android.view.View;

public final class TagRefreshListener implements Callback2, ActionCallback3 {
    public TagRefreshListener(StickerSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onLoadMore(Integer i) {
        // post defers the append to the view's message queue, passing the page number, 20, and
        // this listener.
        owner.popularTagsList.post(new PageAppendRunnable(i, 20, this));
    }

    @Override
    public void onEnabledChanged(boolean visible) {
        StickerSearchFragment stickerSearchFragment = owner;
        if (visible) {
            View scrollTopButton = stickerSearchFragment.scrollTopButton;
            // The visibility is set only when it differs
            // from the target.
            if (scrollTopButton != null && scrollTopButton.getVisibility() != View.VISIBLE) {
                stickerSearchFragment.scrollTopButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // GONE hides the button and frees its layout space; a missing button is ignored.
        View scrollTopButton = stickerSearchFragment.scrollTopButton;
        if (scrollTopButton != null && scrollTopButton.getVisibility() != View.GONE) {
            stickerSearchFragment.scrollTopButton.setVisibility(View.GONE);
        }
    }

    /** Its arrow row (ClickDispatcher3 kind 24) asks for the next tag page through Callback2. */
    @Override
    public void accept(Integer page) {
        onLoadMore(page);
    }

    @Override
    public void performAction() {
        // Delegates the refresh entirely to the owning fragment.
        owner.refreshPopularTags();
    }

    /**
     * Set once in the constructor and not checked for null.
     */
    public final StickerSearchFragment owner;
}
