package unnamed;

/**
 * Passes download progress to the free-font fragment as a whole percentage.
 */
public final class DownloadProgressListener3 implements PageAppendListener,
        ActionCallback3 {
    public final FreeFontFragment fragment;

    public DownloadProgressListener3(FreeFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void performAction() {
        fragment.loadFreeFonts();
    }

    @Override
    public void onProgress(DownloadProgress downloadProgress) {

        AppUtils.logVerbose(FreeFontFragment.TAG, " PRDownloader onProgress " + downloadProgress);

        // The multiply is done in long arithmetic before dividing, e.g. 512 of 2048 bytes gives
        // 25. A totalBytes of 0, for an unknown length, reports 0.
        int per = downloadProgress.totalBytes > 0 ? (int) ((downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes) : 0;
        AppUtils.logInfo(FreeFontFragment.TAG, "PRDownloader onProgress: per" + per);

        fragment.updatePercentage(per);

    }

}
