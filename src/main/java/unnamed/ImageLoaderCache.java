/*
 * Pairs an untyped target with a boolean flag. Each method casts target to the type it needs, so
 * an instance only suits the methods that match the object it was built with. The flag has a
 * different role in each method. It picks the error path in showLoadError and is the fallback
 * answer in matchesSequence. It guards against re-entry in recycleSafely and onCloseMenu, turns
 * logging off in logBillingEvent, and suppresses the work in onResult.
 */
package unnamed;

import android.os.Handler;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.internal.play_billing.zzhe;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class ImageLoaderCache implements ResultCallback5, MenuCallback {

    public boolean failed;
    public Object target;

    public ImageLoaderCache(Object target) {
        this.target = target;
    }

    public ImageLoaderCache(Object target, boolean failed) {
        this.target = target;
        this.failed = failed;
    }

    public ImageLoaderCache(DefaultHandlerConfig config, boolean failed) {
        // Delegates to the Object constructor, then sets the flag.
        this(config);
        this.failed = failed;
    }

    public ImageLoaderCache(boolean failed, String target) {
        this.failed = failed;
        this.target = target;
    }

    public static void logProgressHidden() {
        Logger.log("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity",
                "compressingImageHideProgressBar:  ");
    }

    public void showLoadError() {
        ObBgRemoverMainActivity activity = (ObBgRemoverMainActivity) target;
        activity.hideProgressDialog();

        // When the flag is false, a no-image message goes through the activity callback and the
        // activity closes. When it is true, the activity stays open, shows a snackbar and resets
        // to its initial state.
        if (!failed) {
            ActivityCallback callback = activity.callback;
            if (callback != null) {
                callback.onShowMessage(activity.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoImage));
            }
            activity.finish();
        } else {
            activity.showSnackbar(activity.getResources().getString(BgRemoverStrings.obBgRemoverErrorSomethingWrongText));
            activity.resetToInitialState();
        }
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean matchesSequence(CharSequence sequence, int index) {
        // index may equal the length: for a length of 5, index 5 passes and index 6 throws.
        if (sequence == null || index < 0 || sequence.length() - index < 0) {
            throw new IllegalArgumentException();
        }
        DefaultHandlerConfig matcherImpl = (DefaultHandlerConfig) target;
        if (matcherImpl == null) {
            return isFailed();
        }
        // A result of 0 means a match and 1 means no match. Any other value, or a null matcher,
        // falls back to the flag.
        int result = matcherImpl.evaluate(sequence, index);
        if (result == 0) {
            return true;
        } else if (result != 1) {
            return isFailed();
        } else {
            return false;
        }
    }

    public synchronized void recycleSafely(Resource resource, boolean forceOnHandler) {
        // The flag is true while a recycle is running, so a recycle started from inside
        // resource.recycle() is posted to the Handler as message 1 instead of running nested. The
        // lock is reentrant, so the same thread can get here.
        if (this.failed || forceOnHandler)  {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        } else {
            this.failed = true;
            resource.recycle();
            this.failed = false;
        }
    }

    public void logBillingEvent(Object event) {
        if (this.failed) {
            android.util.Log.w("BillingLogger", "Skipping logging since initialization failed.");
        } else {
            // Any Throwable from sending is caught and only logged.
            try {
                ((Transport) this.target).send(Event.ofData(event));
            } catch (Throwable e) {
                android.util.Log.w("BillingLogger", "logging failed.");
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (failed) {
            return;
        }
        // The guard is set before popups are dismissed, so a nested onCloseMenu caused by
        // dismissing them returns early.
        failed = true;
        ((MenuTarget) target).decorToolbar.toolbar.dismissPopupMenus();
        ((MenuTarget) target).windowCallback.onPanelClosed(108, menu);
        failed = false;
    }

    @Override
    public void onResult(Object result) {
        Boolean value = (Boolean) result;
        if (!failed) {
            EditorFragment script = (EditorFragment) target;
            // The Boolean result is not used; the task is posted only while the activity is valid
            // and the fragment is attached.
            if (AppUtils.isContextValid(script.activity12) && script.isAdded()) {
                script.activity12.runOnUiThread(new BackgroundTask(script, 10));
            }
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        ((MenuTarget) target).windowCallback.onMenuOpened(108, subMenu);
        // Always reports the submenu as handled.
        return true;
    }

    public ImageLoaderCache() {
    }
}
