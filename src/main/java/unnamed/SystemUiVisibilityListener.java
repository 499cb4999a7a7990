/*
 * Watches system UI visibility changes and, when the fullscreen flag is off, schedules a delayed
 * runnable that is given this listener, which holds the activity and its decor view.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;
    public final View decorView;

    public SystemUiVisibilityListener(Activity activity, View view) {
        this.activity = activity;
        this.decorView = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int i) {
        // Fullscreen flag cleared: schedule a re-apply after a short delay.
        if ((i & 4) == 0) {
            // Handler() binds to the calling thread's Looper; the runnable, built with selector
            // 13, runs 500 ms later.
            new Handler().postDelayed(new SwitchRunnable(this, 13), 500);
        }
    }
}
