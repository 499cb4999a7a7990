package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Clicks of the featured search screen (kinds 0-4), of the sticker search purchase dialog's
 * watch-video button (5) and of the retry row of the aspect ratio list (21).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    // The dialog's close button, for kind 5.
    public final View closeButton;

    public ViewClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.closeButton = null;
    }

    public ViewClickHandler(int kind, Object owner, View closeButton) {
        this.owner = owner;
        this.kind = kind;
        this.closeButton = closeButton;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Clear: empty the box and go back to the tag list.
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                if (activity.searchInput != null) {
                    activity.searchInput.setText("");
                }
                activity.searchQuery = "";
                if (activity.searchResultLayout != null && activity.searchTagLayout != null) {
                    activity.searchResultLayout.setVisibility(View.GONE);
                    activity.searchTagLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 1: {
                // Retry the results after an error.
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                if (activity.errorProgressBar != null) {
                    activity.errorProgressBar.setVisibility(View.VISIBLE);
                }
                activity.performSearch();
                return;
            }
            case 2: {
                // Retry the tags after an error.
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                if (activity.tagErrorProgressBar != null) {
                    activity.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                activity.reloadTags();
                return;
            }
            case 3: {
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                if (activity.imageList != null) {
                    activity.imageList.smoothScrollToPosition(0);
                }
                return;
            }
            case 4: {
                // Tapping the box opens the word suggestions again.
                HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
                if (activity.searchInput != null && activity.searchInput.getAdapter() != null
                        && activity.searchInput.getText().length() >= activity.searchInput.getThreshold()) {
                    activity.searchInput.showDropDown();
                }
                return;
            }
            case 5: {
                // Watch a rewarded video to unlock the chosen sticker.
                StickerSearchFragment fragment = (StickerSearchFragment) owner;
                Dialog dialog = fragment.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                fragment.rewardImageId = fragment.imageId;
                if (AppUtils.isContextUsable(fragment.hostActivity)) {
                    AdManager.getInstance().showRewardedAd(fragment, fragment.hostActivity);
                }
                return;
            }
            case 21: {
                // Retry loading the next page.
                AspectRatioAdapter2 adapter = (AspectRatioAdapter2) owner;
                if (adapter.dataLoader != null) {
                    adapter.dataLoader.onLoadMore(adapter.currentPage);
                }
                return;
            }
            default:
        }
    }
}
