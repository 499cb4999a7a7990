/*
 * When onInit fires, prepares the owning AppCompatActivity's delegate, passes the
 * "androidx:appcompat" key to its saved-state registry, then creates the delegate, in that order.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatLifecycleObserver implements ContextCallback {
    public final AppCompatActivity owner;

    public AppCompatLifecycleObserver(AppCompatActivity activity2) {
        this.owner = activity2;
    }

    @Override
    public final void onInit(Context context) {
        AppCompatActivity activity2 = this.owner;
        ActivityDelegate delegate = activity2.getDelegate();
        delegate.prepare();
        activity2.getSavedStateRegistry().a("androidx:appcompat");
        delegate.create();
    }
}
