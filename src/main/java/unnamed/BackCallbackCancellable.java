/*
 * Undoes a back-press callback registration. cancel removes the callback from the dispatcher's
 * list and clears the dispatcher's current callback if it is this one. It then drops this handle
 * from the callback's cancellables, runs the enabled-changed hook once and clears it.
 */
package unnamed;

public final class BackCallbackCancellable implements Cancelable {
    public final androidx.activity.b dispatcher;
    public final BackPressedCallback callback;

    public BackCallbackCancellable(androidx.activity.b dispatcher, BackPressedCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        androidx.activity.b dispatcher = this.dispatcher;
        dispatcher.b.remove(this.callback);
        // Without this, the dispatcher would keep pointing at a callback that is no longer
        // registered.
        if (Logger.areEqual(dispatcher.c, this.callback)) {
            dispatcher.c = null;
        }
        BackPressedCallback callback = this.callback;
        callback.cancellables.remove(this);
        Function0 enabledChangedCallback = callback.enabledChangedCallback;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
        callback.enabledChangedCallback = null;
    }
}
