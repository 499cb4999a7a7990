/*
 * Image-load callback that turns a loaded Drawable into a DrawableSticker and adds it to the
 * fragment's sticker view. Settings are copied from stickerJson, and the id is taken from or
 * advanced on fragment.stickerCounter and written back to the matching entry of the page's sticker
 * list. The sticker is placed with the transform stored at construction. Both type branches do the
 * same work; the default branch exits early instead of nesting. matches always returns false, and
 * consume does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class StickerBitmapCallback2 implements ImageLoadCallback9 {
    public final int type;
    public final ArrayList stickerList;
    public final double rotation;
    public final float translateX, translateY, scaleX, scaleY, pivotX, pivotY;
    public final float width, height;
    /**
     * True reuses stickerJson's own id as the counter value; false increments
     * fragment.stickerCounter to get a new id.
     */
    public final boolean keepId;
    public final StickerJson stickerJson;
    public final StickerEditFragment fragment;

    /**
     * Argument order: f and f1 are width and height, z is keepId, f2 to f7 are translateX,
     * translateY, scaleX, scaleY, pivotX and pivotY, and d is rotation.
     */
    public StickerBitmapCallback2(StickerEditFragment stickerEditFragment, float f, float f1, boolean z, StickerJson stickerJson, ArrayList arrayList, float f2, float f3, float f4, float f5, float f6, float f7, double d, int type) {
        this.type = type;
        this.fragment = stickerEditFragment;
        this.width = f;
        this.height = f1;
        this.keepId = z;
        this.stickerJson = stickerJson;
        this.stickerList = arrayList;
        this.translateX = f2;
        this.translateY = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.pivotX = f6;
        this.pivotY = f7;
        this.rotation = d;
    }

    private void onRequestStarted(ImageRequest2 request) {
    }

    private void onRequestCleared(ImageRequest2 request) {
    }

    @Override
    public final boolean matches(Object o) {
        switch (this.type) {
            case 0:
                Drawable drawable = (Drawable) o;
                try {
                    // Any Throwable raised from here on is caught and printed. Changes already
                    // made, such as the counter update or the id write-back, stay in place.
                    DrawableSticker drawableSticker = new DrawableSticker(drawable, this.width, this.height);
                    // the page may not have sticker data yet
                    if (this.fragment.pageData.getStickerJson() != null) {
                        if (this.keepId) {
                            this.fragment.stickerCounter = this.stickerJson.getId();
                        } else {
                            this.fragment.stickerCounter++;
                        }
                        // The sticker's position in stickerList picks the entry in the page's
                        // list, so the two lists must be in the same order. indexOf returns -1
                        // when stickerJson is not in stickerList.
                        StickerJson stickerJson2 = (StickerJson) this.fragment.pageData.getStickerJson().get(this.stickerList.indexOf(this.stickerJson));
                        stickerJson2.setId(this.fragment.stickerCounter);
                        drawableSticker.setUrl(this.stickerJson.getStickerImage());
                        drawableSticker.setAlpha(this.stickerJson.getOpacity());
                        drawableSticker.setIsFree(this.stickerJson.getIsFree());
                        drawableSticker.setIndex(this.stickerJson.getStickerIndex());
                        // The non-empty color test is evaluated twice: once to flag stickerJson
                        // and once to flag the drawable.
                        this.stickerJson.setStickerColorChange(this.stickerJson.getColor() != null && !this.stickerJson.getColor().isEmpty());
                        boolean z2 = this.stickerJson.getColor() != null && !this.stickerJson.getColor().isEmpty();
                        drawableSticker.setStickerColorChange(z2);
                        drawableSticker.setStickerVisible(this.stickerJson.getStickerVisible());
                        drawableSticker.setStickerLock(this.stickerJson.getStickerLock());
                        drawableSticker.setDrawingSticker(this.stickerJson.isDrawingSticker());
                        if (!(this.stickerJson.getColor() == null || this.stickerJson.getColor().isEmpty())) {
                            this.stickerJson.getColor();
                            // Color.parseColor throws IllegalArgumentException for text it cannot
                            // read. The catch below absorbs it after the id has already been
                            // assigned, and before the sticker is added.
                            drawableSticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(this.stickerJson.getColor())));
                        }
                        // The identity test only chooses the final boolean passed to addSticker;
                        // every other argument is the same in both calls.
                        if (StickerEditFragment.isIdentityMatrix(this.stickerJson.getValues())) {
                            this.fragment.stickerView.addSticker(this.fragment.stickerCounter, drawableSticker, this.stickerJson, this.translateX, this.translateY, this.scaleX, this.scaleY, this.pivotX, this.pivotY, this.rotation, this.keepId, true);
                        } else {
                            this.fragment.stickerView.addSticker(this.fragment.stickerCounter, drawableSticker, this.stickerJson, this.translateX, this.translateY, this.scaleX, this.scaleY, this.pivotX, this.pivotY, this.rotation, this.keepId, false);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Returns false whether or not the sticker was added.
                return false;
            default:
                drawable = (Drawable) o;
                try {
                    DrawableSticker drawableSticker2 = new DrawableSticker(drawable, this.width, this.height);
                    // the page may not have sticker data yet
                    if (this.fragment.pageData.getStickerJson() == null) {
                        // With no sticker data on the page, nothing is created, and the counter is
                        // not touched.
                        return false;
                    }
                    if (this.keepId) {
                        this.fragment.stickerCounter = this.stickerJson.getId();
                    } else {
                        this.fragment.stickerCounter++;
                    }
                    StickerJson stickerJson2 = (StickerJson) this.fragment.pageData.getStickerJson().get(this.stickerList.indexOf(this.stickerJson));
                    stickerJson2.setId(this.fragment.stickerCounter);
                    drawableSticker2.setUrl(this.stickerJson.getStickerImage());
                    drawableSticker2.setAlpha(this.stickerJson.getOpacity());
                    drawableSticker2.setIsFree(this.stickerJson.getIsFree());
                    drawableSticker2.setIndex(this.stickerJson.getStickerIndex());
                    this.stickerJson.setStickerColorChange(this.stickerJson.getColor() != null && !this.stickerJson.getColor().isEmpty());
                    boolean z3 = this.stickerJson.getColor() != null && !this.stickerJson.getColor().isEmpty();
                    drawableSticker2.setStickerColorChange(z3);
                    drawableSticker2.setStickerVisible(this.stickerJson.getStickerVisible());
                    drawableSticker2.setStickerLock(this.stickerJson.getStickerLock());
                    drawableSticker2.setDrawingSticker(this.stickerJson.isDrawingSticker());
                    if (!(this.stickerJson.getColor() == null || this.stickerJson.getColor().isEmpty())) {
                        this.stickerJson.getColor();
                        drawableSticker2.setColor(Color.parseColor(AppUtils.normalizeColorCode(this.stickerJson.getColor())));
                    }
                    if (StickerEditFragment.isIdentityMatrix(this.stickerJson.getValues())) {
                        this.fragment.stickerView.addSticker(this.fragment.stickerCounter, drawableSticker2, this.stickerJson, this.translateX, this.translateY, this.scaleX, this.scaleY, this.pivotX, this.pivotY, this.rotation, this.keepId, true);
                    } else {
                        this.fragment.stickerView.addSticker(this.fragment.stickerCounter, drawableSticker2, this.stickerJson, this.translateX, this.translateY, this.scaleX, this.scaleY, this.pivotX, this.pivotY, this.rotation, this.keepId, false);
                    }
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
                return false;
        }
    }

    /**
     * The switch has no cases, so consume does nothing for any type.
     */
    @Override
    public final void consume(ImageRequest2 request) {
        switch (this.type) {
        }
    }
}
