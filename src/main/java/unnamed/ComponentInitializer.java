/*
 * Contract for components that are built from an Android Context and list their dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer {
    Object create(Context context);

    List dependencies();
}
