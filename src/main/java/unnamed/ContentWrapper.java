/*
 * ContentHolder subclass whose getSelf returns this same instance as its PipelineResult.
 */
package unnamed;

public final class ContentWrapper extends ContentHolder {
    @Override
    public final PipelineResult getSelf() {
        return this;
    }

    public ContentWrapper(LayoutParams layoutParams) {
        super(layoutParams);
    }
}
