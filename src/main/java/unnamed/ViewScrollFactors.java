/*
 * Static pass-throughs to ViewConfiguration's scaled scroll factors, which the platform provides
 * from API level 26.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class ViewScrollFactors {
    public ViewScrollFactors() {
    }

    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }
}
