package unnamed;

/** Work that an ActionRunner runs in the background; ActionRunner calls each kind's own method. */
public interface ScrollStateListener {
    // Font list work of ChildFontSelectListener: loads the categories' typefaces.
    default void onScrollStopped() {
    }
}
