package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helper to enable or disable app components on the fly.
 */
public abstract class PackageManagerHelper
{
    /**
     * Log tag shared by all messages from this helper.
     */
    public static final String TAG;

    static {
        TAG = LogTagFactory.tagWithPrefix("PackageManagerHelper");
    }

    /**
     * Enables or disables a component in the package manager.
     */
    public static void setComponentEnabled(Context context,
                                           Class klass,
                                           boolean enable)
    {
        setComponentEnabled(context, klass.getName(), enable);
    }

    // By name, for components whose class is not visible here (work-runtime's constraint proxies).
    public static void setComponentEnabled(Context context, String componentName, boolean enable)
    {

        try {
            // DONT_KILL_APP keeps the app process running after the component state changes.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, componentName),
                    enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            LogTagFactory.get()
                    .log(TAG, componentName + " " + (enable ? "enabled" : "disabled"));
        } catch (Exception e) {
            LogTagFactory.get().log(
                TAG,
                ListUtils.joinStrings(componentName,
                    " could not be ",
                    enable ? "enabled" : "disabled"),
            e);
        }
    }
}
