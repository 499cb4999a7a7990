/*
 * Load target that, once an SVG document arrives, renders it with the sticker's colors into a
 * StickerDrawable and queues it onto the fragment's StickerView. The constructor captures the
 * size, position, scale and rotation the sticker should take. loadModel assigns the sticker's id
 * and writes it back into the page data, copies the sticker's properties onto the drawable, and
 * posts a StickerApplyTask with the captured values. A failure in either step is logged, and the
 * sticker is not added.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class SvgStickerTask extends SizeTarget {

    public final StickerEditFragment fragment;

    public final float width;

    public final float height;

    public final SvgSticker svgSticker;

    /**
     * When true, the sticker keeps its saved id; when false, it gets the next value of the
     * fragment's counter.
     */
    public final boolean keepStickerId;

    public final ArrayList stickerList;

    public final float startX;

    public final float startY;

    public final float baseWidth;

    public final float baseHeight;

    public final float stickerWidth;

    public final float stickerHeight;

    public final double rotation;

    public SvgStickerTask(StickerEditFragment fragment, float width, float height, SvgSticker svgSticker, boolean keepStickerId, ArrayList stickerList, float startX, float startY, float baseWidth, float baseHeight, float stickerWidth, float stickerHeight, double rotation) {
        super();
        this.fragment = fragment;
        this.width = width;
        this.height = height;
        this.svgSticker = svgSticker;
        this.keepStickerId = keepStickerId;
        this.stickerList = stickerList;
        this.startX = startX;
        this.startY = startY;
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.stickerWidth = stickerWidth;
        this.stickerHeight = stickerHeight;
        this.rotation = rotation;
    }

    @Override
    public final void loadModel(Object obj, Filter2 transition) {
        SvgSticker sticker = this.svgSticker;
        ImageCallbackTarget svg = (ImageCallbackTarget) obj;
        float h = this.height;
        float w = this.width;
        StickerDrawable stickerDrawable;
        boolean useStickerId;
        try {
            // The document is set one unit smaller than the drawable and stretched with
            // PreserveAspectRatio.NONE, so width 200 gives document width 199 inside a 200-wide
            // drawable.
            svg.setDocumentWidth(w - 1.0f);
            svg.setDocumentHeight(h - 1.0f);
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.NONE);
            // Without colors or opacity, the sticker is skipped with no log.
            if (sticker.getSvgColors() == null || sticker.getSvgColors().isEmpty() || sticker.getOpacity() == null) {
                return;
            }
            Picture picture = svg.renderToPicture(sticker.getSvgColors());
            PictureDrawable pictureDrawable = new PictureDrawable(picture);
            // Width and height are truncated to int, so 120.8 becomes 120.
            stickerDrawable = new StickerDrawable(pictureDrawable, (int) w, (int) h);
            useStickerId = this.keepStickerId;
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        StickerEditFragment editFragment = this.fragment;
        try {
            // Example: counter 7 with keepStickerId false becomes 8; with true, the counter is
            // replaced by the sticker's id, whatever its value.
            if (useStickerId) {
                editFragment.stickerCounter = sticker.getId();
            } else {
                editFragment.stickerCounter++;
            }
            // The sticker's position in stickerList picks the page-data entry to update, so both
            // lists must share order. A sticker missing from stickerList gives index -1, the get
            // throws, and the catch logs it before anything is posted.
            editFragment.pageData.getSvgStickerJson().get(stickerList.indexOf(sticker)).setId(editFragment.stickerCounter);
            stickerDrawable.setSVG(svg);
            stickerDrawable.setSVGColorList(sticker.getSvgColors());
            stickerDrawable.setUrl(sticker.getStickerImage());
            stickerDrawable.setAlpha(sticker.getOpacity());
            stickerDrawable.setIndex(sticker.getStickerIndex());
            stickerDrawable.setStickerVisible(sticker.getStickerVisible());
            stickerDrawable.setStickerLock(sticker.getStickerLock());
            stickerDrawable.setStickerType(sticker.getStickerType());
            if (sticker.getLinkJson() != null) {
                stickerDrawable.setStickerLink(sticker.getLinkJson());
            }
            if (sticker.getLinkAdded() != null) {
                stickerDrawable.setISStickerLinkAdded(sticker.getLinkAdded());
            }
            StickerView stickerView = editFragment.stickerView;
            // The counter is read after the update above, so the posted task sees the new id.
            int counter = editFragment.stickerCounter;
            float x = this.startX;
            float y = this.startY;
            float bw = this.baseWidth;
            float bh = this.baseHeight;
            float sw = this.stickerWidth;
            float sh = this.stickerHeight;
            double angle = this.rotation;
            boolean keepId = this.keepStickerId;
            boolean isIdentityMatrix = StickerEditFragment.isIdentityMatrix(sticker.getValues());
            // baseWidth2 and baseHeight2 are set on the view now, before the posted task runs on
            // the view's thread.
            stickerView.baseWidth2 = bw;
            stickerView.baseHeight2 = bh;
            stickerView.post(new StickerApplyTask(stickerView, counter, stickerDrawable, sticker, x, y, bw, bh, sw, sh, angle, keepId, isIdentityMatrix, 1));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
