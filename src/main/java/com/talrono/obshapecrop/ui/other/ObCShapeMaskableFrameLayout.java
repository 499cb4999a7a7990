package com.talrono.obshapecrop.ui.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that shows its children only where the mask is opaque, as the maskable layout library does
 * (DST_IN). A shape of the crop list is a frame around a clear hole (the save cuts the frame's opaque
 * part off the photo), so the backdrop it holds shows outside the shape, over the photo.
 */
public class ObCShapeMaskableFrameLayout extends FrameLayout {
    public Drawable mask;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObCShapeMaskableFrameLayout(Context context) {
        super(context);
        init();
    }

    public ObCShapeMaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        setWillNotDraw(false);
    }

    public void setMask(Drawable mask) {
        this.mask = mask;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (this.mask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The mask is drawn into its own layer and keeps the children where it is opaque (DST_IN).
        int maskLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), this.maskPaint);
        this.mask.setBounds(0, 0, getWidth(), getHeight());
        this.mask.draw(canvas);
        canvas.restoreToCount(maskLayer);
        canvas.restoreToCount(layer);
    }
}
