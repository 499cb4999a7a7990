/*
 * Draws a Drawable as a sticker inside the matrix that getMatrix supplies, with an optional shadow
 * bitmap underneath and an optional 3D tilt on top. Its size comes from destW and destH when they
 * are positive, otherwise from the drawable's intrinsic size, and is cached in realBounds, which
 * draw applies to both drawable and originalDrawable. CURRENT_TYPE switches the sticker between
 * shown (1) and hidden (2); hidden reports a 0 by 0 size and paints nothing. draw only replays the
 * cameraMatrix that draw3DRotation last built, so draw3DRotation has to run after the X or Y
 * rotation changes.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class DrawableSticker extends Sticker {

    /**
     * setDrawable(Drawable) replaces only this one; the constructors and setDrawable with a size
     * replace originalDrawable too, so the two can differ.
     */
    private Drawable drawable;
    private Drawable originalDrawable;
    private Rect realBounds;
    /**
     * Percent last passed to setAlpha, 100 until then; getOpacity returns it unchanged.
     */
    private float mOpacity = 100.0f;
    private Matrix cameraMatrix;
    private Camera camera;
    /**
     * 1 means shown and 2 hidden; any other value sizes to 0 by 0 yet still draws through the
     * default branch of draw.
     */
    private int CURRENT_TYPE = 1;
    private int stickerIndex = -1;
    /**
     * Target size in pixels; 0 or less makes getWidth and getHeight fall back to the drawable's
     * intrinsic size.
     */
    private int destW;
    private int destH;

    public DrawableSticker(Drawable drawable) {
        this.CURRENT_TYPE = 1;
        this.stickerIndex = -1;
        this.destW = 0;
        this.destH = 0;
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        this.cameraMatrix = new Matrix();
        this.camera = new Camera();
        this.CURRENT_TYPE = 1;
    }

    @Override
    public DrawableSticker setAlpha(int value) {
        this.mOpacity = (float) value;
        // The value is taken as a percent of Drawable alpha 0 to 255: 100 gives 255, and 50 gives
        // 12750 / 100 = 127 by integer division.
        this.drawable.setAlpha(value * 255 / 100);
        return this;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        // realBounds and originalDrawable stay as they were, so the new drawable is drawn in the
        // old size.
        this.drawable = drawable;
        return this;
    }

    @Override
    public Sticker setDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.destW = (int) width;
        this.destH = (int) height;
        // Built after destW and destH are stored, so the new size takes effect.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        return this;
    }

    public DrawableSticker(Drawable drawable, float width, float height) {
        this.CURRENT_TYPE = 1;
        this.stickerIndex = -1;
        this.destW = 0;
        this.destH = 0;
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.destW = (int) width;
        this.destH = (int) height;
        // realBounds is fixed here from destW and destH when they are positive, otherwise from the
        // drawable's intrinsic size. setStickerWidthAndHeight, setDrawable with a size and
        // showSticker recompute it; setDrawable alone does not.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        this.CURRENT_TYPE = 1;
    }

    public DrawableSticker() {
    }

    @Override
    public void draw(Canvas canvas) {
        float xad;
        float yad;
        // Taken before save so the finally block can return the canvas to this level on every
        // path, even when restore already ran.
        int saveCount = canvas.getSaveCount();
        try {
            canvas.save();
            // Later concats compose inside this one, so the camera tilt added below acts in the
            // sticker's own coordinates.
            canvas.concat(getMatrix());
            this.drawable.setBounds(this.realBounds);
            this.originalDrawable.setBounds(this.realBounds);
            // With both rotations at 0 the tilt is skipped even if cameraMatrix still holds an
            // older rotation.
            if (getXrotate() != 0.0f || getYrotate() != 0.0f) {
                if (this.cameraMatrix != null) {
                    canvas.concat(this.cameraMatrix);
                }
            }
            switch (this.CURRENT_TYPE) {
                case 1:
                    // Drawn first so the drawable paints over it, offset by dx and dy in the
                    // sticker's coordinates.
                    if (isShadowEnable()) {
                        xad = getStickerShadowDx();
                        yad = getStickerShadowDy();
                        if (getStickerShadowBitmap() != null) {
                            canvas.drawBitmap(getStickerShadowBitmap(), xad, yad, getStickerShadowPaint());
                        }
                    }
                    if (this.drawable != null) {
                        this.drawable.draw(canvas);
                        // restore runs here only on the paths that draw or hide with a drawable
                        // present. Other paths, including a thrown exception, are restored in
                        // the finally block.
                        canvas.restore();
                        return;
                    }
                    return;
                case 2:
                    if (this.drawable != null) {
                        canvas.restore();
                        return;
                    }
                    return;
                default:
                    if (isShadowEnable()) {
                        xad = getStickerShadowDx();
                        yad = getStickerShadowDy();
                        if (getStickerShadowBitmap() != null) {
                            canvas.drawBitmap(getStickerShadowBitmap(), xad, yad, getStickerShadowPaint());
                        }
                    }
                    if (this.drawable != null) {
                        this.drawable.draw(canvas);
                        canvas.restore();
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Any failure is printed and not rethrown to the caller of draw.
            th.printStackTrace();
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    public void draw3DRotation() {
        // Halved as ints before the cast: a width of 201 gives a pivot x of 100.0.
        float x = ((float) (getWidth() / 2));
        float y = ((float) (getHeight() / 2));
        if (this.camera == null) {
            this.camera = new Camera();
        }
        if (this.cameraMatrix == null) {
            this.cameraMatrix = new Matrix();
        }
        // save and restore keep the rotations from piling up on the camera across calls, and reset
        // drops the previous matrix before getMatrix fills it.
        this.camera.save();
        this.cameraMatrix.reset();
        float rotateX = getXrotate();
        float rotateY = getYrotate();
        this.camera.rotateX(rotateX);
        this.camera.rotateY(rotateY);
        this.camera.getMatrix(this.cameraMatrix);
        this.camera.restore();
        // preTranslate and postTranslate move the pivot to the centre: for a 200 by 100 sticker
        // the point (100, 50) is shifted to the origin, rotated, then shifted back.
        this.cameraMatrix.preTranslate(-x, -y);
        this.cameraMatrix.postTranslate(x, y);
        // The camera is not kept; the null check above builds a new one on the next call.
        this.camera = null;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public int getHeight() {
        // Mirrors getWidth: destH when positive, else the intrinsic height, and 0 whenever
        // CURRENT_TYPE is not 1.
        if (this.CURRENT_TYPE == 1) {
            if (this.destH > 0) {
                return this.destH;
            }
            return this.drawable.getIntrinsicHeight();
        } else if (this.CURRENT_TYPE == 2) {
            return 0;
        } else {
            return 0;
        }
    }

    public float getOpacity() {
        return this.mOpacity;
    }

    public Drawable getOriginalDrawable() {
        return this.originalDrawable;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }

    @Override
    public int getWidth() {
        if (this.CURRENT_TYPE == 1) {
            if (this.destW > 0) {
                return this.destW;
            }
            return this.drawable.getIntrinsicWidth();
        } else if (this.CURRENT_TYPE == 2) {
            return 0;
        } else {
            return 0;
        }
    }

    public void hideSticker() {
        // realBounds is left as it is; showSticker rebuilds it.
        this.CURRENT_TYPE = 2;
    }

    @Override
    public void release() {
        // The base class is released first; then this drops its references, clearing the shadow
        // bitmap and paint through the base setters.
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }
        if (this.originalDrawable != null) {
            this.originalDrawable = null;
        }
        if (this.camera != null) {
            this.camera = null;
        }
        if (getStickerShadowBitmap() != null) {
            setStickerShadowBitmap(null);
        }
        if (getStickerShadowPaint() != null) {
            setStickerShadowPaint(null);
        }
    }

    public DrawableSticker setStickerWidthAndHeight(float width, float height) {
        // Rounds, unlike the constructor's cast: 99.5 becomes 100 here but 99 there.
        this.destW = Math.round(width);
        this.destH = Math.round(height);
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        return this;
    }

    public void showSticker() {
        this.CURRENT_TYPE = 1;
        // Bounds set while hidden were 0x0.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }
}
