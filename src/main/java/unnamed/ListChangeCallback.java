package unnamed;

/**
 * Progress of a paged list: a page request is under way, or the
 * load failed.
 */
public interface ListChangeCallback {
    void onProgressChanged(int progress);

    void onFailure(String message);
}
