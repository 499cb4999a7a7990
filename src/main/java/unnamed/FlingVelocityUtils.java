/*
 * Static pass-throughs to ViewConfiguration's fling velocity limits scaled per input device, axis
 * and source. These ViewConfiguration overloads require API 34 or later.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingVelocityUtils {

	public static int getMaxFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
		return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
	}

	public static int getMinFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
		return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
	}
}
