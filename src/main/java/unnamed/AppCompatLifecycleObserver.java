package unnamed;

import android.content.Context;

public final class AppCompatLifecycleObserver implements ContextCallback {
    public final Activity2 owner;

    public AppCompatLifecycleObserver(Activity2 activity2) {
        this.owner = activity2;
    }

    @Override
    public final void onInit(Context context) {
        Activity2 activity2 = this.owner;
        ActivityDelegate delegate = activity2.getDelegate();
        delegate.prepare();
        // Done after prepare and before create, so the delegate can read back state saved under
        // this key.
        activity2.getSavedStateRegistry().a("androidx:appcompat");
        delegate.create();
    }
}
