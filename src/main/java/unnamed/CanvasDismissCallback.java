package unnamed;

import android.graphics.Bitmap;

/**
 * Set by the editor screen that opens the drawing editor (through DrawingSettings): applyBitmap
 * receives the finished drawing, and editor is told when the drawing screen closes.
 */
public abstract class CanvasDismissCallback {
    public StickerEditFragment editor;

    public abstract void applyBitmap(Bitmap bitmap);
}
