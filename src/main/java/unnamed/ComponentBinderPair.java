/*
 * Holds a ComponentName and an IBinder together in public final fields that the constructor
 * assigns once.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinderPair {
    public final ComponentName componentName;
    public final IBinder binder;

    public ComponentBinderPair(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
