package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Delayed action of hovering over a cascading menu item: the menu opened after the hovered one
 * is closed, and the item's own submenu, if it has one, is opened.
 */
public final class HoverRunnable implements Runnable {
    public final TypedValueWrapper owner;
    public final Triplet next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;
    public final int kind;

    public HoverRunnable(TypedValueWrapper owner, Triplet next, MenuItemImpl item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.builder.close(false);
        }
        // 4 keeps the parent menu open while the submenu opens.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
