/*
 * A subclass of DrawableResource that only passes its value to the parent constructor.
 */
package unnamed;

public final class ValueWrapper2 extends DrawableResource {
    public ValueWrapper2(Object value) {
        super(value);
    }
}
