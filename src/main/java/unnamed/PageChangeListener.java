/*
 * ViewPager callback for an EditorFragment. While a page scrolls it disables the host's bottom
 * toolbar, and it turns it back on once the offset returns to exactly zero. On page selection it
 * records the current fragment and page, zooms a StickerEditFragment page fully out, refreshes it
 * and the host's zoom and layer buttons, and then disables the copy button. Kind 1 also schedules
 * a state save when the host has pending changes; otherwise both kinds do the same thing.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ui.view.zoomview.ZoomLayout;

public final class PageChangeListener extends ViewPagerCallback {
    public final int kind;
    public final EditorFragment host;

    private final void skipPosition(int position) {
    }

    private final void skipPage(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public PageChangeListener(EditorFragment host) {
        super();
        this.kind = 1;
        this.host = host;
    }

    // The int argument only selects this constructor; the kind is always 0.
    public PageChangeListener(EditorFragment host, int kind) {
        super();
        this.kind = 0;
        this.host = host;
    }

    /**
     * positionOffset is exactly 0 only when a page sits settled, so any partial swipe keeps the
     * toolbar disabled. A missing toolbar is skipped.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            default: {
                View view = this.host.bottomToolbar;
                if (view == null) return;
                if (positionOffset == 0.0f) {
                    view.setEnabled(true);
                    return;
                }
                view.setEnabled(false);
                return;
            }
            case 0:
        }
        View view = this.host.bottomToolbar;
        if (view == null) return;
        if (positionOffset == 0.0f) {
            view.setEnabled(true);
            return;
        }
        view.setEnabled(false);
    }

    public void onPageSelected(int position) {
        switch (kind) {
            default: {
                EditorFragment.selectPage(host, position);
                host.currentFragment = host.getFragmentAt(position);
                host.currentPage = position;
                // Only kind 1 checks for unsaved changes on page switch.
                if (host.hasPendingChanges) {
                    host.scheduleSaveState();
                }
                Fragment current = host.currentFragment;
                if (current != null && current instanceof StickerEditFragment) {
                    ((StickerEditFragment) current).onPageShown();
                }
                // These casts throw ClassCastException if getCurrentFragment() returns another
                // type; hasPageFragment() is the only guard here.
                if (host.hasPageFragment()) {
                    ZoomLayout zoomLayout = ((StickerEditFragment)host.getCurrentFragment()).zoomLayout;
                    if (zoomLayout != null) {
                        // Each newly selected page starts at its minimum zoom rather than at the
                        // scale it was left at.
                        zoomLayout.setScale(zoomLayout.getMinZoom());
                    }
                    ((StickerEditFragment)host.getCurrentFragment()).refreshPageState();
                    ((StickerEditFragment)host.getCurrentFragment()).refreshStickerView();
                    ((StickerEditFragment)host.getCurrentFragment()).syncBackgroundState();
                    ((StickerEditFragment)host.getCurrentFragment()).updateToolsVisibility();
                    ((StickerEditFragment)host.getCurrentFragment()).resetEditorState();
                    host.updateZoomButtonsAlpha();
                    host.updateLayerButton();
                }
                // Runs on every selection, even when no page fragment is present.
                host.disableCopyButton();
                return;
            }
            case 0: 
        }
        // Kind 0 does the same as above, without the pending-changes save.
        EditorFragment.selectPage(host, position);
        Fragment fragment = host.getFragmentAt(position);
        host.currentFragment = fragment;
        host.currentPage = position;
        if (fragment != null && fragment instanceof StickerEditFragment) {
            ((StickerEditFragment)fragment).onPageShown();
        }
        if (host.hasPageFragment()) {
            ZoomLayout zoomLayout = ((StickerEditFragment)host.getCurrentFragment()).zoomLayout;
            if (zoomLayout != null) {
                zoomLayout.setScale(zoomLayout.getMinZoom());
            }
            ((StickerEditFragment)host.getCurrentFragment()).refreshPageState();
            ((StickerEditFragment)host.getCurrentFragment()).refreshStickerView();
            ((StickerEditFragment)host.getCurrentFragment()).syncBackgroundState();
            ((StickerEditFragment)host.getCurrentFragment()).updateToolsVisibility();
            ((StickerEditFragment)host.getCurrentFragment()).resetEditorState();
            host.updateZoomButtonsAlpha();
            host.updateLayerButton();
        }
        host.disableCopyButton();
    }
}
