/*
 * Checks the type of a loaded model against a variant fixed at construction. Variant 0 expects a
 * Resource, and every other value, including those above 28 through the default branch, expects a
 * Drawable. The cast is the only effect of loadModel: a model of the wrong type raises
 * ClassCastException, and a matching one returns with nothing further done. The filter argument is
 * not read. The variant field is final, so one instance always applies the same check.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableTargetAdapter extends SizeTarget {
    /**
     * Selects the switch branch in loadModel; any value outside 0 to 28, negatives included, falls
     * to the default Drawable case.
     */
    public final int variant;

    public DrawableTargetAdapter(int variant) {
        this.variant = variant;
    }


    /**
     * Every branch ends in its own return, so no case falls through to the next.
     */
    @Override
    public final void loadModel(Object o, Filter2 filter) {
        // Cases 1 through 28 and default are identical, so the variant only chooses between
        // Resource and Drawable. A null model passes either cast without error, since casting null
        // never throws.
        switch (variant) {
            // Variant 0 is the only case that casts to Resource instead of Drawable.
            case 0: {
                Resource loadedResource = (Resource) o;
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 2: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 3: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 4: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 5: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 6: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 7: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 8: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 9: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 10: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 11: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 12: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 13: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 14: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 15: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 16: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 17: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 18: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 19: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 20: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 21: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 22: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 23: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 24: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 25: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 26: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 27: {
                Drawable drawable = (Drawable) o;
                return;
            }
            case 28: {
                Drawable drawable = (Drawable) o;
                return;
            }
            // Reached for any unlisted variant, for example 29 or -1, and behaves exactly like
            // cases 1 to 28.
            default: {
                Drawable drawable = (Drawable) o;
                return;
            }
        }
    }

}
