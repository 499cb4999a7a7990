/*
 * Holds two Class values and a ResourceDecoder unchanged; the first constructor argument goes to
 * keyClass and the second to factory.
 */
package unnamed;

public final class ClassBinding {
    public final Class factory;
    public final Class keyClass;
    public final ResourceDecoder valueClass;

    public ClassBinding(Class cls, Class cls2, ResourceDecoder resourceDecoder) {
        this.keyClass = cls;
        this.factory = cls2;
        this.valueClass = resourceDecoder;
    }
}
