package unnamed;

/**
 * Run when a job completes or is cancelled, with the cause (null on normal completion).
 */
public interface CancelCallback {
    void invoke(Throwable cause);
}
