/*
 * Abstract RecyclerView.Adapter base that adds nothing to the framework adapter.
 */
package unnamed;

public abstract class SimpleRecyclerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
}
