/*
 * Function0 callback that calls reportFullyDrawn on the activity it holds and returns null.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class FullyDrawnReporter implements Function0 {
    public final ComponentActivity activity;

    public FullyDrawnReporter(ComponentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
