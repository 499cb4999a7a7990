package unnamed;

/**
 * Content received by a view (pasted, dropped or inserted), as the content receivers pass it on.
 * The wrapped ContentInfo is read through info and converted back through wrapper.
 */
public final class ContentPayload {
    public final TypedValueWrapper wrapper;
    public final ContentInfoAccess info;

    public ContentPayload(TypedValueWrapper wrapper) {
        this.wrapper = wrapper;
        this.info = wrapper;
    }

    @Override
    public String toString() {
        return wrapper.toString();
    }
}
