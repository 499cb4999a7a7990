package unnamed;

/**
 * State of an action menu presenter: its menu, the view the overflow opens from, the overflow
 * popup that is open or waits to open, the open submenu and who hears about menu changes.
 */
public final class MenuHolder {
    public MenuBuilder menu;
    public MenuBuilder menuBuilder;
    public Object anchorView;
    public MenuPanel openedPanel;
    public MenuPanel pendingPanel;
    public int openSubMenuId;
    public MenuPresenterCallback callback;
}
