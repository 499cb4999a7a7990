/*
 * Logs a PRDownloader pause message under the tag of a font screen chosen by mode: 0 uses
 * FreeFontFragment, 1 uses FontCategoryFragment and any other value uses FontSearchFragment.
 */
package unnamed;

public final class DownloadPauseTask {
    public final int mode;

    public DownloadPauseTask(int i) {
        this.mode = i;
    }

    public final void pauseDownload() {
        switch (this.mode) {
            case 0:
                AppUtils.logVerbose(FreeFontFragment.TAG, " PRDownloader onPause");
                return;
            case 1:
                AppUtils.logVerbose(FontCategoryFragment.TAG, " PRDownloader onPause");
                return;
            default:
                AppUtils.logVerbose(FontSearchFragment.TAG, " PRDownloader onPause");
                return;
        }
    }
}
