package unnamed;

/**
 * What the eraser settings panels ask of the eraser screen beyond the edits they send to it (they
 * cast it to EraserFragment for those): open the store page, the upgrade screen, or a support
 * email.
 */
public interface PlayStoreCallbacks {
    void openPlayStore();

    void openSignUp();

    void showSupportDialog(int type, String title);
}
