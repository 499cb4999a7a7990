package unnamed;

import com.android.volley.Response;

/**
 * Guest login of the catalog sync: stores the new session token, then repeats the call that had
 * no token (requestType: 0 categories, 1 catalog page, 2 deleted json ids, 3 deleted catalogs,
 * 4 sub category page).
 */
public final class ConfigSuccessListener implements Response.Listener {
    public final CatalogSync catalogSync;
    public final int requestType;

    public ConfigSuccessListener(CatalogSync catalogSync, int requestType) {
        this.catalogSync = catalogSync;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogModel catalogModel = (CatalogModel) response;
        CatalogSync catalogSync = this.catalogSync;
        if (!AppUtils.isContextValid(catalogSync.context) || catalogModel == null || catalogModel.getResponse() == null) {
            return;
        }
        String sessionToken = catalogModel.getResponse().getSessionToken();
        // Without a token the call would ask for a login again, so the chain stops here.
        if (sessionToken == null || sessionToken.isEmpty()) {
            return;
        }
        StringUtils.saveSession(catalogModel, SessionManager.getInstance());
        switch (this.requestType) {
            case 0:
                catalogSync.syncCategories();
                break;
            case 1:
                CatalogSync.loadCatalogPage(catalogSync);
                break;
            case 2:
                CatalogSync.syncDeletedJsonIds(catalogSync);
                break;
            case 3:
                catalogSync.syncCatalogIds();
                break;
            case 4:
                CatalogSync.loadSubCategoryPage(catalogSync);
                break;
            default:
                break;
        }
    }
}
