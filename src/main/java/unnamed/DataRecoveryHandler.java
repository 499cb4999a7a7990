package unnamed;

/**
 * Decides what to do when stored data turns out unreadable.
 */
public interface DataRecoveryHandler {
    Object applyFunction(DataReadError error);
}
