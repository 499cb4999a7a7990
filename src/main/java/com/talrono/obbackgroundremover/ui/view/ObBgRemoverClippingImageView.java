/*
 * An image view that can hide its lower part. setImageCrop turns a fraction of the view height
 * into a clip rectangle, and onDraw applies that rectangle to the canvas before the normal image
 * drawing. The crop only takes effect once the view has a drawable and a laid-out size; until then
 * the rectangle stays empty and the whole image is drawn.
 */
package com.talrono.obbackgroundremover.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ObBgRemoverClippingImageView extends AppCompatImageView {

    /**
     * Filled by setImageCrop and read by onDraw; an empty rectangle means no clipping.
     */
    public final Rect clipRect;

    public ObBgRemoverClippingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.clipRect = new Rect();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (!this.clipRect.isEmpty()) {
            int width = getWidth();
            int height = getHeight();
            // Only clip when the crop differs from the full view size
            if (!(this.clipRect.width() == width && this.clipRect.height() == height)) {
                canvas.clipRect(this.clipRect);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * cropYPos is a fraction of the view height: 0.5 on a 400 px tall view keeps rows 0 to 200. A
     * value of 0 gives an empty rectangle, so onDraw draws the full image.
     */
    public void setImageCrop(float cropYPos) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = getWidth();
            int height = getHeight();
            // Before layout both sizes are 0, so the call changes nothing and any earlier crop
            // stays.
            if (!(width <= 0 || height <= 0)) {
                // Integer inset per side: width 1080 gives 1.08, truncated to 1, then halved to 0.
                // The inset first reaches 1 at width 2000.
                int topPadding = (int) (width * 0.001) / 2;
                int top = 0;
                this.clipRect.set(
                        topPadding,
                        top,
                        width - topPadding,
                        (int) (((float) height) * cropYPos)
                );
                invalidate();
            }
        }
    }
}
