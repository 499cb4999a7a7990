/*
 * Exposes an item's title and binds the item onto a BindTarget.
 */
package unnamed;

public interface ItemBinder {

    String getTitle();

    void bindItem(BindTarget target);
}
