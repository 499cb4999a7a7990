/*
 * Wraps one of four resource kinds behind the Resource interface, and type selects which kind: 0
 * is an animated image drawable, 1 a byte array, 2 any object, and any other value a bitmap.
 * getSize, getResourceClass, get and recycle each switch on type and cast the stored object to
 * match, so type must agree with the object's real class or a ClassCastException follows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public class DrawableResource implements Resource {
    public final int type;

    public final Object resource;

    /**
     * The caller must pass a type that matches resource; unlike the other two constructors, this
     * one does no null check.
     */
    public DrawableResource(Object resource, int type) {
        this.type = type;
        this.resource = resource;
    }

    @Override
    public final int getSize() {
        switch (this.type) {
            case 0:

                int width = ((AnimatedImageDrawable) this.resource).getIntrinsicWidth();
                int height = ((AnimatedImageDrawable) this.resource).getIntrinsicHeight();
                // Estimates memory as width × height × bytes per pixel × 2. For a 100×50 drawable
                // where getBytesPerPixel reports 4, that is 100 × 50 × 4 × 2 = 40000.
                return height * width * ObjectsUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2;
            case 1:
                return ((byte[]) this.resource).length;
            case 2:
                // An arbitrary object always counts as size 1, whatever it contains.
                return 1;
            default:
                return ObjectsUtil.getBitmapByteCount((Bitmap) this.resource);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Reports the runtime class of the wrapped object rather than a fixed type.
                return this.resource.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (AnimatedImageDrawable) this.resource;
            case 1:
                return (byte[]) this.resource;
            case 2:
                return this.resource;
            default:
                return (Bitmap) this.resource;
        }
    }

    private final void releaseStreams() {
    }

    private final void closeChannel() {
    }

    private final void flushBuffer() {
    }

    @Override
    public final void recycle() {
        // Only animated drawables need cleanup here: their animation is stopped and their
        // callbacks are cleared, while every other type does nothing.
        switch (this.type) {
            case 0:
                ((AnimatedImageDrawable) this.resource).stop();
                ((AnimatedImageDrawable) this.resource).clearAnimationCallbacks();
            default:
                break;
        }
    }

    /**
     * Fixes type at 1 and passes the bytes to checkNotNull before storing them.
     */
    public DrawableResource(byte[] bytes) {
        this.type = 1;
        MatrixUtils.checkNotNull(bytes, "Argument must not be null");
        this.resource = bytes;
    }

    /**
     * Fixes type at 2, so size is 1 and the class reported is the object's own class.
     */
    public DrawableResource(Object resource) {
        this.type = 2;
        MatrixUtils.checkNotNull(resource, "Argument must not be null");
        this.resource = resource;
    }
}
