package unnamed;

/** Work that an ActionRunner runs in the background; ActionRunner calls each kind's own method. */
public interface ScrollStateListener {
    // Font list work of ChildFontSelectListener: loads the categories' typefaces.
    default void onScrollStopped() {
    }

    // Font family work of FontFamilyUpdater: merges the downloaded family into the stored font list.
    default void onFontListChanged() {
    }
}
