/*
 * Comparator that orders NodeInfoCompat objects by their bounds: top ascending, then left, then
 * bottom ascending, then right. For left and right the order is reversed when isRtl is set. rectA
 * and rectB are scratch rects filled on each call, so one comparator must not run compares from
 * two threads at once.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect rectA;
    public final Rect rectB;
    public final boolean isRtl;
    public final BoundsProvider host;

    public RectPositionComparator(final boolean isRtl, final BoundsProvider host) {
        super();
        this.rectA = new Rect();
        this.rectB = new Rect();
        this.isRtl = isRtl;
        this.host = host;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        final NodeInfoCompat nodeInfoCompat = (NodeInfoCompat) o;
        final NodeInfoCompat nodeInfoCompat2 = (NodeInfoCompat) o2;
        // The getClass calls only act as null checks: a null host throws NullPointerException
        // before any bounds are read.
        DispatchAdapter h2 = (DispatchAdapter) this.host;
        h2.getClass();
        nodeInfoCompat.getBounds(this.rectA);
        h2.getClass();
        nodeInfoCompat2.getBounds(this.rectB);
        final int top = this.rectA.top;
        final int top2 = this.rectB.top;
        int n2 = -1;
        if (top < top2) {
            return -1;
        }
        if (top > top2) {
            return 1;
        }
        final int left = this.rectA.left;
        final int left2 = this.rectB.left;
        final boolean isRtl = this.isRtl;
        // Example: left 10 against 40 returns -1 when isRtl is false but 1 when it is true, so in
        // RTL the node further right sorts first.
        if (left < left2) {
            if (!isRtl) {
                n2 = -1;
            } else {
                n2 = 1;
            }
            return n2;
        }
        if (left > left2) {
            // n2 is still -1 here, so RTL returns -1 and LTR returns 1.
            if (!isRtl) {
                n2 = 1;
            }
            return n2;
        }
        final int bottom = this.rectA.bottom;
        final int bottom2 = this.rectB.bottom;
        if (bottom < bottom2) {
            return -1;
        }
        if (bottom > bottom2) {
            return 1;
        }
        final int right = this.rectA.right;
        final int right2 = this.rectB.right;
        if (right < right2) {
            if (!isRtl) {
                n2 = -1;
            } else {
                n2 = 1;
            }
            return n2;
        }
        if (right > right2) {
            if (!isRtl) {
                n2 = 1;
            }
            return n2;
        }
        // Identical bounds compare as equal.
        return 0;
    }
}
