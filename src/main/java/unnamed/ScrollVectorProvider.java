package unnamed;

import android.graphics.PointF;

public interface ScrollVectorProvider {

    // Scroll direction towards the given target position.
    PointF computeScrollVectorForPosition(int targetPosition);
}
