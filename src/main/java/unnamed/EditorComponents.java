/*
 * Plain holder that groups editor helpers and three DrawFrame slots in public fields, with no
 * behavior of its own.
 */
package unnamed;

public final class EditorComponents {
    public DownloadCallback2 downloadCallback;
    public ScaleAnimationHolder scaleAnimationHolder;
    public EditorSettings settings;
    public LayoutHelper layoutHelper;
    public GestureTools gestureTools;
    public CoHandler coHandler;
    public CardAnimator cardAnimator;

    public DrawFrame primaryFrame;
    public DrawFrame secondaryFrame;
    public DrawFrame tertiaryFrame;

}
