/*
 * Base application that runs PrefsInitializer as soon as Android attaches the base context, before
 * the application's onCreate.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class BaseApplication extends Application {
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        PrefsInitializer.initialize(this);
    }
}
