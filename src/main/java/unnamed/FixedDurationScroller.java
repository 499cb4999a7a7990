package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolls always take 350 ms, whatever duration the caller asks for.
 */
public final class FixedDurationScroller extends Scroller {

    public final int mode;

    public FixedDurationScroller(Context context, Interpolator interpolator, int i) {
        super(context, interpolator);
        this.mode = i;
    }

    @Override // android.widget.Scroller
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        switch (this.mode) {
            case 0:
                super.startScroll(i, i2, i3, i4, 350);
                break;
            case 1:
                super.startScroll(i, i2, i3, i4, 350);
                break;
            case 2:
                super.startScroll(i, i2, i3, i4, 350);
                break;
            case 3:
                super.startScroll(i, i2, i3, i4, 350);
                break;
            default:
                super.startScroll(i, i2, i3, i4, 350);
                break;
        }
    }
}
