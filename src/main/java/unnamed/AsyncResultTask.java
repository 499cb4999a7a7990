/*
 * Holds the single outcome of a computation, either a value or an error inside an ImageResult, and
 * hands it to success or failure callbacks on the main thread. The Callable constructor either
 * runs the callable inline or submits it to the shared pool through a ResultFutureTask linked to
 * this task. The LottieComposition constructor finishes the task at once. setResult stores the
 * outcome and triggers notifyListeners, directly when already on the main thread or through a post
 * to the main-looper handler. Callbacks registered after the outcome exists are called
 * immediately, so late listeners still see it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncResultTask {
    /**
     * Shared by every task; threads come from Lottie's thread factory, and the cached pool reuses
     * idle threads.
     */
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new com.airbnb.lottie.utils.LottieThreadFactory());

    /**
     * Insertion-ordered sets, so a callback equal to one already added is kept once and callbacks
     * run in the order they were added.
     */
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;
    public final Handler handler;
    /**
     * Volatile so a value stored on a worker thread is visible to the main thread and to listener
     * registration; null means the task has not finished.
     */
    public volatile ImageResult result;

    public final synchronized void addSuccessListener(ResultCallback sh) {
        ImageResult current = result;
        if (current != null) {
            Object value = current.value;
            if (value != null) {
                sh.onResult(value);
            }
        }
        successListeners.add(sh);
    }

    public final synchronized void addFailureListener(ResultCallback sh) {
        ImageResult current = result;
        if (current != null) {
            Throwable error = current.error;
            if (error != null) {
                sh.onResult(error);
            }
        }
        failureListeners.add(sh);
    }

    public final void notifyListeners() {
        ImageResult th = result;
        if (th == null) {
            return;
        }

        Object value = th.value;
        if (value != null) {
            synchronized (this) {
                // The copy lets a callback add listeners while the loop runs; iterating the live
                // set would throw ConcurrentModificationException, because the lock is reentrant
                // on the same thread.
                ArrayList<ResultCallback> listeners = new ArrayList<>(successListeners);
                for (ResultCallback listener : listeners) {
                    listener.onResult(value);
                }
            }
        } else {
            final Throwable error = th.error;
            synchronized (this) {
                ArrayList<ResultCallback> listeners = new ArrayList<>(failureListeners);
                // An error with no failure listener is only logged and never thrown.
                if (listeners.isEmpty()) {
                    com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", error);
                    return;
                }
                for (ResultCallback listener : listeners) {
                    listener.onResult(error);
                }
            }
        }
    }

    public final void setResult(ImageResult result) {
        // A second call throws, so a task completes once and its listeners fire once per
        // completion path.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        } else {
            this.result = result;
            if (Looper.myLooper() == Looper.getMainLooper()) {
                notifyListeners();
            } else {
                // Off the main thread, delivery is posted to the main-looper handler instead of
                // running on the calling thread.
                DelayedRunnable3 runnable = new DelayedRunnable3(this, 16);
                handler.post(runnable);
            }
        }
    }

    public AsyncResultTask(Callable callable, boolean immediate) {
        successListeners = new LinkedHashSet(1);
        failureListeners = new LinkedHashSet(1);
        handler = new Handler(Looper.getMainLooper());
        result = null;
        if (immediate) {
            try {
                // Immediate mode runs the callable on the constructing thread; any throwable,
                // including a failed cast of its result, becomes an error result.
                setResult((ImageResult) callable.call());
            } catch (final Throwable throwable) {
                setResult(new ImageResult(throwable));
            }
        } else {
            ResultFutureTask futureTask = new ResultFutureTask(callable);
            // The link back to this task is set before the future is submitted, so it exists
            // before the task can run.
            futureTask.listener = this;
            EXECUTOR.execute(futureTask);
        }
    }

    public AsyncResultTask(com.airbnb.lottie.LottieComposition state) {
        successListeners = new LinkedHashSet(1);
        failureListeners = new LinkedHashSet(1);
        handler = new Handler(Looper.getMainLooper());
        result = null;
        setResult(new ImageResult(state));
    }
}
