/*
 * Passes an object and an int id straight to the MimePart constructor.
 */
package unnamed;

public final class ObjectIntHolder extends MimePart {
    public ObjectIntHolder(Object value, int id) {
        super(value, id);
    }
}
