/*
 * Enum with two storage targets, INTERNAL and EXTERNAL.
 */
package unnamed;

public enum StorageLocation {
    INTERNAL, EXTERNAL
}
