package unnamed;

import android.view.ScaleGestureDetector;

/**
 * Scale detector listener of the single-photo collage (kind 1). The view zooms the photo itself in
 * onTouchEvent (touchMode 2); this listener marks the pinch so a drag does not start while two
 * fingers are down.
 */
public final class CollageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PatternCanvasView view;
    public final int kind;

    public CollageScaleListener(PatternCanvasView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.view.touchMode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return true;
    }
}
