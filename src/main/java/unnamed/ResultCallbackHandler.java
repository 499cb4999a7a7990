/*
 * Relays results to FontSearchFragment. A Boolean result is logged and, if the fragment's activity
 * is still valid, reported through onDownloadError(false). An index is posted to the tag list's
 * queue as a PageAppendRunnable.
 */
package unnamed;

public final class ResultCallbackHandler implements ResultCallback, DownloadProgressListener {
    public final FontSearchFragment owner;

    public ResultCallbackHandler(FontSearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onResult(Object result) {
        Boolean success = (Boolean) result;
        AppUtils.logInfo(FontSearchFragment.TAG, "Result was: " + success);
        if (ActivityUtils2.isValidActivity(this.owner.activity)) {
            this.owner.onDownloadError(false);
        }
    }

    @Override
    public final void onIndex(int itemIndex) {
        this.owner.tagRecyclerView.post(new PageAppendRunnable(itemIndex, 16, this));
    }
}
