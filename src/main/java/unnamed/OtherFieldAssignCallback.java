/*
 * Callback that stores the drawable it receives in the touchHelper field of a PatternView and
 * returns null. Every mode value leads to the same assignment, so the mode does not change the
 * outcome.
 */
package unnamed;

public final class OtherFieldAssignCallback implements ResultFunction {
    /**
     * Kept from construction, but each branch of the switch in invoke does the same thing.
     */
    public final int mode;
    public final PatternView owner;

    public OtherFieldAssignCallback(PatternView patternView, int i) {
        this.mode = i;
        this.owner = patternView;
    }

    @Override
    public final Object invoke(Object drawable) {
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException if drawable is not a GradientShaderDrawable;
                // null is stored as is.
                this.owner.touchHelper = (GradientShaderDrawable) drawable;
                return null;
            case 1:
                this.owner.touchHelper = (GradientShaderDrawable) drawable;
                return null;
            default:
                this.owner.touchHelper = (GradientShaderDrawable) drawable;
                return null;
        }
    }
}
