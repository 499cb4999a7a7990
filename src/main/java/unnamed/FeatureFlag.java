/*
 * Each flag adds itself to the static registry when constructed. Subclasses decide isEnabled,
 * while isAllowedInBuild checks the key against AllowedFlags.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

/**
 * Feature flag identified by a key; every instance registers itself in a shared set.
 */
public abstract class FeatureFlag implements Checkable {
    public static final HashSet registry = new HashSet();
    public final String name;
    public final String key;

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        registry.add(this);
    }

    public abstract boolean isEnabled();

    public boolean isAllowedInBuild() {
        boolean allowed = false;
        HashSet allowedKeys = AllowedFlags.ITEMS;
        if (allowedKeys.contains(this.key)) {
            allowed = true;
        } else {
            String buildType = Build.TYPE;
            // A key suffixed with :dev counts only on eng or userdebug builds. For example, key
            // beta passes on a userdebug build when the set holds beta:dev, but on a user build it
            // needs beta itself.
            boolean userOrEng = "eng".equals(buildType) || "userdebug".equals(buildType);
            if (userOrEng && allowedKeys.contains(this.key + ":dev")) {
                allowed = true;
            }
        }
        return allowed;
    }
}
