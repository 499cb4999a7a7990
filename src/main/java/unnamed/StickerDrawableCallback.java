package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * Receives the gradient built for a sticker (kind 0 linear, 1 radial, 2 sweep) and paints it over
 * the sticker's original bitmap, keeping the sticker's shape, as the sticker's new drawable.
 */
public final class StickerDrawableCallback implements ResultFunction {
    public final StickerView stickerView;
    public final Sticker sticker;
    public final Bitmap original;
    public final int kind;

    public StickerDrawableCallback(StickerView stickerView, Sticker sticker, Bitmap original, int kind) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Drawable gradient = (Drawable) arg;
        if (gradient == null || original == null || original.isRecycled()) return null;
        int width = original.getWidth();
        int height = original.getHeight();
        Bitmap shade = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        gradient.setBounds(0, 0, width, height);
        gradient.draw(new Canvas(shade));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0.0f, 0.0f, null);
        // SRC_ATOP colours only the pixels the sticker already has, as the preview pass does.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(shade, 0.0f, 0.0f, paint);
        shade.recycle();
        sticker.setDrawable(new BitmapDrawable(stickerView.getResources(), result));
        stickerView.invalidate();
        return null;
    }
}
