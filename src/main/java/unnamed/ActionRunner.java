package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs one piece of work off the main thread, then hands Boolean.TRUE to the callback on the main
 * thread (see CallbackRunnable). The work is one of the app's task objects, each of which names
 * its entry point differently; runAction picks it.
 */
public final class ActionRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    /** The work to run in the background. */
    public Object action;

    /** Receives the result on the main thread (a ResultCallback5 or ResultCallback). */
    public Object callback;

    /** Error receiver; the callers pass none. */
    public Object onError;

    public Boolean result = Boolean.FALSE;

    public Future future;

    public final void start() {
        future = executor.submit(new CallbackRunnable(this, 0));
    }

    /** Stops the work if it has not finished; the callback is then not delivered. */
    public final void cancel() {
        callback = null;
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    public final void runAction() {
        if (action instanceof FontFamilyUpdater) {
            ((FontFamilyUpdater) action).onFontListChanged();
        } else if (action instanceof ActionCallback3) {
            ((ActionCallback3) action).performAction();
        } else if (action instanceof DispatchListener) {
            ((DispatchListener) action).saveFontCatalog();
        } else if (action instanceof Analytics) {
            ((Analytics) action).applyTypefacesOrSave();
        } else if (action instanceof CharacterStylingState) {
            ((CharacterStylingState) action).execute();
        } else if (action instanceof BitmapFilterTask) {
            ((BitmapFilterTask) action).run();
        } else if (action instanceof Runnable) {
            ((Runnable) action).run();
        }
    }

    public final void deliverResult() {
        Object receiver = callback;
        if (receiver instanceof ResultCallback5) {
            ((ResultCallback5) receiver).onResult(result);
        } else if (receiver instanceof ResultCallback) {
            ((ResultCallback) receiver).onResult(result);
        }
    }
}
