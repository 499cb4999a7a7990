/*
 * Builds JSON sync requests for catalog pages, subcategory pages, synced catalog ids, deleted json
 * ids and categories, and queues each through TypedHolder's Volley queue with a bearer token from
 * SessionManager. When the session token is null or empty, each builder instead calls
 * requestEmptyPayload with its own code, which is passed on to ConfigSuccessListener: categories
 * 0, catalog page 1, json ids 2, catalog ids 3, subcategory page 4. Paging state lives in shared
 * fields: catalogs and catalogIndex pick the catalog, page and subCategoryId go into the body, and
 * items is emptied on page 1. Results come back only through the listener objects.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class CatalogSync
{
    /**
     * Checked with AppUtils.isContextValid before every queueing and used to reach the TypedHolder
     * queue; with an invalid context, requests are built but never sent.
     */
    public Context context;
    public ImageLoader2 dataHelper;
    public ContentHelper contentHelper;
    /**
     * Created on first use by getGson and reused for every request body.
     */
    public Gson gson;
    /**
     * Supplies the id list that syncDeletedJsonIds sends.
     */
    public JsonIdSource jsonIdSource;

    /**
     * Gives the per-catalog last sync time, the synced catalog ids and the stored catalogs.
     * loadLocal checks it for null, but the sync methods call it directly, where a null throws
     * inside their try and is only printed.
     */
    public CatalogSyncRepository catalogRepository;
    /**
     * Raw list whose entries loadCatalogPage casts to CatalogItem; loadLocal fills it.
     */
    public ArrayList catalogs;
    /**
     * Position in catalogs of the catalog being paged; an index at or past the list size yields
     * catalog id 0, so nothing is requested.
     */
    public int catalogIndex;
    /**
     * loadCatalogPage clears it when page is 1, so a new first page starts from an empty list.
     */
    public ArrayList items;
    /**
     * Page number sent with catalog and subcategory requests; the value 1 also makes
     * loadCatalogPage clear items.
     */
    public int page;
    public int subCategoryId;

    /**
     * Static form that takes the instance. It resolves the current catalog id and posts one page
     * of up to 100 items with that catalog's stored last sync time. A catalog id of 0, whether
     * from an out-of-range index or stored on the item, sends nothing and reports nothing.
     */
    public static void loadCatalogPage(CatalogSync catalogSync) {
        String accessToken;
        try {
            accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken == null || accessToken.length() == 0) {
                catalogSync.requestEmptyPayload(1);
                return;
            }
        } catch (Throwable e) {
            // A failure while reading the token ends the call without a request or a guest login.
            e.printStackTrace();
            return;
        }
        ArrayList arrayList = catalogSync.catalogs;
        int catalogId = 0;
        try {
            // Example: with three catalogs and catalogIndex 3 the check fails, catalogId stays 0,
            // and the method returns with nothing queued.
            if (catalogSync.catalogIndex < arrayList.size()) {
                catalogId = ((CatalogItem) arrayList.get(catalogSync.catalogIndex)).getCatalogId();
            }
            if (catalogId != 0) {
                // Clearing happens before the request is queued, so items is already empty even if
                // this page later fails.
                if (catalogSync.page == 1) {
                    catalogSync.items.clear();
                }
                CatalogRequest catalogRequest = new CatalogRequest();
                catalogRequest.setPage(catalogSync.page);
                catalogRequest.setCatalogId(catalogId);
                catalogRequest.setItemCount(100);
                catalogRequest.setSubCategoryId(catalogSync.subCategoryId);
                // Taken per catalog from the repository, unlike loadSubCategoryPage, which always
                // sends "0".
                catalogRequest.setLastSyncTime(catalogSync.catalogRepository.getLastSyncTime(catalogId));
                catalogRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
                String json = catalogSync.getGson().toJson(catalogRequest, CatalogRequest.class);

                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer ".concat(accessToken));

                // The success listener gets catalogId as well as the instance; errors go to
                // VolleyErrorHandler4.
                JsonRequest httpRequest = new JsonRequest(ApiEndpoints.sampleJsonWebpUrl, json, SyncResponse.class,
                        headers,
                        new CatalogSyncListener(catalogSync, catalogId),
                        new VolleyErrorHandler4(catalogSync)
                );
                if (AppUtils.isContextValid(catalogSync.context)) {
                    // Volley response caching is off, so each call goes to the network.
                    httpRequest.setShouldCache(false);
                    // Volley's DefaultRetryPolicy with one retry and backoff multiplier 1.0
                    // doubles the timeout for the retry: a 10000 ms timeout becomes 20000 ms on
                    // the second attempt. Every request in this class uses the same policy.
                    httpRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                    TypedHolder.getInstance(catalogSync.context).addToQueue(httpRequest);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the json ids from jsonIdSource to the deleted-json-id endpoint. UploadSuccessListener
     * takes the BatchSyncResponse, and an empty token triggers guest login with code 2 instead.
     */
    public static void syncDeletedJsonIds(CatalogSync catalogSync) {
        try {
            String accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken != null && accessToken.length() != 0) {
                BatchSyncRequest batchSyncRequest = new BatchSyncRequest();
                batchSyncRequest.setJsonIdList(catalogSync.jsonIdSource.getJsonIds());
                batchSyncRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
                String json = catalogSync.getGson().toJson(batchSyncRequest, BatchSyncRequest.class);
                HashMap headers = new HashMap();
                headers.put("Authorization", "Bearer ".concat(accessToken));
                JsonRequest httpRequest = new JsonRequest(ApiEndpoints.deletedJsonIdUrl, json, BatchSyncResponse.class,
                        headers,
                        new UploadSuccessListener(catalogSync),
                        new VolleyErrorHandler5(catalogSync)
                );
                if (AppUtils.isContextValid(catalogSync.context)) {
                    httpRequest.setShouldCache(false);
                    httpRequest.setRetryPolicy(new DefaultRetryPolicy(
                            ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                    TypedHolder.getInstance(catalogSync.context).addToQueue(httpRequest);
                }
            } else {
                catalogSync.requestEmptyPayload(2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the ids of catalogs already synced, plus subCategoryId, to the deleted-catalog-id
     * endpoint. CatalogSyncListener2 takes the response, and an empty token uses code 3.
     */
    public final void syncCatalogIds() {
        Context context = this.context;
        try {
            String accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken == null || accessToken.length() == 0) {
                requestEmptyPayload(3);
                return;
            }
            BatchSyncRequest batchSyncRequest = new BatchSyncRequest();
            batchSyncRequest.setCatalogIdList(catalogRepository.getSyncedCatalogIds());
            batchSyncRequest.setSubCategoryId(subCategoryId);
            batchSyncRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
            String json = getGson().toJson(batchSyncRequest, BatchSyncRequest.class);
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer ".concat(accessToken));
            JsonRequest httpRequest = new JsonRequest(ApiEndpoints.deletedCatalogIdUrl, json, BatchSyncResponse.class,
                    headers,
                    new CatalogSyncListener2(this),
                    new VolleyErrorHandler3(this)
            );
            if (AppUtils.isContextValid(context)) {
                httpRequest.setShouldCache(false);
                httpRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                TypedHolder.getInstance(context).addToQueue(httpRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadCatalogPage, sends catalog id 0, a fixed last sync time of "0" and 10 items per
     * page, leaves items untouched, and is the only request here that Volley may serve from its
     * cache.
     */
    public static void loadSubCategoryPage(CatalogSync catalogSync) {
        Context context = catalogSync.context;
        try {
            String accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken == null || accessToken.length() == 0) {
                catalogSync.requestEmptyPayload(4);
                return;
            }
            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setPage(catalogSync.page);
            catalogRequest.setCatalogId(0);
            catalogRequest.setItemCount(10);
            catalogRequest.setSubCategoryId(catalogSync.subCategoryId);
            catalogRequest.setLastSyncTime("0");
            catalogRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
            String json = catalogSync.getGson().toJson(catalogRequest, CatalogRequest.class);
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer ".concat(accessToken));
            JsonRequest httpRequest = new JsonRequest(ApiEndpoints.sampleJsonWebpUrl, json, SyncResponse.class,
                    headers,
                    new ResourceListResponseListener(catalogSync),
                    new ApiErrorListener(catalogSync)
            );
            if (AppUtils.isContextValid(context)) {
                // The endpoint and the exact JSON body are also attached as request params.
                httpRequest.addParam("api_name", ApiEndpoints.sampleJsonWebpUrl);
                httpRequest.addParam("request_json", json);
                httpRequest.setShouldCache(true);
                // With caching enabled, a response stays fresh for one day
                // (TimeUnit.DAYS.toMillis(1) = 86,400,000 ms). With caching disabled, the stored
                // entry for this request's cache key is soft-expired (fullExpire false), so Volley
                // also refreshes it from the network.
                if (SessionManager.getInstance().isApiCachingEnabled()) {
                    httpRequest.setCacheDuration(TimeUnit.DAYS.toMillis(1));
                } else {
                    Cache cache = TypedHolder.getInstance(context.getApplicationContext())
                            .getRequestQueue().getCache();
                    cache.invalidate(httpRequest.getCacheKey(), false);
                }
                httpRequest.setRetryPolicy(new DefaultRetryPolicy(
                        ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                TypedHolder.getInstance(context).addToQueue(httpRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts subCategoryId and the "category_last_sync" preference (default "0" when never stored)
     * to the category endpoint, leaving page and item count unset. CategorySuccessListener gets
     * the CategoryListResponse, SessionErrorListener gets failures, and an empty token uses code
     * 0.
     */
    public final void syncCategories() {
        Context context = this.context;
        try {
            String accessToken = SessionManager.getInstance().getSessionToken();
            if (accessToken == null || accessToken.length() == 0) {
                requestEmptyPayload(0);
                return;
            }
            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setSubCategoryId(subCategoryId);
            catalogRequest.setLastSyncTime(SessionManager.getInstance().preferences.getString(
                    "category_last_sync", "0"));
            catalogRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
            String json = getGson().toJson(catalogRequest, CatalogRequest.class);
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer ".concat(accessToken));
            JsonRequest httpRequest = new JsonRequest(ApiEndpoints.catalogBySubCategoryIdWithLastSyncTimeUrl, json,
                    CategoryListResponse.class, headers,
                    new CategorySuccessListener(this),
                    new SessionErrorListener(this)
            );
            if (AppUtils.isContextValid(context)) {
                httpRequest.setShouldCache(false);
                httpRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                TypedHolder.getInstance(context).addToQueue(httpRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Requests a guest session; requestType is handed to the success listener.
    public final void requestEmptyPayload(int requestType) {
        // The guest-login call sends an empty JSON object with no headers and is queued only while
        // the context is valid; ConfigErrorListener receives failures.
        Context context = this.context;
        try {
            JsonRequest httpRequest = new JsonRequest(ApiEndpoints.guestLoginUrl, "{}", CatalogModel.class,
                    null,
                    new ConfigSuccessListener(this, requestType),
                    new ConfigErrorListener(this)
            );
            if (AppUtils.isContextValid(context)) {
                httpRequest.setShouldCache(false);
                httpRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, 1.0f));
                TypedHolder.getInstance(context).addToQueue(httpRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Gson on the first call and returns that same instance afterwards.
     */
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson == null) {
            // serializeSpecialFloatingPointValues lets NaN and infinite floats be written into
            // request JSON instead of Gson throwing IllegalArgumentException.
            gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .create();
            this.gson = gson;
        }
        return gson;
    }

    /** Fills catalogs with the catalogs stored by earlier syncs, before the network sync starts. */
    public final void loadLocal() {
        // Clearing first stops repeated calls from duplicating entries; with no repository, the
        // list is simply left empty.
        this.catalogs.clear();
        if (this.catalogRepository != null) {
            this.catalogs.addAll(this.catalogRepository.getAllCatalogs());
        }
    }

    /**
     * Stage 1 syncs catalog ids; stage 0 (after the catalog ids) syncs deleted json ids; stage 2
     * (after those) syncs categories; any other stage does nothing.
     */
    public final void startSync(int stage) {
        if (stage != 0) {
            if (stage == 1) {
                syncCatalogIds();
            } else if (stage == 2) {
                syncCategories();
            }
        } else {
            // syncDeletedJsonIds is static, so this instance is passed in.
            syncDeletedJsonIds(this);
        }
    }
}
