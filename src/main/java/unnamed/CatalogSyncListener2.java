/*
 * Handles a batch-sync response by deleting the local sync_catalog rows for each catalog id the
 * server returns, using the repository's ContentResolver, and then restarting the sync. It works
 * only while the CatalogSync's context is valid, and it reads that CatalogSync's contentHelper,
 * catalogRepository and context fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.Objects;

public final class CatalogSyncListener2 implements Response.Listener {

    public final CatalogSync catalogSync;

    public CatalogSyncListener2(CatalogSync catalogSync) {
        this.catalogSync = catalogSync;
    }

    @Override
    public final void onResponse(Object response) {
        BatchSyncResponse batchSyncResponse = (BatchSyncResponse) response;
        Objects.toString(batchSyncResponse.getData());
        if (AppUtils.isContextValid(this.catalogSync.context)) {
            // A missing data object or a null or empty id list skips the deletions but still
            // reaches startSync below.
            if (!(batchSyncResponse.getData() == null || batchSyncResponse.getData() == null || batchSyncResponse.getData().getCatalogIdList() == null || batchSyncResponse.getData().getCatalogIdList().size() <= 0)) {
                batchSyncResponse.getData().getCatalogIdList().size();
                for (Integer next : batchSyncResponse.getData().getCatalogIdList()) {
                    // A row is deleted only when contentHelper reports that it exists; if
                    // contentHelper or catalogRepository is null, every id is skipped.
                    if (this.catalogSync.contentHelper != null && this.catalogSync.catalogRepository != null && this.catalogSync.contentHelper.exists(BusinessCardContentProvider.SYNC_CATALOG_URI, "sync_catalog_id", (long) next.intValue())) {
                        int catalogId = next;
                        Uri uri = BusinessCardContentProvider.SYNC_CATALOG_URI;
                        ContentResolver resolver = this.catalogSync.catalogRepository.resolver;
                        if (resolver != null && uri != null) {
                            resolver.delete(uri, "sync_catalog_id = " + catalogId, null);
                        }
                    }
                }
            }
            // Runs after the loop whether or not anything was deleted, passing 0.
            this.catalogSync.startSync(0);
        }
    }
}
