/*
 * Scroller whose startScroll ignores the duration it is given and always animates over 350 ms.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {

    public final int mode;

    public FixedDurationScroller(Context context, Interpolator interpolator, int i) {
        super(context, interpolator);
        this.mode = i;
    }

    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Every value of mode, including unknown ones, takes the same 350 ms path, so mode does
        // not change the result.
        switch (this.mode) {
            case 0:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
            case 1:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
            case 2:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
            case 3:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
            default:
                super.startScroll(startX, startY, dx, dy, 350);
                break;
        }
    }
}
