/*
 * Shows a menu as an AppCompat alert dialog and keeps the dialog and the menu in step. A list
 * click runs the menu item at that position. Closing this menu, or closing all menus, dismisses
 * the dialog. Dismissing the dialog tells the presenter that all menus are closing. Back and Menu
 * keys are tracked from down to up so they close the menu, and other keys are tried as menu
 * shortcuts.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenterCallback {
    public MenuBuilder menu;
    public androidx.appcompat.app.AlertDialog dialogHolder;
    /** The presenter that supplies the menu items shown in the dialog. */
    public MenuListPresenter listHolder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The list adapter is built lazily here, so the index in which matches the presenter's
        // item order.
        final MenuListPresenter adapter = this.listHolder;
        if (adapter.menuAdapter == null) {
            adapter.menuAdapter = new MenuListAdapter(adapter);
        }
        menu.performItemAction(adapter.menuAdapter.getItem(which), 0);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Only a close of this menu or of every menu dismisses the dialog. A close of some other
        // submenu leaves it open.
        if (allMenusAreClosing || menu == this.menu) {
            final androidx.appcompat.app.AppCompatDialog dialog = this.dialogHolder;
            if (dialog != null)
                dialog.dismiss();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Passes true so the presenter treats this dismissal as closing every menu.
        listHolder.onCloseMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        final MenuBuilder menu = this.menu;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
                // A first key-down only starts tracking. Repeats and a down without a dispatcher
                // state fall through to shortcut matching.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    final Window window = dialogHolder.getWindow();
                    if (window != null) {
                        final View decor = window.getDecorView();
                        if (decor != null) {
                            final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                            if (ds != null) {
                                ds.startTracking(event, this);
                                return true;
                            }
                        }
                    }
                } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    final Window window = dialogHolder.getWindow();
                    if (window != null) {
                        final View decor = window.getDecorView();
                        if (decor != null) {
                            final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                            // The menu closes only on an uncancelled up whose down was tracked
                            // here. An up with no matching down falls through to shortcut
                            // matching.
                            if (ds != null && ds.isTracking(event)) {
                                menu.close(true);
                                dialog.dismiss();
                                return true;
                            }
                        }
                    }
                }
                break;
        }

        // Menu shortcut matching
        return menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Returning false means this helper never handles submenu opening itself.
        return false;
    }

}
