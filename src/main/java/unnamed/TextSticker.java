/*
 * Sticker that draws a single drawable under the sticker's matrix, inside bounds sized either to a
 * requested destination size or to the drawable's intrinsic size. The width and height getters
 * choose between these, and the constructors and the three-argument setDrawable store the result
 * in realBounds for draw to use. Opacity is kept as a 0 to 100 value and applied to the drawable
 * as 0 to 255 alpha; this sticker has no text or text paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public final class TextSticker extends Sticker {
    private Drawable drawable;
    private Rect realBounds;
    private float mOpacity = 100.0f;

    private int destW, destH;

    public TextSticker(Drawable drawable) {
        this.drawable = drawable;
        // destW and destH are still 0 here, so the bounds come from the drawable's intrinsic size.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }


    @Override
    public TextSticker setDrawable(Drawable drawable) {
        // Only the drawable is replaced; realBounds and the destination size keep their current
        // values.
        this.drawable = drawable;
        return this;
    }

    public TextSticker(Drawable drawable, float width, float height){
        this.drawable = drawable;
        // Sizes are truncated to int, and any result of 0 or less, such as 0.7 becoming 0, makes
        // the getters fall back to the intrinsic size.
        this.destW = (int)width;
        this.destH = (int)height;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Sticker setDrawable(Drawable drawable,float destW, float destH){
        this.drawable = drawable;
        this.destW = (int)destW;
        this.destH = (int)destH;
        realBounds.set(0, 0, getWidth(), getHeight());
        return this;
    }

    //透明度 0~100
    @Override
    public TextSticker setAlpha(int alpha) {
        this.mOpacity = alpha;
        // 2.55 scales the percentage to the drawable's 0 to 255 alpha with truncation: 50 gives
        // 127.5, so 127, and 100 gives 255.
        drawable.setAlpha((int) (2.55 * alpha));
        return this;
    }

    public float getOpacity() {
        return mOpacity;
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the sticker's matrix from affecting later drawing on the
        // canvas, also when drawing fails.
        int saveCount = canvas.save();
        try{
            canvas.concat(getMatrix());
            drawable.setBounds(realBounds);
            drawable.draw(canvas);
            canvas.restore();
        }catch (Throwable e){
            e.printStackTrace();
            // Restoring to the saved count also drops any extra save levels that were still open
            // when the failure happened.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public int getWidth() {
        if(destW> 0){
            return destW;
        }
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        if(destH> 0){
            return destH;
        }
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }
}
