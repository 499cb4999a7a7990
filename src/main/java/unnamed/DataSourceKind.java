package unnamed;

/**
 * Which form of a decoded image is written to the disk cache: the source data, the transformed
 * result, or nothing.
 */
public enum DataSourceKind {
    SOURCE,
    TRANSFORMED,
    NONE
}
