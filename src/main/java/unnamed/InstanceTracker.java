/*
 * Adds each new instance to one shared static set on construction.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceTracker {

    public static final HashSet instances = new HashSet();

    public InstanceTracker() {
        instances.add(this);
    }

}
