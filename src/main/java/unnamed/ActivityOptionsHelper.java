/*
 * Static helper that returns a fresh ActivityOptions built by ActivityOptions.makeBasic().
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
