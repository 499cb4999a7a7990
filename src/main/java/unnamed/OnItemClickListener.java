/*
 * Callback reporting a clicked item's position and its associated data object.
 */
package unnamed;

public interface OnItemClickListener {
    void onItemClick(int position, Object data);
}
