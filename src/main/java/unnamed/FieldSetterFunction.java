/*
 * Stores the drawable given to invoke into the owner's footerMenu field and returns null. The kind
 * chosen at construction selects a switch case, and every case performs the same assignment.
 */
package unnamed;

public final class FieldSetterFunction implements ResultFunction {
    public final int kind;
    public final PatternCanvasView owner;

    public FieldSetterFunction(PatternCanvasView pat, int kind) {
        this.kind = kind;
        owner = pat;
    }

    @Override
    public final Object invoke(Object drawable) {
        switch (kind) {
            case 0:
                owner.footerMenu = (GradientShaderDrawable) drawable;
                return null;
            case 1:
                owner.footerMenu = (GradientShaderDrawable) drawable;
                return null;
            default:
                owner.footerMenu = (GradientShaderDrawable) drawable;
                return null;
        }
    }
}
