/*
 * Handles a loaded image for the sticker editor in one of three ways, chosen by the mode set at
 * construction. Mode 0 rebuilds a given sticker around a new drawable, copies its size and style
 * settings, and swaps it into the StickerView. Mode 1 turns a parsed SVG target into a
 * StickerDrawable carrying its collected colours. Any other mode wraps a drawable as a new
 * DrawableSticker. Modes 1 and beyond both bump the editor's stickerCounter and post the insertion
 * to the view. matches always returns false, and consume does nothing in any mode.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.ui.view.sticker.StickerView;

import java.io.Serializable;
import java.util.ArrayList;

public final class StickerCallback implements ImageLoadCallback9 {
    /**
     * 0 restyles an existing sticker, 1 adds an SVG sticker, and any other value adds a plain
     * drawable sticker. The mode decides how matches casts both the image and the payload.
     */
    public final int mode;

    public final StickerView stickerView;
    public final StickerEditFragment editor;
    /**
     * Holds a Sticker in mode 0, a StickerJson in mode 1 and an SvgSticker otherwise. The casts in
     * matches must agree with the mode.
     */
    public final Serializable payload;
    public final String url;

    /**
     * Constructor for mode 0, taking the sticker whose look the new drawable inherits.
     */
    public StickerCallback(StickerEditFragment editor, Sticker sticker, String str, StickerView view) {
        this.mode = 0;
        this.editor = editor;
        this.payload = sticker;
        this.url = str;
        this.stickerView = view;
    }

    /**
     * General constructor. info must be Serializable, because it is cast when stored.
     */
    public StickerCallback(StickerEditFragment editor, String str, Object info, StickerView view, int mode) {
        this.mode = mode;
        this.editor = editor;
        this.url = str;
        this.payload = (Serializable) info;
        this.stickerView = view;
    }

    /**
     * Does the mode's work and returns false in every case. Exceptions inside each branch's try
     * are printed rather than thrown, but the casts made before a try still throw.
     */
    @Override
    public boolean matches(Object image) {
        String imageUrl = url;
        StickerEditFragment editor1 = editor;
        Serializable data = payload;

        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) image;
                StickerView stickerView1 = stickerView;
                Sticker sticker2 = (Sticker) data;
                try {
                    Sticker clone;
                    if (sticker2 instanceof DrawableSticker) {
                        // Width and height are taken from the current sticker, so the copy keeps
                        // its size.
                        clone = new DrawableSticker(drawable, sticker2.getWidth(), sticker2.getHeight());
                    } else if (sticker2 instanceof TextSticker) {
                        clone = new TextSticker(drawable, sticker2.getWidth(), sticker2.getHeight());
                    } else {
                        clone = null;
                    }
                    clone.setUrl(imageUrl);
                    // Opacity carries over only from a DrawableSticker source and is truncated to
                    // an int, for example 57.8 becomes 57. Any other source gets alpha 100.
                    clone.setAlpha((int) (sticker2 instanceof DrawableSticker ? ((DrawableSticker) sticker2).getOpacity() : 100f));
                    clone.setStickerColorChange(true);
                    // The following calls copy colour, rotation, lock, flip, shadow, filter
                    // adjustments, mask, blend, stroke, drawing flag and link from the old
                    // sticker, so the replacement keeps its appearance.
                    clone.setColor(sticker2.getColor());
                    clone.setIsFree(sticker2.getIsFree());
                    clone.setXrotate(sticker2.getXrotate());
                    clone.setYrotate(sticker2.getYrotate());
                    clone.setStickerLock(sticker2.isStickerLock());
                    clone.setStickerType(sticker2.getStickerType());
                    clone.setStickerFlipHorizontally(sticker2.isStickerFlipHorizontally());
                    clone.setStickerFlipVertically(sticker2.isStickerFlipVertically());
                    clone.setShadowEnable(sticker2.isShadowEnable());
                    clone.setStickerShadowDx(sticker2.getStickerShadowDx());
                    clone.setStickerShadowWidth(sticker2.getStickerShadowDx());
                    clone.setStickerShadowDy(sticker2.getStickerShadowDy());
                    clone.setStickerShadowHeight(sticker2.getStickerShadowDy());
                    clone.setStickerShadowBlurRadius(sticker2.getStickerShadowBlurRadius());
                    clone.setStickerShadowColor(sticker2.getStickerShadowColor());
                    clone.setStickerShadowOpacity(sticker2.getStickerShadowOpacity());
                    clone.setStickerFilterName(sticker2.getStickerFilterName());
                    clone.setStickerFilterValue(sticker2.getStickerFilterValue());
                    clone.setStickerBrightnessChange(sticker2.getStickerBrightnessChange());
                    clone.setStickerContrastChange(sticker2.getStickerContrastChange());
                    clone.setStickerSharpnessChange(sticker2.getStickerSharpnessChange());
                    clone.setStickerExposureChange(sticker2.getStickerExposureChange());
                    clone.setStickerSaturationChange(sticker2.getStickerSaturartionChange());
                    clone.setStickerWarmthChange(sticker2.getStickerWarmthChange());
                    clone.setStickerHighlightChange(sticker2.getStickerHighlightChange());
                    clone.setStickerVignetteChange(sticker2.getStickerVignetteChange());
                    clone.setStickerBlurChange(sticker2.getStickerBlurChange());
                    clone.setMaskImage(sticker2.getMaskImage());
                    clone.setStickerBlendFilter(sticker2.getStickerBlendFilter());
                    clone.setStickerStrokeEnable(sticker2.isStickerStrokeEnable());
                    clone.setStickerStrokeColor(sticker2.getStickerStrokeColor());
                    clone.setStickerStrokeSize(sticker2.getStickerStrokeSize());
                    clone.setStickerStrokeOpacity(sticker2.getStickerStrokeOpacity());
                    clone.setStickerStrokeGlow(sticker2.getStickerStrokeGlow());
                    clone.setDrawingSticker(sticker2.isDrawingSticker());
                    clone.setStickerLink(sticker2.getStickerLink());
                    clone.setISStickerLinkAdded(sticker2.isStickerLinkAdded());

                    // The current sticker is replaced before applyStickerChanges runs. After that,
                    // the editor is handed the new URL for its crop image path check.
                    stickerView1.replaceCurrentSticker(clone);
                    stickerView1.applyStickerChanges();
                    StickerEditFragment.checkCropImagePath(editor1, imageUrl);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case 1:
                ImageCallbackTarget target = (ImageCallbackTarget) image;
                StickerJson sticker3 = (StickerJson) data;
                try {
                    ArrayList<SvgColor> colors = new ArrayList<>();
                    StickerDrawable stickerDrawable;
                    // With a viewBox, its width and height size the drawable while the document
                    // size is set one unit smaller. For example, a 100 by 50 viewBox gives a 100
                    // by 50 drawable over a 99 by 49 document.
                    if (target.getDocumentViewBox() != null) {
                        float svgWidth = target.getDocumentViewBox().width();
                        float svgHeight = target.getDocumentViewBox().height();
                        target.setDocumentWidth(svgWidth - 1);
                        target.setDocumentHeight(svgHeight - 1);
                        // The collector receives the colors list, and that list is later attached
                        // to the sticker as its SVG colour list.
                        SvgColorCollector collector = new SvgColorCollector(2, colors);
                        Picture picture2 = target.renderToPicture(collector);
                        PictureDrawable pd = new PictureDrawable(picture2);
                        stickerDrawable = new StickerDrawable(pd, (int) svgWidth, (int) svgHeight);
                    } else {
                        // Without a viewBox, the document width and height are used unchanged and
                        // truncated to ints for the drawable size.
                        float svgWidth = target.getDocumentWidth();
                        float svgHeight = target.getDocumentHeight();

                        PictureColorCollector collector = new PictureColorCollector(2, colors);
                        Picture picture2 = target.renderToPicture(collector);
                        PictureDrawable pd = new PictureDrawable(picture2);
                        stickerDrawable = new StickerDrawable(pd, (int) svgWidth, (int) svgHeight);
                    }

                    // The counter is bumped before use, so the new sticker's id is one more than
                    // the previous one.
                    editor1.stickerCounter++;

                    stickerDrawable.setId(editor1.stickerCounter);
                    stickerDrawable.setUrl(imageUrl);
                    stickerDrawable.setAlpha(100);
                    stickerDrawable.setSVGColorList(colors);
                    stickerDrawable.setSVG(target);
                    stickerDrawable.setStickerType(EditorDefaults.svgStickerType);
                    stickerDrawable.setIndex(sticker3.getStickerIndex());

                    // The insertion is posted to the view, so it runs later on the view's thread,
                    // carrying the new id and the source StickerJson.
                    View stickerView = this.stickerView;
                    int editorId = editor1.stickerCounter;
                    {
                        stickerView.post(new StickerViewRunnable(stickerView, stickerDrawable, editorId, sticker3, 0));
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                break;
            default:
                Drawable drawable2 = (Drawable) image;
                try {
                    DrawableSticker drawable3 = new DrawableSticker(drawable2);
                    // The counter is bumped here as well, and its new value goes to the insert
                    // runnable together with the editor's canvas width and height.
                    editor1.stickerCounter++;
                    drawable3.setUrl(imageUrl);
                    drawable3.setAlpha(100);
                    drawable3.setIndex(((SvgSticker) data).getStickerIndex());

                    StickerView stickerView = this.stickerView;
                    int editorId = editor1.stickerCounter;
                    float canvasWidth = editor1.canvasWidth;
                    float canvasHeight = editor1.canvasHeight;
                    SvgSticker svgSticker = (SvgSticker) data;

                    stickerView.post(new StickerInsertRunnable(stickerView, drawable3, editorId, canvasWidth, canvasHeight, svgSticker));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return false;
    }

    @Override
    public void consume(ImageRequest2 dVar) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
