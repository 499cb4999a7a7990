package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The sticker search screen's (StickerSearchFragment2) popular tag pull-to-refresh, which reloads
 * the tags from page 1, and its result taps, which load the tapped image and hand it to
 * ResultClickHandler: picked if free or bought, else the purchase dialog.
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
            ((ImageLoader2) fragment.stickerAdapter.imageLoader).loadImage(imagePath, new ErrorHandler3(13), new ResultClickHandler(new CardEditHolder(fragment), position, 1));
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
