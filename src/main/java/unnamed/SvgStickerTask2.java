/*
 * Renders a loaded SVG into a fixed-size sticker and hands it to the host fragment's sticker view,
 * which either adds it or updates an existing sticker. The constructor captures the target size,
 * the placement (offsets, scales, rotation) and the sticker model. loadModel then sizes the SVG
 * document, renders it to a Picture, wraps that in drawables and passes the placement values on
 * unchanged. drawMode 0 and every other value run the same steps, differing only in the order of
 * the setter calls on the drawable.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

public final class SvgStickerTask2 extends SizeTarget {
    public final int drawMode;
    public final StickerEditFragment host;
    public final float width4;
    public final float height4;
    public final SvgSticker sticker;
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    /**
     * Only stores values; nothing is rendered until loadModel receives the resource.
     */
    public SvgStickerTask2(StickerEditFragment host, float width4, float height4, SvgSticker sticker, float offsetX, float offsetY, float scaleX, float scaleY, float rotation, int drawMode) {
        super();
        this.drawMode = drawMode;
        this.host = host;
        this.width4 = width4;
        this.height4 = height4;
        this.sticker = sticker;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }
    @Override
    public final void loadModel(Object resource, Filter2 transition) {
        switch (drawMode) {
            case 0: {
                StickerEditFragment fragment = this.host;
                float angle = this.rotation;
                float width = this.width4;
                float height = this.height4;

                SvgSticker svgSticker = this.sticker;
                // This cast sits outside the try block, so a resource that is not an
                // ImageCallbackTarget throws ClassCastException out of loadModel instead of being
                // printed and swallowed.
                ImageCallbackTarget svg = (ImageCallbackTarget) resource;

                try {
                    // The document is made one unit smaller than the output; for example, 200 by
                    // 150 gives a 199 by 149 document rendered into a 200 by 150 picture.
                    svg.setDocumentWidth(width - (float) 1);
                    svg.setDocumentHeight(height - (float) 1);
                    PreserveAspectRatio aspectRatio = PreserveAspectRatio.NONE;
                    svg.setDocumentPreserveAspectRatio(aspectRatio);
                    // Rounded here, but truncated by the int casts for StickerDrawable below, so a
                    // width of 199.6 gives a 200-wide picture inside a drawable 199 wide.
                    int roundedWidth = Math.round(width);
                    int roundedHeight = Math.round(height);
                    Picture picture = svg.document.renderToPicture(roundedWidth, roundedHeight, null);
                    svgSticker.getOpacity();
                    // When the sticker has at least one custom color, the plain render is
                    // discarded and replaced by the recolored picture; a null or empty list keeps
                    // the plain render.
                    if (svgSticker.getSvgColors() != null && svgSticker.getSvgColors().size() > 0) {
                        picture = svg.renderWithColors(svgSticker.getSvgColors());
                    }

                    PictureDrawable pictureDrawable = new PictureDrawable(picture);
                    StickerDrawable stickerDrawable = new StickerDrawable(pictureDrawable, (int) width, (int) height);
                    // When getReEdited is false, addSticker receives the new drawable; when it is
                    // true, updateSticker receives it. Both get the same id, offsets, scales and
                    // angle.
                    if (!svgSticker.getReEdited()) {
                        stickerDrawable.setSVG(svg);
                        stickerDrawable.setIndex(svgSticker.getStickerIndex());
                        stickerDrawable.setSVGColorList(svgSticker.getSvgColors());
                        String url = svgSticker.getStickerImage();
                        stickerDrawable.setUrl(url);
                        fragment.stickerView.addSticker(stickerDrawable, svgSticker, svgSticker.getId(), this.offsetX, this.offsetY, this.scaleX, this.scaleY, angle);
                    } else {
                        stickerDrawable.setSVG(svg);
                        String url = svgSticker.getStickerImage();
                        stickerDrawable.setUrl(url);
                        stickerDrawable.setIndex(svgSticker.getStickerIndex());
                        stickerDrawable.setSVGColorList(svgSticker.getSvgColors());
                        fragment.stickerView.updateSticker(stickerDrawable, svgSticker, svgSticker.getId(), this.offsetX, this.offsetY, this.scaleX, this.scaleY, angle);
                    }
                } catch (Throwable error) {
                    // Any failure while sizing, rendering or handing off is only printed, so the
                    // sticker is neither added nor updated and the caller gets no signal.
                    error.printStackTrace();
                }
                break;
            }
            // Performs the same steps as case 0, so a change to one branch needs the same change
            // here.
            default: {
                StickerEditFragment fragment = this.host;
                float angle = this.rotation;
                float width = this.width4;
                float height = this.height4;

                SvgSticker svgSticker = this.sticker;
                ImageCallbackTarget svg = (ImageCallbackTarget) resource;

                try {
                    svg.setDocumentWidth(width - (float) 1);
                    svg.setDocumentHeight(height - (float) 1);
                    PreserveAspectRatio aspectRatio = PreserveAspectRatio.NONE;
                    svg.setDocumentPreserveAspectRatio(aspectRatio);
                    int roundedWidth = Math.round(width);
                    int roundedHeight = Math.round(height);
                    Picture picture = svg.document.renderToPicture(roundedWidth, roundedHeight, null);
                    svgSticker.getOpacity();
                    if (svgSticker.getSvgColors() != null && svgSticker.getSvgColors().size() > 0) {
                        picture = svg.renderWithColors(svgSticker.getSvgColors());
                    }

                    PictureDrawable pictureDrawable = new PictureDrawable(picture);
                    StickerDrawable stickerDrawable = new StickerDrawable(pictureDrawable, (int) width, (int) height);
                    if (!svgSticker.getReEdited()) {
                        stickerDrawable.setSVG(svg);
                        stickerDrawable.setIndex(svgSticker.getStickerIndex());
                        stickerDrawable.setSVGColorList(svgSticker.getSvgColors());
                        String url = svgSticker.getStickerImage();
                        stickerDrawable.setUrl(url);
                        fragment.stickerView.addSticker(stickerDrawable, svgSticker, svgSticker.getId(), this.offsetX, this.offsetY, this.scaleX, this.scaleY, angle);
                    } else {
                        stickerDrawable.setSVG(svg);
                        stickerDrawable.setIndex(svgSticker.getStickerIndex());
                        String url = svgSticker.getStickerImage();
                        stickerDrawable.setUrl(url);
                        stickerDrawable.setSVGColorList(svgSticker.getSvgColors());
                        fragment.stickerView.updateSticker(stickerDrawable, svgSticker, svgSticker.getId(), this.offsetX, this.offsetY, this.scaleX, this.scaleY, angle);
                    }
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }
    }
}
