package com.ui.eraser.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Cursor layer over the eraser image. The brush sits offset pixels above the finger so the
 * finger does not hide it. Mode 0 shows nothing, 1 the brush circle (erase and restore), 2 a
 * target mark (auto erase), 3 the lasso path being drawn.
 */
public class BrushView extends View {
    public float centerX;
    public float centerY;
    public float radius = 20.0f;
    public int offset;
    public int mode;
    public final Path curvePath = new Path();
    public final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3.0f);
        outlinePaint.setColor(Color.RED);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(80, 255, 0, 0));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = centerY - offset;
        switch (mode) {
            case 1:
                canvas.drawCircle(centerX, y, radius, fillPaint);
                canvas.drawCircle(centerX, y, radius, outlinePaint);
                break;
            case 2:
                canvas.drawCircle(centerX, y, 20.0f, outlinePaint);
                canvas.drawLine(centerX - 30.0f, y, centerX + 30.0f, y, outlinePaint);
                canvas.drawLine(centerX, y - 30.0f, centerX, y + 30.0f, outlinePaint);
                break;
            case 3:
                canvas.drawPath(curvePath, outlinePaint);
                canvas.drawCircle(centerX, y, 10.0f, outlinePaint);
                break;
            default:
                return;
        }
        // The line from the finger to the brush shows where the touch is.
        if (offset != 0) canvas.drawLine(centerX, centerY, centerX, y, outlinePaint);
    }
}
