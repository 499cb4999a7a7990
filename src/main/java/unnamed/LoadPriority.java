package unnamed;

/**
 * How soon an image request runs against the others in the loader's queue, most urgent first.
 */
public enum LoadPriority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
