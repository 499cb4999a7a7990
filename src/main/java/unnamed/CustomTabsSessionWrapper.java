/*
 * Passes a custom tabs service binder and component name unchanged to CustomTabsSessionBase,
 * adding no behaviour.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionWrapper extends CustomTabsSessionBase {

    public CustomTabsSessionWrapper(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
