package unnamed;

/**
 * Stores the received drawable into the owner's touchHelper field; every mode does the same.
 */
public final class OtherFieldAssignCallback implements ResultFunction {
    public final int mode;
    public final PatternView owner;

    public OtherFieldAssignCallback(PatternView patternView, int i) {
        this.mode = i;
        this.owner = patternView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException if obj is not a GradientShaderDrawable;
                // null is stored as is.
                this.owner.touchHelper = (GradientShaderDrawable) obj;
                return null;
            case 1:
                this.owner.touchHelper = (GradientShaderDrawable) obj;
                return null;
            default:
                this.owner.touchHelper = (GradientShaderDrawable) obj;
                return null;
        }
    }
}
