package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Watches a screen's layout for the soft keyboard: it counts as open when it hides more than 15%
 * of the root view. The kind tells the owner: 0 BackgroundFragment, 1 PatternFragment,
 * 2 HomeFeaturedSearchActivity and 6 ObFontMainActivity hide their banner ad while it is open;
 * 7 StickerSearchFragment and 8 StickerSearchFragment2 drop the search field's focus when it
 * closes; 9, 11 and 12 (the link option sheets) record the root height and the keyboard height,
 * which their clicks compare to decide whether to hide the keyboard first.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public GlobalLayoutListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = view.getRootView().getHeight();
        int keyboardHeight = rootHeight - visible.bottom;
        boolean keyboardOpen = keyboardHeight > rootHeight * 0.15;
        switch (kind) {
            case 0:
                showBanner(((BackgroundFragment) owner).bannerAdContainer, !keyboardOpen);
                break;
            case 1:
                showBanner(((PatternFragment) owner).bannerAdView, !keyboardOpen);
                break;
            case 2:
                showBanner(((HomeFeaturedSearchActivity) owner).bannerAdView, !keyboardOpen);
                break;
            case 6:
                showBanner(((ObFontMainActivity) owner).bannerAdView, !keyboardOpen);
                break;
            case 7: {
                StickerSearchFragment fragment = (StickerSearchFragment) owner;
                if (!keyboardOpen && fragment.searchField != null && fragment.searchField.hasFocus()) {
                    fragment.searchField.clearFocus();
                }
                break;
            }
            case 8: {
                StickerSearchFragment2 fragment = (StickerSearchFragment2) owner;
                if (!keyboardOpen && fragment.searchField != null && fragment.searchField.hasFocus()) {
                    fragment.searchField.clearFocus();
                }
                break;
            }
            case 9: {
                LinkOptionFragment2 fragment = (LinkOptionFragment2) owner;
                fragment.displayHeight = rootHeight;
                fragment.lastTouchY = keyboardHeight;
                break;
            }
            case 11: {
                LinkOptionFragment fragment = (LinkOptionFragment) owner;
                fragment.maxHeight = rootHeight;
                fragment.touchY = keyboardHeight;
                break;
            }
            case 12: {
                LinkOptionSheet sheet = (LinkOptionSheet) owner;
                sheet.fullHeight = rootHeight;
                sheet.currentHeight = keyboardHeight;
                break;
            }
            default:
                break;
        }
    }

    /** Hides the banner while the keyboard is open; it comes back only for users who see ads. */
    public static void showBanner(View banner, boolean show) {
        if (banner == null) {
            return;
        }
        if (!show) {
            banner.setVisibility(View.GONE);
        } else if (!SessionManager.getInstance().isPurchasedAdFree()) {
            banner.setVisibility(View.VISIBLE);
        }
    }
}
