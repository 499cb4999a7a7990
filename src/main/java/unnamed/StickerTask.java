/*
 * Places a loaded SVG sticker on the editor canvas. The constructor captures the target size,
 * sticker data, id, start position and scale. loadModel receives the loaded SVG and sets its
 * document size. It renders the SVG with the sticker's colors into a StickerDrawable. It adds the
 * drawable to the fragment's StickerView, either at once or deferred until the view is laid out.
 * It then asks the SvgColorFragment nested in ToolPanelFragment to show its main layout. Any
 * failure along the way is only printed.
 */
package unnamed;

import android.graphics.drawable.PictureDrawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.StickerView;

import java.util.WeakHashMap;

public final class StickerTask extends SizeTarget {
    /**
     * Target width in pixels. The drawable uses its truncated int value, while the SVG document is
     * set one unit smaller.
     */
    public final float width5;
    public final float height5;
    public final SvgSticker sticker;
    public final int stickerId;
    public final float startX;
    public final float startY;
    public final StickerEditFragment fragment;
    public final float scale;

    public StickerTask(StickerEditFragment stickerEditFragment, float width, float height, SvgSticker editorListener, int i, float startX, float startY, float scale) {
        super();
        this.fragment = stickerEditFragment;
        this.width5 = width;
        this.height5 = height;
        this.sticker = editorListener;
        this.stickerId = i;
        this.startX = startX;
        this.startY = startY;
        this.scale = scale;
    }

    @Override
    public final void loadModel(Object obj, Filter2 filter2) {
        ImageCallbackTarget ImageCallbackTarget = (ImageCallbackTarget) obj;
        float height = this.height5;
        float width = this.width5;
        SvgSticker editorListener = this.sticker;
        StickerEditFragment stickerEditFragment = this.fragment;
        try {
            // Document size is one less than the target. For width 100.7, the document width is
            // 99.7 and the drawable width is (int) 100.7 = 100.
            ImageCallbackTarget.setDocumentWidth(width - ((float) 1));
            ImageCallbackTarget.setDocumentHeight(height - ((float) 1));
            // With NONE, the SVG stretches to the document size on both axes instead of keeping
            // its aspect ratio.
            ImageCallbackTarget.setDocumentPreserveAspectRatio(PreserveAspectRatio.NONE);
            StickerDrawable stickerDrawable = new StickerDrawable(new PictureDrawable(ImageCallbackTarget.renderToPicture(editorListener.getSvgColors())), (int) width, (int) height);
            stickerDrawable.setId(this.stickerId);
            stickerDrawable.setSVG(ImageCallbackTarget);
            stickerDrawable.setUrl(editorListener.getStickerImage());
            stickerDrawable.setSVGColorList(editorListener.getSvgColors());
            StickerView stickerView = stickerEditFragment.stickerView;
            int id = stickerDrawable.getId();
            float startX = this.startX;
            float startY = this.startY;
            float canvasWidth = stickerEditFragment.canvasWidth;
            float canvasHeight = stickerEditFragment.canvasHeight;
            double stickerScale = this.scale;
            // Base canvas size is stored on the view before either add path runs, so the placement
            // sees the current canvas dimensions.
            stickerView.baseWidth2 = canvasWidth;
            stickerView.baseHeight2 = canvasHeight;
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            // A view that has already been laid out can take the sticker immediately. Otherwise
            // the add is queued until layout, because the view's size is not yet known.
            if (stickerView.isLaidOut()) {
                stickerView.addStickerWithMatrix(stickerDrawable, editorListener, id, startX, startY, canvasWidth, canvasHeight, stickerScale, false);
            } else {
                stickerView.addStickerWhenLaidOut(stickerDrawable, editorListener, id, startX, startY, canvasWidth, canvasHeight, stickerScale);
            }
            // getActivity returns null once the fragment is detached, so both checks must pass
            // before reaching the activity's fragment manager.
            if (AppUtils.isContextValid(stickerEditFragment.getActivity()) && stickerEditFragment.isAdded()) {
                FragmentManager supportFragmentManager = stickerEditFragment.getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // The panel is looked up by its class-name tag. A fragment under that tag of
                    // another type would throw ClassCastException here.
                    Fragment panelFragment = (ToolPanelFragment) supportFragmentManager.findFragmentByTag(ToolPanelFragment.class.getName());
                    if (panelFragment != null && AppUtils.isContextValid(panelFragment.getActivity())) {
                        // SvgColorFragment sits in the panel's child fragment manager, not the
                        // activity's, and is found by its class-name tag.
                        SvgColorFragment svgColorFragment = (SvgColorFragment) panelFragment.getChildFragmentManager().findFragmentByTag(SvgColorFragment.class.getName());
                        if (svgColorFragment != null) {
                            svgColorFragment.showMainLayout();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // Any Throwable, including cast and rendering errors, stops the remaining steps. It is
            // only printed, so the sticker may be missing or the panel left unchanged.
            th.printStackTrace();
        }
    }
}
