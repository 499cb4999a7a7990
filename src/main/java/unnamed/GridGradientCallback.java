package unnamed;

/**
 * Receives the gradient built for the grid collage's background (kind 0 linear, 1 radial,
 * 2 sweep) and keeps it on the view, which draws it into its background bitmap.
 */
public final class GridGradientCallback implements ResultFunction {
    public final GridCollageView view;
    public final int kind;

    public GridGradientCallback(GridCollageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object gradient) {
        this.view.gradientDrawable = (GradientShaderDrawable) gradient;
        return null;
    }
}
