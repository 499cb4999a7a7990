/*
 * Runs a deferred check on FontDownloadFragment2 chosen by action. Action 0 compares the font list
 * JSON saved in SessionManager with the fragment's lastJson and refreshes the fragment when they
 * differ. Any other value takes the keyword branch.
 */
package unnamed;

public final class UpdateRunnable implements Runnable {
    public final int action;
    public final FontDownloadFragment2 target;

    public UpdateRunnable(FontDownloadFragment2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FontDownloadFragment2 scope = this.target;
                // The check is skipped during the first load. An empty saved JSON or a null
                // lastJson also leaves everything unchanged, so lastJson must already be set
                // before a change can be detected.
                if (!scope.firstLoad) {
                    SessionManager sessionManager = SessionManager.getInstanceE();
                    String fontListJson = sessionManager.getFontListJson();
                    if (!fontListJson.isEmpty()) {
                        String previousJson = scope.lastJson;
                        if (previousJson != null && !previousJson.equals(fontListJson)) {
                            scope.lastJson = fontListJson;
                            scope.refreshIfNeeded();
                        }
                    }
                }
                break;
            default:
                FontDownloadFragment2 fragment = this.target;
                String keyword = fragment.searchKeyword;
                if (keyword != null && !keyword.isEmpty() && fragment.emptyView != null) {
                    fragment.getClass();
                }
                break;
        }
    }
}
