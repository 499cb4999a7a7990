package com.talrono.obcustomfilter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Seek bar drawn over a colour gradient: its position picks a colour between the seed colours.
 * The custom filter reads the tint colour from it.
 */
public class ObCustomFilterGradientSeekBar extends View {
    public int[] colorSeeds = {Color.BLACK, Color.WHITE};
    /** Thumb position, 0 to C. */
    public int E;
    /** Largest position (android:max). */
    public int C;
    public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ObCustomFilterGradientSeekBar(Context context) {
        this(context, null);
    }

    public ObCustomFilterGradientSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.C = attrs == null ? 100 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 100);
        this.E = this.C / 2;
        this.thumbPaint.setColor(Color.WHITE);
        this.thumbPaint.setShadowLayer(4f, 0f, 1f, Color.GRAY);
    }

    public void setColorSeeds(int[] seeds) {
        this.colorSeeds = seeds;
        invalidate();
    }

    public int getMaxValue() {
        return this.C;
    }

    /** The gradient's colour at the thumb position. */
    public int getColor() {
        int[] seeds = this.colorSeeds;
        if (seeds.length == 1 || this.C <= 0) {
            return seeds[0];
        }
        float position = Math.max(0f, Math.min(1f, this.E / (float) this.C)) * (seeds.length - 1);
        int index = Math.min((int) position, seeds.length - 2);
        float fraction = position - index;
        int from = seeds[index];
        int to = seeds[index + 1];
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        int[] seeds = this.colorSeeds.length == 1 ? new int[]{this.colorSeeds[0], this.colorSeeds[0]} : this.colorSeeds;
        this.barPaint.setShader(new LinearGradient(left, 0f, right, 0f, seeds, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(left, radius * 0.6f, right, radius * 1.4f, radius * 0.4f, radius * 0.4f, this.barPaint);
        float x = this.C <= 0 ? left : left + (right - left) * this.E / this.C;
        canvas.drawCircle(x, radius, radius * 0.8f, this.thumbPaint);
    }
}
