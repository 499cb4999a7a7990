/*
 * Builds a resized copy of a sticker and adds it to a sticker view, converting from a reference
 * canvas size to the view's current size. The first step scales the source sticker's matrix by the
 * view-to-reference ratio and picks a target box. It fits the sticker's aspect ratio into that
 * box, then creates a DrawableSticker centred in the view, copies the source's metadata onto it
 * and makes it the view's current sticker. A second step appends the copy to the view's sticker
 * list, gives it an index if it has none, notifies the listener and redraws. A failure in either
 * step is printed and swallowed.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerAddTask implements Runnable {
    public final int id;
    public final Sticker source;
    public final StickerView stickerView;
    public final float referenceWidth;
    public final float referenceHeight;

    public StickerAddTask(StickerView stickerView, Sticker source, int id, float referenceWidth, float referenceHeight) {
        this.stickerView = stickerView;
        this.source = source;
        this.id = id;
        this.referenceWidth = referenceWidth;
        this.referenceHeight = referenceHeight;
    }

    @Override
    public final void run() {
        Sticker sticker = source;
        int stickerId = id;
        float refWidth = referenceWidth;
        float refHeight = referenceHeight;
        StickerView view = stickerView;
        view.getClass();
        DrawableSticker newSticker;
        try {
            float viewWidth = view.getWidth();
            float viewHeight = view.getHeight();
            // These are the ratios from reference units to view pixels; for example, a 1080-wide
            // reference shown in a 540-wide view gives scaleX 0.5.
            float scaleX = viewWidth / refWidth;
            float scaleY = viewHeight / refHeight;
            sticker.getMatrix().postScale(scaleX, scaleY);
            float currentScaleX = sticker.getCurrentScaleX();
            float currentScaleY = sticker.getCurrentScaleY();
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, Resources.getSystem().getDisplayMetrics());
            // Box size: half the smaller reference side when either side is under 400, else 200
            float targetWidth;
            // For example, a 300x600 reference has a side under 400 and the narrower width, so
            // targetWidth is 150; a 500x500 reference gives 200.
            if (refWidth < 400.0f || refHeight < 400.0f) {
                if (refWidth != refHeight) {
                    if (refWidth > refHeight) {
                        targetWidth = refHeight / 2.0f;
                    } else if (!(refWidth < refHeight)) {
                        targetWidth = 200.0f;
                    } else {
                        targetWidth = refWidth / 2.0f;
                    }
                } else {
                    targetWidth = refWidth / 2.0f;
                }
            } else {
                targetWidth = 200.0f;
            }
            float stickerWidth = sticker.getWidth();
            float stickerHeight = sticker.getHeight();
            // Fit the sticker's aspect ratio into the box
            float targetHeight;
            // In a 200 box, a 400x200 sticker becomes 200x100, a 200x400 sticker becomes 100x200,
            // and a square sticker fills the box.
            if (stickerWidth != stickerHeight) {
                if (stickerWidth > stickerHeight) {
                    targetHeight = stickerHeight * targetWidth / stickerWidth;
                } else if (stickerWidth < stickerHeight) {
                    targetHeight = targetWidth;
                    targetWidth = stickerWidth * targetWidth / stickerHeight;
                } else {
                    targetWidth = 0.0f;
                    targetHeight = targetWidth;
                }
            } else {
                targetHeight = targetWidth;
            }
            // The size arguments are the target box divided by the source's current scale and
            // multiplied by the view ratio; the next line puts the source's scale back onto the
            // new matrix.
            newSticker = new DrawableSticker(sticker.getDrawable(), scaleX * (targetWidth / currentScaleX), scaleY * (targetHeight / currentScaleY));
            newSticker.getMatrix().postScale(currentScaleX, currentScaleY);
            // Each offset is the view space left after the box is converted to view units, and it
            // is halved below to centre the sticker. For example, view 540, box 150 and reference
            // 300 give 540 - 270 = 270, so the sticker is shifted by 135.
            float offsetX = view.getWidth() - view.getWidth() * targetWidth / refWidth;
            float offsetY = view.getHeight() - view.getHeight() * targetHeight / refHeight;
            newSticker.getMatrix().postTranslate(offsetX / 2.0f, offsetY / 2.0f);
            newSticker.setId(stickerId);
            newSticker.setUrl(sticker.getUrl());
            newSticker.setAlpha(100);
            newSticker.setStickerColorChange(sticker.isStickerColorChange());
            newSticker.setStickerLink(sticker.getStickerLink());
            newSticker.setISStickerLinkAdded(sticker.isStickerLinkAdded());
            newSticker.setStickerType(sticker.getStickerType());
            view.currentSticker = newSticker;
            view.setStickerColor(newSticker.getColor(), newSticker);
            // Only stickers of type 3 also go through setStickerVisibility.
            if (sticker.getStickerType() == 3) {
                view.setStickerVisibility(newSticker);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // A failure while building the copy returns here, before anything is added to the
            // sticker list.
            return;
        }
        ArrayList arrayList = view.stickers;
        try {
            arrayList.add(newSticker);
            // An index of -1 means no index has been assigned yet, so the sticker gets the
            // position it was just appended at, which is size - 1.
            if (newSticker.getIndex().intValue() == -1) {
                newSticker.setIndex(arrayList.size() - 1);
            }
            if (view.stickerListener != null) {
                view.stickerListener.onStickerLocked(newSticker);
            }
            newSticker.getWidth();
            int opacity = EditorDefaults.opacity;
            newSticker.getHeight();
            // The drawable's intrinsic size is recorded as the sticker's first-drawn size.
            newSticker.setStickerFirstTimeDrawWidth(newSticker.getDrawable().getIntrinsicWidth());
            newSticker.setStickerFirstTimeDrawHeight(newSticker.getDrawable().getIntrinsicHeight());
            view.invalidate();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
