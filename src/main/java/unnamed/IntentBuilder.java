/*
 * Collects a Uri, extras and flags, then builds a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    void setData(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int i);

    ContentPayload build();
}
