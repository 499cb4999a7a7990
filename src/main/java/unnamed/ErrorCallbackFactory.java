package unnamed;

/**
 * Target of an image that is only fetched ahead (into the image cache) for later use; the loaded
 * resource itself is not shown. kind tells which prefetch it is.
 */
public final class ErrorCallbackFactory extends SizeTarget {
    public final int kind;

    public ErrorCallbackFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void loadModel(Object resource, Filter2 transition) {
    }
}
