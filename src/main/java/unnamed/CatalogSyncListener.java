/*
 * Handles one page of a paged catalog download. Each page's items are added to the shared
 * CatalogSync list, and while the server says another page follows, the page counter is bumped and
 * the next page is requested. On the last page, each collected item is stamped with this
 * listener's catalog id. When the helpers exist, each item is also updated or inserted in the
 * content provider by json_id, and its sample image is queued for a low-priority load. The
 * listener then records the server's last sync time for the catalog, resets the page to 1,
 * advances catalogIndex and asks CatalogSync to load again.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CatalogSyncListener implements Response.Listener {
    /**
     * The catalog whose pages this listener receives. It is written onto every item and used as
     * the sync_catalog_id key once the catalog is finished.
     */
    public final int catalogId;

    /**
     * Shared sync progress: page number, catalog index, accumulated items and the helpers used to
     * store them. This listener changes it directly rather than keeping its own copy.
     */
    public final CatalogSync syncState;

    public CatalogSyncListener(CatalogSync syncState, int catalogId) {
        this.syncState = syncState;
        this.catalogId = catalogId;
    }

    /**
     * The response is ignored when the context is no longer valid or any level of the payload is
     * null, and in that case no further page or catalog is requested. The Object is cast to
     * SyncResponse, so another response type throws a ClassCastException.
     */
    @Override
    public final void onResponse(Object response) {
        boolean fxExist;
        SyncResponse syncResponse = (SyncResponse) response;
        CatalogSync sync = syncState;

        if (AppUtils.isContextValid(sync.context) && syncResponse != null && syncResponse.getData() != null && syncResponse.getData().getData() != null) {
            // An empty page adds nothing but still goes on to the next-page check. Items are
            // appended only when the shared list exists.
            if (syncResponse.getData().getData().size() > 0) {
                syncResponse.getData().getData().size();
                if (sync.items != null) {
                    sync.items.addAll(syncResponse.getData().getData());
                }
            }
            // A null next-page flag counts as false, so the catalog is treated as complete.
            // Otherwise loadCatalogPage is called with the incremented page number.
            if (syncResponse.getData().getIsNextPage() != null && syncResponse.getData().getIsNextPage()) {
                sync.page++;
                CatalogSync.loadCatalogPage(sync);
            } else {
                // This stays empty unless the catalog list has an entry at catalogIndex, and it
                // becomes the stored sync_catalog_name.
                String str = "";
                int catalogId = this.catalogId;

                if (sync.items != null) {
                    Iterator<IconItem2> it = sync.items.iterator();
                    while (it.hasNext()) {
                        IconItem2 iconItem2 = it.next();
                        iconItem2.setCatalogId(catalogId);
                        // When either helper is missing, the database writes and the image load
                        // are skipped for this item, though its catalog id has already been set.
                        if (!(sync.contentHelper == null || sync.jsonIdSource == null)) {

                            // An item already stored under its json_id is updated in place using
                            // that json_id as the key; otherwise it is inserted. Both paths call
                            // notifyChange so that observers of the URI see the change.
                            if (sync.contentHelper.exists(BusinessCardContentProvider.d, "json_id", (long) iconItem2.getJsonId())) {
                                Uri uri = BusinessCardContentProvider.d;
                                JsonIdSource jsonIdSource = sync.jsonIdSource;
                                if (!(jsonIdSource.contentResolver == null || uri == null)) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("catalog_id", iconItem2.getCatalogId());
                                    contentValues.put("catalog_name", iconItem2.getName());
                                    contentValues.put("sample_image", iconItem2.getSampleImage());
                                    contentValues.put("is_cache", iconItem2.getIs_cache());
                                    contentValues.put("is_featured", iconItem2.getIsFeatured());
                                    contentValues.put("is_free", iconItem2.getIsFree());
                                    contentValues.put("json_id", iconItem2.getJsonId());
                                    String jsonData;
                                    // A null JSON payload is stored as an empty string rather than
                                    // null.
                                    if (iconItem2.getJsonData() == null) {
                                        jsonData = "";
                                    } else {
                                        jsonData = iconItem2.getJsonData().toString();
                                    }
                                    contentValues.put("json_data", jsonData);
                                    contentValues.put("updated_time", iconItem2.getUpdatedAt());
                                    // On every update, created_time is reset to the current time,
                                    // while updated_time is taken from the server item.
                                    contentValues.put("created_time", ContentHelper.currentTimestamp());
                                    jsonIdSource.contentResolver.update(uri, contentValues, "json_id =?", new String[]{String.valueOf(iconItem2.getJsonId())});
                                    jsonIdSource.contentResolver.notifyChange(uri, null);
                                }
                            } else {
                                // An insert failure is printed and swallowed, so the loop and the
                                // image load below still run for this item.
                                try {
                                    JsonIdSource source = sync.jsonIdSource;
                                    Uri jsonUri = BusinessCardContentProvider.d;
                                    if (!(source.contentResolver == null || jsonUri == null)) {
                                        Uri insert = source.contentResolver.insert(jsonUri, JsonIdSource.toContentValues(iconItem2));
                                        if (insert != null) {
                                            insert.toString();
                                            source.contentResolver.notifyChange(insert, null);
                                        }
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                            String sampleImage = iconItem2.getSampleImage();
                            int jsonId = iconItem2.getJsonId();
                            try {
                                if (sync.dataHelper == null) {
                                    // The image loader is created once, on first need, and kept on
                                    // the shared state for the following items.
                                    sync.dataHelper = new ImageLoader2(sync.context);
                                }
                                // The sample image is requested at low priority, and the result
                                // callback receives the sync state, the image URL and the item's
                                // json_id.
                                sync.dataHelper.loadImage(sampleImage, new ImageLoadCallback11(5), new ImageLoadCallback5(sync, sampleImage, jsonId, 1), LoadPriority.LOW);
                            } catch (Throwable th2) {
                                th2.printStackTrace();
                            }
                        }
                    }
                }
                // The page is reset to 1 so the next catalog starts from its first page.
                sync.page = 1;
                Integer num = catalogId;
                CatalogSyncRepository catalogSyncRepository = sync.catalogRepository;
                Uri syncUri = BusinessCardContentProvider.e;
                // This checks whether a sync row already exists for the catalog. A missing
                // resolver or URI, a null cursor or zero rows all count as absent, and the cursor
                // is closed on every path that has one.
                if (catalogSyncRepository.resolver == null || syncUri == null) {
                    fxExist = false;
                } else {
                    Cursor query = catalogSyncRepository.resolver.query(syncUri, new String[]{"sync_catalog_id"}, "sync_catalog_id = ?", new String[]{String.valueOf(num)}, null);
                    if (query == null || query.getCount() <= 0) {
                        if (query != null) {
                            query.close();
                        }
                        fxExist = false;
                    } else {
                        query.close();
                        fxExist = true;
                    }
                }
                if (fxExist) {
                    Integer num2 = catalogId;
                    // A missing or empty server sync time is stored as the string 0.
                    String lastSyncTime = "0";
                    if (!(syncResponse.getData().getLastSyncTime() == null || syncResponse.getData().getLastSyncTime().length() == 0)) {
                        lastSyncTime = syncResponse.getData().getLastSyncTime();
                    }
                    CatalogSyncRepository repository = sync.catalogRepository;
                    Uri uri = BusinessCardContentProvider.e;
                    if (!(repository.resolver == null || uri == null)) {
                        ContentValues values = new ContentValues();
                        values.put("last_sync_time", lastSyncTime);
                        repository.resolver.update(uri, values, "sync_catalog_id =?", new String[]{String.valueOf(num2)});
                    }
                } else {
                    // A new sync row stores the same sync-time fallback, the catalog id, the
                    // catalog name found above and a creation timestamp, through the repository's
                    // resolver.
                    String syncTime = syncResponse.getData().getLastSyncTime() != null && syncResponse.getData().getLastSyncTime().length() != 0 ? syncResponse.getData().getLastSyncTime() : "0";
                    Integer num3 = catalogId;
                    ArrayList<CatalogItem> arrayList = sync.catalogs;
                    if (arrayList.size() > sync.catalogIndex) {
                        str = arrayList.get(sync.catalogIndex).getName();
                    }
                    ContentValues values = new ContentValues();
                    values.put("last_sync_time", syncTime);
                    values.put("sync_catalog_id", num3);
                    values.put("sync_catalog_name", str);
                    values.put("created_at", ContentHelper.currentTimestamp());
                    Uri uri = BusinessCardContentProvider.e;
                    ContentResolver resolver = catalogSyncRepository.resolver;
                    if (resolver != null && uri != null) {
                        Objects.toString(resolver.insert(uri, values));
                    }
                }
                // catalogIndex is advanced before loadCatalogPage runs, so the next load sees the
                // following catalog.
                sync.catalogIndex++;
                CatalogSync.loadCatalogPage(sync);
            }
        }
    }
}
