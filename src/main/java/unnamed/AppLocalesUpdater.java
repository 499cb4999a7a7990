/*
 * Runs one of three jobs picked by the action code given at construction, against the given
 * context. Action 0 does a one-time sync of per-app locales on Android 13 and newer: it reads the
 * app's locales, sets them from the tag ScreenUtils returns only if the list is empty, and then
 * enables the AppLocalesMetadataHolderService component so the sync is skipped later. On every SDK
 * level it then sets the shared AppLocaleManager.initialized flag. Action 1 moves action 2 onto a
 * background thread, and any other action hands the context to ActivityUtils.dispatch.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppLocalesUpdater implements Runnable {
    /**
     * 0 selects the locale sync, 1 schedules action 2 in the background, and any other value
     * dispatches directly.
     */
    public final int action;
    public final Context context;

    public AppLocalesUpdater(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override
    public final void run() {
        int i = this.action;
        Context context = this.context;
        switch (i) {
            case 0:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager's enabled state, so an already enabled component marks
                    // the sync as done and skips straight to setting the flag.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        // Read the current application locales from the first live manager's locale service
                        AppLocales appLocales;
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            Object systemService = null;
                            // The set holds weak references, so cleared entries and managers with
                            // no context are skipped, and the loop stops at the first manager
                            // whose context yields the locale service.
                            Iterator iterator = AppLocaleManager.activeManagers.iterator();
                            while (iterator.hasNext()) {
                                AppLocaleManager manager = (AppLocaleManager) ((WeakReference) iterator.next()).get();
                                if (manager == null) {
                                    continue;
                                }
                                Context managerContext = ((AppLocaleManagerImpl) manager).context;
                                if (managerContext == null) {
                                    continue;
                                }
                                systemService = managerContext.getSystemService("locale");
                                break;
                            }
                            if (systemService != null) {
                                LocaleList localeList = LocaleManagerHelper.getApplicationLocales(systemService);
                                appLocales = new AppLocales(new LocaleListWrapper(localeList));
                            } else {
                                appLocales = AppLocales.EMPTY;
                            }
                        } else {
                            appLocales = AppLocaleManager.requestedLocales;
                            if (appLocales == null) {
                                appLocales = AppLocales.EMPTY;
                            }
                        }
                        // An empty list means the system holds no app locales yet, so the
                        // ScreenUtils tag for this context is converted into a LocaleList and
                        // written through the platform locale service.
                        if (appLocales.wrapper.localeList.isEmpty()) {
                            String localeTag = ScreenUtils.getLocaleTag(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerHelper.setApplicationLocales(systemService, LocaleTagConverter.toLocaleList(localeTag));
                            }
                        }
                        // Sets the enabled state with flag 1, which is DONT_KILL_APP, so the app
                        // process keeps running; the check above then skips this block on later
                        // runs.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                AppLocaleManager.initialized = true;
                return;
            case 1:
                // The pool has no core threads, at most one thread and zero keep-alive, so action
                // 2 runs on one thread that ends once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new AppLocalesUpdater(context, 2));
                return;
            default:
                DispatchExecutor dispatchExecutor = new DispatchExecutor(1);
                AppCallbackHandler appCallbackHandler = ActivityUtils.callback;
                // Passes a new DispatchExecutor, the shared ActivityUtils callback and false to
                // the dispatch.
                ActivityUtils.dispatch(context, dispatchExecutor, appCallbackHandler, false);
                return;
        }
    }
}
