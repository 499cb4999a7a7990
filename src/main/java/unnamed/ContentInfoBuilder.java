package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content payload of a receive-content call.
 */
public interface ContentInfoBuilder {
    ContentPayload build();

    void setImageUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
