package unnamed;

/**
 * Options for one render: the viewport to draw the document into, in canvas pixels.
 */
public final class RenderParams {
    // Which set of options the caller starts from; SvgRenderer passes 2.
    public final int kind;
    public Bitmap2 viewArea;

    public RenderParams(int kind) {
        this.kind = kind;
    }
}
