package unnamed;

import android.net.Uri;

/**
 * Makes the fetcher that reads the data behind a content uri.
 */
public interface ContentSource {
    DataFetcher createFetcher(Uri uri);
}
