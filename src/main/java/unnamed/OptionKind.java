package unnamed;

/**
 * Where a style rule came from; rules added through render options are removed again after the
 * render.
 */
public enum OptionKind {
    RenderOptions
}
