/*
 * Margin layout params that add a gravity and an offset value for each child. The copy constructor
 * carries over gravity but not offset, so a copied offset starts at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity = 0;
    public int offset;

    public MarginLayoutParams(int width, int height) {
        super(width, height);
    }

    public MarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginLayoutParams(MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.gravity = marginLayoutParams.gravity;
    }

    public MarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
