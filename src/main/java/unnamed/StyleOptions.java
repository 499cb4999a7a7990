/*
 * Mutable bag of style settings: sizes, offsets, colours, flags, timings and item indexes.
 * itemCount starts at 3 and linkedViewId at -1.
 */
package unnamed;

public final class StyleOptions {
    public int size;
    public int spacing;
    public int offsetLeft;
    public int offsetTop;
    public int offsetRight;
    public int offsetBottom;
    public int lineWidth;
    public float scale;
    public int baseColor;
    public int activeColor;
    public boolean interactive;
    public boolean autoHide;
    public boolean dynamic;
    public boolean fadeWhenIdle;
    public long duration;
    public long idleDelay;
    public int itemCount = 3;
    public int currentIndex;
    public int targetIndex;
    public int previousIndex;
    public int linkedViewId = -1;
    public Orientation orientation;
    public AnimationType animationType;
    public ToggleMode toggleMode;

    /**
     * Lazily fills a null animationType with NONE and stores it, so later reads of the field also
     * see NONE.
     */
    public final AnimationType getMode() {
        if (this.animationType == null) {
            this.animationType = AnimationType.NONE;
        }
        return this.animationType;
    }

    /**
     * Same lazy default for orientation, which becomes HORIZONTAL.
     */
    public final Orientation getOrientation() {
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }
}
