/*
 * Holds a single integer resource id constant for view-tree lookups.
 */
package unnamed;

public abstract class ViewModelStoreOwnerIds {
	public static final int view_tree_view_model_store_owner = 2131366390;
}
