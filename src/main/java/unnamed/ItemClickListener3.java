/*
 * Callback that receives a tapped catalog entry and its adapter position.
 */
package unnamed;

public interface ItemClickListener3 {

    void onItemClick(CatalogEntry catalogItem, int adapterPosition);
}
