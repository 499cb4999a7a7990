package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the layout of StickerCategoryFragment's view (kind 10) for the soft keyboard: while it
 * covers more than 15% of the screen the banner ad is hidden, so the search field stays in view.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final StickerCategoryFragment fragment;
    public final View view;

    public ViewLayoutListener(int kind, StickerCategoryFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Ad-free users have no banner to show again.
        if (fragment.bannerAdContainer == null || SessionManager.getInstance().isPurchasedAdFree()) {
            return;
        }
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int screenHeight = view.getRootView().getHeight();
        boolean keyboardShown = screenHeight - visible.bottom > screenHeight * 0.15f;
        int visibility = keyboardShown ? View.GONE : View.VISIBLE;
        if (fragment.bannerAdContainer.getVisibility() != visibility) {
            fragment.bannerAdContainer.setVisibility(visibility);
        }
    }
}
