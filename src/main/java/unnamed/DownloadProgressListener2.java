package unnamed;

/**
 * Relays download progress and retry actions to the font category screen.
 */
public final class DownloadProgressListener2 implements PageAppendListener, ActionCallback3 {
    public final FontCategoryFragment owner;

    public DownloadProgressListener2(FontCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void performAction() {
        this.owner.fetchCategories();
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        AppUtils.logVerbose(FontCategoryFragment.TAG, " PRDownloader onProgress " + progress);

        // Multiplying by 100L keeps the maths in long so large files don't overflow; for example
        // 5,000,000 of 20,000,000 bytes gives 25. A totalBytes of 0, for an unknown length,
        // reports 0.
        int per = progress.totalBytes > 0 ? (int) ((progress.currentBytes * 100L) / progress.totalBytes) : 0;

        AppUtils.logInfo(FontCategoryFragment.TAG, "PRDownloader onProgress: per" + per);
        owner.updatePercentage(per);
    }
}
