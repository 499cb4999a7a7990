/*
 * Static helpers that store an android.util.Size or SizeF in a Bundle under the given key by
 * calling Bundle's own putSize and putSizeF.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

public abstract class BundleUtils {
    public static final void putSizeToBundle(Bundle bundle, String key, Size size) {
        bundle.putSize(key, size);
    }

    public static final void putSizeFToBundle(Bundle bundle, String key, SizeF sizeF) {
        bundle.putSizeF(key, sizeF);
    }
}
