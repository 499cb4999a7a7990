/*
 * An immutable holder that keeps a MenuPopup, a MenuBuilder and an int index together as one
 * value.
 */
package unnamed;

public final class Triplet {
    public final MenuBuilder builder;
    public final int index;
    public final MenuPopup popup;

    public Triplet(MenuPopup menuPopup, MenuBuilder menuBuilder, int index) {
        this.popup = menuPopup;
        this.builder = menuBuilder;
        this.index = index;
    }
}
