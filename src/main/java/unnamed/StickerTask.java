package unnamed;

import android.graphics.drawable.PictureDrawable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.StickerView;

import java.util.WeakHashMap;

/**
 * Loads an SVG sticker into the editor's sticker view at a stored position and scale once the
 * image source has been delivered as an ImageCallbackTarget.
 */
public final class StickerTask extends SizeTarget {
    public final float width5;
    public final float height5;
    public final SvgSticker sticker;
    public final int stickerId;
    public final float startX;
    public final float startY;
    public final StickerEditFragment fragment;
    public final float scale;

    public StickerTask(StickerEditFragment stickerEditFragment, float f, float f2, SvgSticker editorListener, int i, float f3, float f4, float f5) {
        super();
        this.fragment = stickerEditFragment;
        this.width5 = f;
        this.height5 = f2;
        this.sticker = editorListener;
        this.stickerId = i;
        this.startX = f3;
        this.startY = f4;
        this.scale = f5;
    }

    @Override
    public final void loadModel(Object obj, Filter2 filter2) {
        ImageCallbackTarget ImageCallbackTarget = (ImageCallbackTarget) obj;
        float f = this.height5;
        float f4 = this.width5;
        SvgSticker editorListener = this.sticker;
        StickerEditFragment stickerEditFragment = this.fragment;
        try {
            // The document size is set one unit smaller than the target box; the drawable below
            // still gets the full size truncated to int, e.g. 120.7 wide gives a 119.7 document
            // and a 120 pixel drawable.
            ImageCallbackTarget.setDocumentWidth(f4 - ((float) 1));
            ImageCallbackTarget.setDocumentHeight(f - ((float) 1));
            ImageCallbackTarget.setDocumentPreserveAspectRatio(PreserveAspectRatio.NONE);
            // The picture is rendered with the sticker's SVG colors, and the same list is stored
            // on the drawable so later recoloring starts from it.
            StickerDrawable stickerDrawable = new StickerDrawable(new PictureDrawable(ImageCallbackTarget.renderToPicture(editorListener.getSvgColors())), (int) f4, (int) f);
            stickerDrawable.setId(this.stickerId);
            stickerDrawable.setSVG(ImageCallbackTarget);
            stickerDrawable.setUrl(editorListener.getStickerImage());
            stickerDrawable.setSVGColorList(editorListener.getSvgColors());
            StickerView stickerView = stickerEditFragment.stickerView;
            int id = stickerDrawable.getId();
            float f2 = this.startX;
            float f3 = this.startY;
            float f5 = stickerEditFragment.canvasWidth;
            float f6 = stickerEditFragment.canvasHeight;
            double d = this.scale;
            // The base canvas size is written before the sticker is added, so placement on both
            // the immediate and the posted path uses this canvas size.
            stickerView.baseWidth2 = f5;
            stickerView.baseHeight2 = f6;
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            // Before the first layout the view has no size to place against, so the add is
            // deferred with post until layout has run.
            if (stickerView.isLaidOut()) {
                stickerView.addStickerWithMatrix(stickerDrawable, editorListener, id, f2, f3, f5, f6, d, false);
            } else {
                stickerView.addStickerWhenLaidOut(stickerDrawable, editorListener, id, f2, f3, f5, f6, d);
            }
            // Only when the fragment is still attached to a live activity is the color panel
            // inside the tool panel brought back to its main layout.
            if (AppUtils.isContextValid(stickerEditFragment.getActivity()) && stickerEditFragment.isAdded()) {
                FragmentManager supportFragmentManager = stickerEditFragment.getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    Fragment panelFragment = (ToolPanelFragment) supportFragmentManager.findFragmentByTag(ToolPanelFragment.class.getName());
                    if (panelFragment != null && AppUtils.isContextValid(panelFragment.getActivity())) {
                        SvgColorFragment svgColorFragment = (SvgColorFragment) panelFragment.getChildFragmentManager().findFragmentByTag(SvgColorFragment.class.getName());
                        if (svgColorFragment != null) {
                            svgColorFragment.showMainLayout();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
