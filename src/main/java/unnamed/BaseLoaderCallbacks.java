package unnamed;

import android.app.Activity;
import android.app.LoaderManager;

/**
 * Base of the picker's media loaders: holds the activity and its loader manager, and runs the
 * subclass's loader under its id.
 */
public abstract class BaseLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    public Activity activity;
    public LoaderManager loaderManager;

    /** Id of this loader in the activity's loader manager; 1 is the photo loader. */
    public int getLoaderId() {
        return getSpanCount();
    }

    /** The loader id under the name the photo loaders override. */
    public int getSpanCount() {
        return 1;
    }

    public void startLoading() {
        if (loaderManager != null) {
            loaderManager.initLoader(getLoaderId(), null, this);
        }
    }

    public void releaseLoader() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(getLoaderId());
        }
    }

    /** Stops the loader and drops the activity; a second call does nothing. */
    public void clear() {
        releaseLoader();
        loaderManager = null;
        activity = null;
    }
}
