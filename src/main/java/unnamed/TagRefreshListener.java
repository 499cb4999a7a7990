package unnamed;

import android.view.View;

public final class TagRefreshListener implements Callback2, ActionCallback3 {
    public TagRefreshListener(StickerSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onProgress(int i) {
        // Posting runs the page append later on popularTagsList's thread, not inside this
        // callback. Each page holds 20 items.
        owner.popularTagsList.post(new PageAppendRunnable(i, 20, this));
    }

    @Override
    public void setControlsVisible(boolean visible) {
        StickerSearchFragment stickerSearchFragment = owner;
        if (visible) {
            View loadingView = stickerSearchFragment.loadingView;
            // 0 is View.VISIBLE and 8 is View.GONE. The visibility is set only when it differs
            // from the target.
            if (loadingView != null && loadingView.getVisibility() != 0) {
                stickerSearchFragment.loadingView.setVisibility(0);
                return;
            }
            return;
        }
        View loadingView = stickerSearchFragment.loadingView;
        if (loadingView != null && loadingView.getVisibility() != 8) {
            stickerSearchFragment.loadingView.setVisibility(8);
        }
    }

    @Override
    public void performAction() {
        owner.refreshPopularTags();
    }

    public final StickerSearchFragment owner;
}
