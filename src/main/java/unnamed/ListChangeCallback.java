package unnamed;

/**
 * Progress of a paged list: a page request is under way, the progress row shows or hides, or the
 * load failed.
 */
public interface ListChangeCallback {
    void onProgressChanged(int progress);

    void setProgressVisible(boolean visible);

    void onFailure(String message);
}
