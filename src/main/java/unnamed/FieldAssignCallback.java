/*
 * Callback that stores the drawable it receives in the animator field of a CollageView2 and
 * returns null. Every mode value leads to the same assignment, so the mode does not change the
 * outcome.
 */
package unnamed;

public final class FieldAssignCallback implements ResultFunction {
    /**
     * Kept from construction, but each branch of the switch in invoke does the same thing.
     */
    public final int mode;
    public final CollageView2 owner;

    public FieldAssignCallback(CollageView2 collageView, int i) {
        this.mode = i;
        this.owner = collageView;
    }

    @Override
    public final Object invoke(Object drawable) {
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException if drawable is not a GradientShaderDrawable;
                // null is stored as is.
                this.owner.animator = (GradientShaderDrawable) drawable;
                return null;
            case 1:
                this.owner.animator = (GradientShaderDrawable) drawable;
                return null;
            default:
                this.owner.animator = (GradientShaderDrawable) drawable;
                return null;
        }
    }
}
