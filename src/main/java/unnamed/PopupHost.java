package unnamed;

/**
 * Owner of a popup that is told when the popup closes (DismissHandler kind 0).
 */
public interface PopupHost {
    void onPopupDismissed();
}
