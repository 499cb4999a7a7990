package unnamed;

/** Dimensions of the RecyclerView library used by the drag helper. */
public final class RecyclerViewDimens {
    public static final int item_touch_helper_max_drag_scroll_per_frame = androidx.recyclerview.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
}
