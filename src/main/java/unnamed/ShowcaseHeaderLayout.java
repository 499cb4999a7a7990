/*
 * Builds a vertical header with a title above a subtitle, both centered, and paints a rounded
 * rectangle behind them with backgroundPaint. The text sizes are in dp, the colors come from
 * resources, and a font is applied only when ShapeSettings has a non-zero font resource id. onDraw
 * fits the rectangle to the layout's padded area on every draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShowcaseHeaderLayout extends LinearLayout {
    public final TextView titleView;
    public final TextView subtitleView;
    public final Paint backgroundPaint;
    public final RectF contentRect;
    public final int[] locationOnScreen;

    public ShowcaseHeaderLayout(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        this.locationOnScreen = new int[2];
        // A LinearLayout skips onDraw by default, so without this the rounded background would
        // never be painted.
        this.setWillNotDraw(false);
        this.setOrientation(VERTICAL);
        this.setGravity(Gravity.START);
        this.contentRect = new RectF();
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setStrokeCap(Paint.Cap.ROUND);


        // Padding in dp converted to pixels: on a density-3 screen this gives 45 and 6 px, and
        // innerPadding below is 39 px.
        int paddingH = (int) (15.0f * density);
        int paddingBottom = (int) (2.0f * density);

        titleView = new TextView(context);

        int innerPadding = paddingH -paddingBottom;

        // The title gets 13 dp above and 2 dp below and the subtitle 13 dp below, so the spacing
        // above and below the text pair matches.
        this.titleView.setPadding(paddingH, innerPadding, paddingH, paddingBottom);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        this.titleView.setTextColor(getResources().getColor(ResourceIds.ob_drawing_showcase_title));
        // Resources.getFont needs API level 26 or later, and is only called when a font resource
        // id is set.
        if (ShapeSettings.getInstance().fontResId != 0) {
            titleView.setTypeface(getResources().getFont(
                    ShapeSettings.getInstance().fontResId));
        }

        this.addView(this.titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.subtitleView = new TextView(context);
        this.subtitleView.setTextColor(getResources().getColor(ResourceIds.ob_drawing_showcase_contain));
        this.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        this.subtitleView.setPadding(paddingH, 0, paddingH, innerPadding);
        this.subtitleView.setLetterSpacing(0.05f);
        this.subtitleView.setGravity(Gravity.CENTER);

        if (ShapeSettings.getInstance().fontResId != 0) {
            subtitleView.setTypeface(getResources().getFont(
                    ShapeSettings.getInstance().fontResId));
        }
        this.addView(this.subtitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.getLocationOnScreen(this.locationOnScreen);
        RectF contentRect = this.contentRect;
        float left = (float)this.getPaddingLeft();
        float top = (float)this.getPaddingTop();
        float right = (float)(this.getWidth() - this.getPaddingRight());
        float bottom = (float)(this.getHeight() - this.getPaddingBottom());
        contentRect.set(left, top, right, bottom);
        // Density is cut to a whole number before use: 2.625 becomes 2, giving a 30 px radius, and
        // 1.5 becomes 1, giving 15 px.
        float cornerRadius = 15.0f * (float)((int)this.getResources().getDisplayMetrics().density);
        // A ViewGroup runs onDraw before drawing its children, so the text is drawn on top of this
        // rectangle.
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, this.backgroundPaint);
    }
}
