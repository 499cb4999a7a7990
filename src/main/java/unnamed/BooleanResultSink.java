package unnamed;

/**
 * Told that the work with this id finished, and whether it must be rescheduled.
 */
public interface BooleanResultSink {
    void onResult(String workSpecId, boolean needsReschedule);
}
