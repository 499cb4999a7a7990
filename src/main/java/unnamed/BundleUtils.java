package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

/**
 * Static helpers that put Size and SizeF values into a Bundle under the given key.
 */
public abstract class BundleUtils {
    public static final void putSizeToBundle(Bundle bundle, String str, Size size) {
        bundle.putSize(str, size);
    }

    public static final void putSizeFToBundle(Bundle bundle, String str, SizeF sizeF) {
        bundle.putSizeF(str, sizeF);
    }
}
