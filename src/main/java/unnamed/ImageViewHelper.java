/*
 * Applies AppCompat-style image attributes to one ImageView. loadAttributes reads srcCompat, tint
 * and tintMode from XML. setImageResource swaps the drawable by resource id and then calls
 * applyImageTint, which applies the stored imageTint to the current drawable with the view's
 * drawable state. Each drawable that is found or loaded passes through DrawableUtils.fixDrawable
 * before use.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class ImageViewHelper {
    public final ImageView imageView;
    /**
     * While this is null, applyImageTint only runs fixDrawable and applies no tint.
     */
    public TintInfo imageTint;
    public int imageResource = 0;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public final void applyImageTint() {
        final ImageView imageView = this.imageView;
        final Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableUtils.fixDrawable(drawable);
        }
        if (drawable != null && this.imageTint != null) {
            DrawableResourceManager.applyTint(drawable, this.imageTint, imageView.getDrawableState());
        }
    }

    public final void loadAttributes(AttributeSet set, int defStyleAttr) {
        final ImageView imageView = this.imageView;
        StyledAttributes attributes = StyledAttributes.obtain(imageView.getContext(), set, AppCompatStyleable.AppCompatImageView, defStyleAttr, 0);
        ViewUtils.saveAttributeData(imageView, imageView.getContext(), AppCompatStyleable.AppCompatImageView, set, attributes.typedArray, defStyleAttr);
        // The finally block recycles the styled attributes even when loading a drawable or reading
        // a tint throws.
        try {
            Drawable currentDrawable = imageView.getDrawable();
            TypedArray typedArray = attributes.typedArray;
            // srcCompat is read only when the view has no drawable yet, so a drawable already on
            // the view wins; -1 marks a missing attribute.
            if (currentDrawable == null) {
                int id = typedArray.getResourceId(AppCompatStyleable.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    currentDrawable = MatrixUtils.getDrawable(imageView.getContext(), id);
                    if (currentDrawable != null) {
                        imageView.setImageDrawable(currentDrawable);
                    }
                }
            }
            if (currentDrawable != null) {
                DrawableUtils.fixDrawable(currentDrawable);
            }
            if (typedArray.hasValue(AppCompatStyleable.AppCompatImageView_tint)) {
                final ColorStateList tint = attributes.getColorStateList(AppCompatStyleable.AppCompatImageView_tint);
                ImageViewTintCompat.setImageTintList(imageView, tint);
            }
            if (typedArray.hasValue(AppCompatStyleable.AppCompatImageView_tintMode)) {
                // tintMode is read as an int, with -1 when absent, and parseTintMode maps it with
                // null as the fallback mode.
                final int intValue = typedArray.getInt(AppCompatStyleable.AppCompatImageView_tintMode, -1);
                ImageViewTintCompat.setImageTintMode(imageView, DrawableUtils.parseTintMode(intValue, null));
            }
        } finally {
            attributes.recycle();
        }
    }

    public final void setImageResource(int resId) {
        final ImageView imageView = this.imageView;
        // Id 0 clears the image; a null result from getDrawable also ends up clearing it.
        if (resId != 0) {
            Drawable drawable = MatrixUtils.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                DrawableUtils.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }
        // Applies the stored tint to the newly set drawable; if the image was cleared, nothing is
        // tinted.
        applyImageTint();
    }
}
