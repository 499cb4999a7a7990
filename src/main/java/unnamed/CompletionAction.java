package unnamed;

/** Runs when a stream completes. */
public interface CompletionAction {
    void run();
}
