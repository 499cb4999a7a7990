/*
 * Lets a bitmap transformation run on Drawable resources. The drawable is first turned into a
 * bitmap resource through Glide's bitmap pool, and the delegate then transforms that bitmap. A
 * changed result is wrapped back into a BitmapBackedResource. Digest, equals and hashCode come
 * from the delegate alone, so two instances that differ only in requireBitmap count as equal.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ResourceTransformation {
    public final ResourceTransformation delegate;
    public final boolean requireBitmap;

    public DrawableBitmapTransformation(ResourceTransformation delegate, boolean requireBitmap) {
        this.delegate = delegate;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public final Resource transform(AppContext context, Resource resource, int i, int i2) {
        BitmapSink bitmapSink = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapBackedResource bitmapResource = AssetUtils.toBitmapResource(bitmapSink, drawable, i, i2);
        // A drawable that cannot become a bitmap makes this throw when requireBitmap is set;
        // otherwise it passes through untransformed.
        if (bitmapResource == null) {
            if (this.requireBitmap) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource transformed = this.delegate.transform(context, bitmapResource, i, i2);
        // When the delegate hands back its own input, the temporary bitmap resource is recycled
        // and the original drawable resource is returned.
        if (!transformed.equals(bitmapResource)) {
            return new BitmapBackedResource(context.getResources(), transformed);
        }
        transformed.recycle();
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.delegate.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            return this.delegate.equals(((DrawableBitmapTransformation) obj).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
