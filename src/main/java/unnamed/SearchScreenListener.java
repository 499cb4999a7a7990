package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The sticker search screen's (StickerSearchFragment2) popular tag pull-to-refresh, which reloads
 * the tags from page 1, and its result taps, which pick the tapped image (after the rewarded ad
 * unless the user is ad-free).
 */
public final class SearchScreenListener implements SwipeRefreshLayout.OnRefreshListener, ItemClickListener {
    public final StickerSearchFragment2 fragment;

    public SearchScreenListener(StickerSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetTags();
    }

    @Override
    public void onItemClick(int position, String imagePath) {
        if (imagePath != null && !imagePath.isEmpty()) {
            fragment.resultImagePath = imagePath;
            fragment.requestRewardAd();
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
