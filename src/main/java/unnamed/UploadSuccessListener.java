/*
 * Volley passes in the parsed reply, cast to BatchSyncResponse. Each non-null id deletes the rows
 * with that json_id through the content resolver. Observers are notified once, after the loop.
 * Sync step 2 then starts.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

/**
 * Handles the reply of the deleted-json-id call: removes the stored sample cards that the server
 * no longer has, then goes on with the category sync.
 */
public final class UploadSuccessListener implements Response.Listener {
    public final CatalogSync catalogSync;

    public UploadSuccessListener(CatalogSync catalogSync) {
        this.catalogSync = catalogSync;
    }

    @Override
    public final void onResponse(Object result) {
        BatchSyncResponse response = (BatchSyncResponse) result;
        CatalogSync catalogSync = this.catalogSync;
        // With an invalid context, nothing is deleted and the next sync step does not start.
        if (!AppUtils.isContextValid(catalogSync.context)) {
            return;
        }
        if (response != null && response.getData() != null && response.getData().getJsonIdList() != null
                && catalogSync.jsonIdSource != null) {
            ContentResolver resolver = catalogSync.jsonIdSource.contentResolver;
            Uri uri = BusinessCardContentProvider.d;
            if (resolver != null) {
                for (Integer jsonId : response.getData().getJsonIdList()) {
                    if (jsonId != null) {
                        // The id goes in as a bound string argument of the selection.
                        resolver.delete(uri, "json_id = ?", new String[]{String.valueOf(jsonId)});
                    }
                }
                resolver.notifyChange(uri, null);
            }
        }
        // Reached even when the reply has no list or there is no resolver, so those cases still
        // move the sync on.
        catalogSync.startSync(2);
    }
}
