package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Puts a one-entry bundle into an intent, the form in which BaseFragmentActivity and the editor
 * read their "bundle" extra.
 */
public final class BundleHelper {

    public static void putStringBundle(String key, String value, Intent intent, String extraName) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        intent.putExtra(extraName, bundle);
    }
}
