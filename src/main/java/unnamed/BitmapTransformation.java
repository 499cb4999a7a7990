/*
 * Base for bitmap transformations: transform resolves the requested size, hands the pixel work to
 * the subclass's transformBitmap, and wraps the result only when a different bitmap comes back.
 * Sizes that fail the check end in an IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapTransformation implements ResourceTransformation {
    @Override // unnamed.ResourceTransformation
    public final Resource transform(ImageContext context, Resource resource, int i, int i2) {
        // When the size check fails, the exception message embeds both requested values.
        if (Tracing.isValidDimensions(i, i2)) {
            ImageSource imageSource = com.bumptech.glide.a.a(context).a;
            Bitmap bitmap = (Bitmap) resource.get();
            // Integer.MIN_VALUE stands for the original size and is replaced by the bitmap's own
            // dimension, e.g. MIN_VALUE by 300 on a 640x480 bitmap becomes 640x300.
            if (i == Integer.MIN_VALUE) {
                i = bitmap.getWidth();
            }
            if (i2 == Integer.MIN_VALUE) {
                i2 = bitmap.getHeight();
            }
            Bitmap transformBitmap = transformBitmap(imageSource, bitmap, i, i2);
            // If the subclass returned the same bitmap, the incoming resource is returned as is
            // rather than wrapped again.
            if (!bitmap.equals(transformBitmap)) {
                resource = BitmapResources.wrap(imageSource, transformBitmap);
            }
            return resource;
        }
        throw new IllegalArgumentException(FileSizeUtils.buildMessage(i, i2, "Cannot apply transformation on width: ", " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
    }

    public abstract Bitmap transformBitmap(ImageSource imageSource, Bitmap bitmap, int i, int i2);
}
