/*
 * Target base class that always asks for Integer.MIN_VALUE as both width and height. It checks
 * that pair with Tracing.isValidSize before handing it to the callback.
 */
package unnamed;

/**
 * Base target that asks for the original size.
 */
public abstract class SizeTarget extends RequestTargetBase {
    public final int width;
    public final int height;

    public SizeTarget() {
        // Integer.MIN_VALUE stands for the original size
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
    }


    @Override
    public final void setCallback(ResourceCallback cb) {
        int width = this.width;
        int height = this.height;
        // Throws IllegalArgumentException when the pair fails the check; otherwise the callback
        // receives the size at once.
        if (!Tracing.isValidSize(width, height)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + width
                            + " and height: "
                            + height
                            + ", either provide dimensions in the constructor or call override()");
        }
        cb.setSize(width, height);
    }

    /**
     * Transitions are ignored.
     */
    @Override
    public final void setTransition(ResourceCallback transition) {
    }
}
