package unnamed;

/** Ids of the RecyclerView library that the drag helper tags its views with. */
public final class RecyclerViewIds {
    public static final int item_touch_helper_previous_elevation = androidx.recyclerview.R.id.item_touch_helper_previous_elevation;
}
