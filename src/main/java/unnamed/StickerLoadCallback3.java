/*
 * Carries everything needed to place one loaded sticker image: its size, its StickerJson record,
 * pivot, scale, rotation and a variant number. When matches receives the loaded resource, each
 * branch casts it to Drawable, wraps it in a DrawableSticker of stickerWidth by stickerHeight,
 * copies url, index, opacity and the free, colour-change, visible, lock and drawing flags from the
 * record, applies its colour when one is set, and hands the sticker to the fragment's stickerView
 * for placement. The branches differ only in whether a sticker with the same id is removed first,
 * which placement call runs, whether the colour also needs the colour-change flag, and whether the
 * earlier selection is brought back. matches returns false on every path.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Load callback that turns a loaded Drawable into a DrawableSticker on the fragment's sticker
 * view. The variant picks one of the near-identical branches in matches.
 */
public final class StickerLoadCallback3 implements ImageLoadCallback9 {
    /**
     * Selects the branch in matches; values other than 0 through 6, negative ones included, take
     * the default branch.
     */
    public final int variant;
    /**
     * Holds the fragment, whose own stickerView field is the view that stickers go to.
     */
    public final StickerEditFragment stickerView;
    /**
     * Passed to DrawableSticker, which stores them cast to int: 120.7 becomes 120, and 0 or less
     * means the drawable's intrinsic size.
     */
    public final float stickerWidth;
    public final float stickerHeight;
    public final StickerJson stickerData;
    /**
     * Pivot, scale and rotation go unchanged to the placement call along with
     * StickerEditFragment.screenDensity.
     */
    public final float pivotX;
    public final float pivotY;
    public final float scaleX;
    public final float scaleY;
    public final double rotation;

    /**
     * Both constructors set the same fields and differ only in whether data comes after or before
     * width and height, so the argument order at a call site picks the overload.
     */
    public StickerLoadCallback3(StickerEditFragment stickerEditFragment, float width, float height, StickerJson data,
                                float pivotX, float pivotY, float scaleX, float scaleY, double rotation, int variant) {
        this.variant = variant;
        this.stickerView = stickerEditFragment;
        this.stickerWidth = width;
        this.stickerHeight = height;
        this.stickerData = data;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }

    public StickerLoadCallback3(StickerEditFragment stickerEditFragment, StickerJson data, float width, float height,
                                float pivotX, float pivotY, float scaleX, float scaleY, double rotation, int variant) {
        this.variant = variant;
        this.stickerView = stickerEditFragment;
        this.stickerData = data;
        this.stickerWidth = width;
        this.stickerHeight = height;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
    }

    @Override
    public final boolean matches(Object resource) {
        float height = this.stickerHeight;
        float width = this.stickerWidth;
        StickerEditFragment fragment = this.stickerView;
        switch (this.variant) {
            // Variants 0 and 1 place the sticker with drawStickerWhenLaidOut; every other variant uses
            // addStickerAfterLayout.
            case 0: {
                StickerJson data = this.stickerData;
                // The cast sits outside the try, so a resource that is not a Drawable throws
                // ClassCastException to the caller instead of being printed.
                Drawable drawable = (Drawable) resource;
                try {
                    // Removal comes first, so if any later step throws, the catch leaves this id
                    // with neither the old sticker nor the new one on the view.
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    // Every setter runs before placement, so the placement call already sees url,
                    // index, alpha and flags.
                    sticker.setUrl(data.getStickerImage());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setIndex(data.getStickerIndex());
                    // Opacity is a percent: DrawableSticker.setAlpha turns 50 into Drawable alpha
                    // 127.
                    sticker.setAlpha(data.getOpacity());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    // A null or empty colour skips setColor; a string that Color.parseColor cannot
                    // read throws IllegalArgumentException, which the catch prints, so the sticker
                    // is never placed.
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    // A page's image that comes after the page (not in memory, after an undo or redo) takes no
                    // selection: its placement selects it, so the layer the user selected, or none, is selected again
                    // (unless the page's load let the selection go meanwhile: then it stays gone).
                    Sticker selected = fragment.stickerView.getCurrentSticker();
                    fragment.stickerView.drawStickerWhenLaidOut(sticker, data, data.getId(), this.pivotX, this.pivotY, this.scaleX,
                            this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                    // post defers the check to a later turn of the view's message queue, after
                    // placement; the identity test means that if another sticker became current in
                    // between, nothing changes.
                    fragment.stickerView.post(() -> {
                        if (fragment.stickerView.currentSticker == sticker) {
                            fragment.currentSticker = fragment.stickerView.currentSticker = selected;
                        }
                    });
                } catch (Throwable e) {
                    // Any Throwable from building or placing is printed and swallowed.
                    e.printStackTrace();
                }
                return false;
            }
            case 1: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    data.toString();
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    // Variant 1 places the same way as 0 but keeps whatever selection placement
                    // produced.
                    fragment.stickerView.drawStickerWhenLaidOut(sticker, data, data.getId(), this.pivotX, this.pivotY, this.scaleX,
                            this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 2: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    // Variants 2, 3, 6 and the default run the same steps: remove by id, build,
                    // then addStickerAfterLayout.
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 3: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 4: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    // Variant 4 removes nothing first, so whatever the view holds for this id is
                    // left to addStickerAfterLayout.
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 5: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    // Variant 5 alone also needs getStickerColorChange to be true; with it false a
                    // stored colour string is ignored.
                    if (data.getStickerColorChange() && data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            case 6: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
            default: {
                StickerJson data = this.stickerData;
                Drawable drawable = (Drawable) resource;
                try {
                    fragment.stickerView.removeStickerById(data.getId());
                    DrawableSticker sticker = new DrawableSticker(drawable, width, height);
                    sticker.setUrl(data.getStickerImage());
                    sticker.setAlpha(data.getOpacity());
                    sticker.setIsFree(data.getIsFree());
                    sticker.setIndex(data.getStickerIndex());
                    sticker.setStickerColorChange(data.getStickerColorChange());
                    sticker.setStickerVisible(data.getStickerVisible());
                    sticker.setStickerLock(data.getStickerLock());
                    sticker.setDrawingSticker(data.isDrawingSticker());
                    if (data.getColor() != null && !data.getColor().isEmpty()) {
                        AppUtils.normalizeColorCode(data.getColor());
                        sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(data.getColor())));
                    }
                    fragment.stickerView.addStickerAfterLayout(sticker, data, data.getId(), this.pivotX, this.pivotY,
                            this.scaleX, this.scaleY, StickerEditFragment.screenDensity, this.rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
    }

    @Override
    public final void consume(ImageRequest2 request) {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
        }
    }
}
