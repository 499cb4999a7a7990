package unnamed;

/** Draws the arrow of a tooltip built from TooltipParams. */
public interface ArrowDrawer {
}
