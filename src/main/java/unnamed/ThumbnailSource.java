package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the MediaStore thumbnail row of an image uri.
 */
public interface ThumbnailSource {
    Cursor queryThumbnail(Uri uri);
}
