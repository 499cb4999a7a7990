/*
 * Reads a named property as a PrivilegedAction: source 0 reads a java.security.Security property,
 * and any other value reads a system property. Either lookup returns null when the property is
 * unset.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyAction implements PrivilegedAction {
    public final int source;
    public final String key;

    public PropertyAction(String propertyName, int i) {
        source = i;
        key = propertyName;
    }

    @Override // java.security.PrivilegedAction
    public final Object run() {
        switch (source) {
            case 0:
                return Security.getProperty(key);
            default:
                return System.getProperty(key);
        }
    }
}
