/*
 * Supplies a view outline that is an oval spanning the view's full width and height; the shape
 * value is stored, but every value, 0 included, yields the same oval.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        switch (this.shape) {
            case 0:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                break;
            default:
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
                break;
        }
    }

    public final int shape;

    public CircleOutlineProvider(int shape) {
        super();
        this.shape = shape;
    }
}
