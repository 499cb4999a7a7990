package unnamed;

/**
 * A drop-down list popup that a touch on its anchor can be forwarded to.
 */
public interface ShowablePopup {
    boolean isShowing();

    void dismiss();

    PopupListView getListView();
}
