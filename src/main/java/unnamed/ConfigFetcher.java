package unnamed;

import android.app.Activity;

/**
 * Activity task run with request code 4222.
 */
public final class ConfigFetcher extends ActivityTask {
    // Picker options the screens set, as on CameraResultHandler; a capture is always one uncropped photo.
    public boolean allowMultiple;
    public boolean cropEnabled;

    public ConfigFetcher(Activity activity) {
        super(activity, 4222);
    }

    /**
     * Returns null when the fetch fails, after reporting the message to the error listener if one
     * is set.
     */
    public final String fetchOrNull() {
        String result;
        try {
            result = super.fetch();
        } catch (ConfigException e) {
            e.printStackTrace();

            if (super.errorListener != null) {
                super.errorListener.onError(e.getMessage());
            }

            result = null;
        }

        return result;
    }


}
