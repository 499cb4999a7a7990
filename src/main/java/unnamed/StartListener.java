package unnamed;

/**
 * Told when a file download starts or resumes.
 */
public interface StartListener {
    void onStartOrResume();
}
