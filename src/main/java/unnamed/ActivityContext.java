/*
 * Abstract base that captures a BaseActivity as both its Activity and its Context, and creates a
 * PlaceholderFragment tracker and a Handler bound to the constructing thread's looper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public abstract class ActivityContext extends ActivityBase {

    public final Activity activity;
    public final Context context;
    public final Handler mainHandler;
    public final PlaceholderFragment tracker;

    public ActivityContext(BaseActivity a) {
        super();
        this.tracker = new PlaceholderFragment();
        this.mainHandler = new Handler();
        this.activity = a;
        this.context = a;
    }
}
