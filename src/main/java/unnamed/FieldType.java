/*
 * Enum of field shapes with a list flag; only VECTOR and PACKED_VECTOR set it.
 */
package unnamed;

public enum FieldType {
    SCALAR(false),  VECTOR(true),  PACKED_VECTOR(true),  MAP(false);

    private final boolean isList;

    FieldType(boolean isRepeated) {
        this.isList = isRepeated;
    }

    public boolean isList() {
        return this.isList;
    }
}
