/*
 * Holds a drawable as a cacheable resource and reports its memory size, its class, a fresh copy,
 * and how to clean it up. A type code picks between an animated GIF mode (0) and a plain drawable
 * mode (any other value). In GIF mode, the frame loader and frame decoder reached through the
 * drawable's state supply the size figures, and recycle tears them down, returning bitmaps and
 * arrays to their pools. Plain mode estimates the size from the intrinsic dimensions and releases
 * nothing. initialize warms the first bitmap so it is ready to draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResource2 implements Resource, Initializable {
    public final int type;
    public final Drawable drawable;

    private final void clearCallbacks() {
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:
                // The GIF size adds the raw data buffer's limit, the main pixel bytes, four bytes
                // per int of the scratch array, and the first frame's size; for example, a limit
                // of 1000, 400 pixel bytes and 100 scratch ints give 1800 plus firstFrameSize.
                FrameLoader state = (FrameLoader) ((AnimatedGifDrawable) this.drawable).state.frameLoader;
                FrameDecoder frame = state.decoder;
                int length = (frame.rawData.limit() + frame.mainPixels.length) + (frame.mainScratch.length * 4);
                return length + state.firstFrameSize;
            default:
                Drawable drawable = this.drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Assumes four bytes per pixel, so 100x50 gives 20000. Math.max keeps the result
                // at least 1, so a zero or negative product, as when one dimension is -1, still
                // yields 1.
                return Math.max(1, intrinsicWidth * drawable.getIntrinsicHeight() * 4);
        }
    }

    /**
     * Only bitmap drawables and animated GIF drawables get prepareToDraw; any other drawable is
     * left untouched.
     */
    public final void prepareBitmap() {
        Drawable drawable = this.drawable;
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof AnimatedGifDrawable) {
            ((FrameLoader) ((AnimatedGifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
        }
    }

    /**
     * The type is stored first, then the drawable goes through Checks.checkNotNull with a
     * null-argument message before it is kept.
     */
    public DrawableResource2(Drawable drawable, int i) {
        this.type = i;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                // GIF mode reports the fixed GIF drawable class; other modes report the runtime
                // class of the wrapped drawable.
                return AnimatedGifDrawable.class;
            default:
                return this.drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        // When the drawable has a constant state, a new drawable is built from it, so each caller
        // gets its own instance; without one, the same wrapped instance is returned.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override
    public final void recycle() {
        switch (this.type) {
            case 0:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) this.drawable;
                // Stops the animation and marks the drawable recycled before the loader it draws
                // from is torn down.
                gifDrawable.stop();
                gifDrawable.recycled = true;
                FrameLoader state = (FrameLoader) gifDrawable.state.frameLoader;
                // Clears the frame callbacks, then returns the first frame to the bitmap pool and
                // nulls the field so the frame is not pooled a second time.
                state.callbacks.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    state.bitmapPool.put(bitmap);
                    state.firstFrame = null;
                }
                state.isRunning = false;
                // Each of the three frame targets, current, next and pending, is cleared through
                // the request manager and then nulled; any that are already null are skipped.
                FrameTarget current = state.current;
                if (current != null) {
                    state.requestManager.clear(current);
                    state.current = null;
                }
                FrameTarget next = state.next;
                if (next != null) {
                    state.requestManager.clear(next);
                    state.next = null;
                }
                FrameTarget pending = state.pendingTarget;
                if (pending != null) {
                    state.requestManager.clear(pending);
                    state.pendingTarget = null;
                }
                // Decoder teardown: the pixel, scratch and block arrays go back to the array pool
                // only when the provider has one, and the previous image bitmap goes to the
                // provider's bitmap pool.
                FrameDecoder gifState = state.decoder;
                gifState.header = null;
                byte[] pixels = gifState.mainPixels;
                if (pixels != null) {
                    DecoderBitmapProvider provider = gifState.bitmapProvider;
                    ArrayPool pool = (ArrayPool) provider.arrayPool;
                    if (pool != null) {
                        pool.put(pixels);
                    }
                }
                int[] scratch = gifState.mainScratch;
                if (scratch != null) {
                    DecoderBitmapProvider provider2 = gifState.bitmapProvider;
                    ArrayPool pool2 = (ArrayPool) provider2.arrayPool;
                    if (pool2 != null) {
                        pool2.put(scratch);
                    }
                }
                Bitmap bitmap2 = gifState.previousImage;
                if (bitmap2 != null) {
                    ((BitmapSink) gifState.bitmapProvider.bitmapPool).put(bitmap2);
                }
                gifState.previousImage = null;
                gifState.rawData = null;
                gifState.isFirstFrameTransparent = null;
                byte[] block = gifState.block;
                if (block != null) {
                    ArrayPool pool3 = (ArrayPool) gifState.bitmapProvider.arrayPool;
                    if (pool3 != null) {
                        pool3.put(block);
                    }
                }
                // isCleared is set last, after every pooled resource has been handed back.
                state.isCleared = true;
                return;
            default:
                // Plain drawables hold no pooled resources, so there is nothing to release.
                return;
        }
    }

    @Override
    public void initialize() {
        switch (this.type) {
            case 0:
                ((FrameLoader) ((AnimatedGifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            default:
                prepareBitmap();
                return;
        }
    }
}
