/*
 * Paints the circular shadow behind a FloatingActionButton. The constructor sets up two paints
 * from the button's fields and fixes the radius once. draw paints a filled circle with a shadow
 * layer, then paints the same circle again with the button's k0 transfer mode, both centred on the
 * button's measured size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ui.view.fab.FloatingActionButton;

public final class CircleShadowDrawable extends Drawable {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float radius;
    public final FloatingActionButton button;

    public CircleShadowDrawable(final FloatingActionButton button) {
        this.button = button;
        // Shadow layers on non-text shapes are drawn only in software rendering, so the button's
        // layer is switched to software.
        button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(button.g);
        clearPaint.setXfermode(FloatingActionButton.k0);
        if (!button.isInEditMode()) {
            // The shadow is skipped in the layout editor, so only the fill is drawn there.
            fillPaint.setShadowLayer(button.d, button.e, button.f, button.c);
        }
        final int size = FloatingActionButton.a(button);
        // Integer division happens before widening, so a size of 57 gives a radius of 28, not
        // 28.5.
        radius = size / 2;
        // When both F and i0 are set, G is added, so size 56 with G 4 gives a radius of 32.
        if (button.F && button.i0) {
            radius = (size / 2) + button.G;
        }
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.drawCircle(button.getMeasuredWidth() / 2, button.getMeasuredHeight() / 2, radius, fillPaint);
        canvas.drawCircle(button.getMeasuredWidth() / 2, button.getMeasuredHeight() / 2, radius, clearPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN; alpha and colour filter calls above are ignored.
        return 0;
    }
}
