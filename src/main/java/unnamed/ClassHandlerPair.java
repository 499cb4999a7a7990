/*
 * Holds a fixed pairing of a Class with a TypeHandler, both set once in the constructor.
 */
package unnamed;

public final class ClassHandlerPair {
    public final Class type;
    public final TypeHandler handler;

    public ClassHandlerPair(Class cls, TypeHandler handler) {
        this.type = cls;
        this.handler = handler;
    }
}
