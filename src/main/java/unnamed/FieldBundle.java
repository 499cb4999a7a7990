/*
 * Collects up to nine insets values keyed by single-bit type flags and hands them to subclass
 * hooks. setFlagValue fills slots, creating the nine-slot array on first use, and dispatchFields
 * later reads them back. In dispatchFields the slots for bits 1 and 2 are merged into one value
 * for onCombined, and a missing one is taken from the default snapshot. The slots for bits 16, 32
 * and 64 go to optional hooks only when they were set.
 */
package unnamed;

public abstract class FieldBundle {
    /**
     * Fallback source for bits 1 and 2 in dispatchFields when no value was stored for them.
     */
    public final InsetsSnapshot defaults;
    /**
     * Stays null until the first setFlagValue call; dispatchFields does nothing while it is null.
     */
    public ContentInsets[] fields;

    public FieldBundle() {
        this(new InsetsSnapshot());
    }

    public FieldBundle(InsetsSnapshot defaultInsets) {
        this.defaults = defaultInsets;
    }

    public abstract InsetsSnapshot getDefaultInstance();

    /**
     * A mask with several bits stores the same insets object in each of their slots; for example
     * field 3 fills the slots for bits 1 and 2. Bits above 256 are ignored.
     */
    public void setFlagValue(int field, ContentInsets insets) {
        if (this.fields == null) {
            this.fields = new ContentInsets[9];
        }
        // every set bit of the mask stores the insets in that bit's slot
        for (int bit = 1; bit <= 256; bit <<= 1) {
            if ((field & bit) != 0) {
                this.fields[MatrixUtils.bitIndex(bit)] = insets;
            }
        }
    }

    public final void dispatchFields() {
        ContentInsets[] contentInsetsArr = this.fields;
        if (contentInsetsArr != null) {
            ContentInsets statusBars = contentInsetsArr[MatrixUtils.bitIndex(1)];
            ContentInsets navigationBars = contentInsetsArr[MatrixUtils.bitIndex(2)];
            InsetsSnapshot defaultInsets = this.defaults;
            // Each missing half of the combined value is filled from the defaults, so onCombined
            // always gets a value even if only one of bits 1 and 2 was set.
            if (navigationBars == null) {
                navigationBars = defaultInsets.impl.getInsets(2);
            }
            if (statusBars == null) {
                statusBars = defaultInsets.impl.getInsets(1);
            }
            onCombined(ContentInsets.union(statusBars, navigationBars));
            // Unlike bits 1 and 2, these slots have no fallback: an unset slot skips its hook.
            ContentInsets insets16 = contentInsetsArr[MatrixUtils.bitIndex(16)];
            if (insets16 != null) {
                applySystemGestureInsets(insets16);
            }
            ContentInsets insets32 = contentInsetsArr[MatrixUtils.bitIndex(32)];
            if (insets32 != null) {
                applyMandatorySystemGestureInsets(insets32);
            }
            ContentInsets insets64 = contentInsetsArr[MatrixUtils.bitIndex(64)];
            if (insets64 != null) {
                applyTappableElementInsets(insets64);
            }
        }
    }

    public abstract void onCombined(ContentInsets systemBars);

    public void applySystemGestureInsets(ContentInsets insets) {
    }

    public void applyMandatorySystemGestureInsets(ContentInsets insets) {
    }

    public void applyTappableElementInsets(ContentInsets insets) {
    }

    public abstract void onPrimary(ContentInsets insets);
}
