/*
 * Replaces an ImageView's picture with a TransitionDrawable that fades from the current drawable
 * to the new one, and reports success. When the view has no drawable, the fade starts from
 * transparent. The fade runs over value milliseconds. value can also be built from four bytes, or
 * edited bit by bit with setFlag.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class CrossFadeTransition implements DrawableTransition {
    public int value;
    public boolean crossFadeEnabled = false;

    @Override
    public boolean transition(Object newDrawable, DisplayTarget target) {
        Drawable drawable = (Drawable) newDrawable;
        Drawable oldDrawable = ((ImageView) ((ImageDisplayTarget) target).view).getDrawable();
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{oldDrawable == null ? new ColorDrawable(Color.TRANSPARENT) : oldDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.value);
        ((ImageView) ((ImageDisplayTarget) target).view).setImageDrawable(transitionDrawable);
        return true;
    }

    public CrossFadeTransition() {
    }

    // Reads a big-endian int from the first four bytes
    public CrossFadeTransition(byte[] bArr) {
        this.value = (bArr[3] & 255) | ((((((bArr[0] & 255) << 8) | (bArr[1] & 255)) << 8) | (bArr[2] & 255)) << 8);
    }

    public void setFlag(int i, boolean z) {
        // i is 1-based: setFlag(3, true) on value 0 sets bit 2, giving 4, and setFlag(3, false)
        // clears that bit again.
        this.value = z ? (1 << (i - 1)) | this.value : this.value & (~(1 << (i - 1)));
    }
}
