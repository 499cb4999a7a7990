/*
 * A RequestHandler subclass whose constructor passes both AlgorithmIdentifier values and the
 * listener unchanged to the superclass, and which overrides handle for ImageLoader2 input.
 */
package unnamed;

public final class NullRequestHandler extends RequestHandler {
    public NullRequestHandler(AlgorithmIdentifier algorithmIdentifier, AlgorithmIdentifier otherIdentifier, ChildFontSelectListener listener) {
        super(algorithmIdentifier, otherIdentifier, listener);
    }

    @Override // unnamed.RequestHandler
    public final ActivityCallbackHandler handle(ImageLoader2 imageLoader2) {
        NullChecks.checkNotNull(imageLoader2);
        throw null;
    }
}
