package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the icon picker's lists (icons, files): holds the click listener and the data the list
 * shows, read by the shared click and search handlers.
 */
public abstract class FragmentHolder2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Receives item clicks; each list sets the listener type its handler expects. */
    public Object listener;
    /** The files a file list shows (a List of java.io.File). */
    public Object files;
    /** The icons an icon list shows. */
    public IconPickerData iconData;
}
