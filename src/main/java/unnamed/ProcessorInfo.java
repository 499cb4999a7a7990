package unnamed;

/**
 * Holds the processor count, read once when the class is loaded.
 */
public abstract class ProcessorInfo {

    // Number of processors available to the runtime
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
