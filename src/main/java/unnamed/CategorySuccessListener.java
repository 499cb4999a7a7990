/*
 * Applies a category list response to a CatalogSync presenter. Featured catalogs are upserted into
 * the local repository, the presenter's in-memory catalog list is rebuilt from the repository, and
 * the response's sync time is saved. The sub-category page load runs even when the response or its
 * list is null, but nothing runs once the presenter's context is invalid.
 */
package unnamed;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

public final class CategorySuccessListener implements Response.Listener {

  public final CatalogSync presenter;

  public CategorySuccessListener(CatalogSync presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onResponse(Object response) {
    CategoryListResponse response1 = (CategoryListResponse) response;
    CatalogSync presenter = this.presenter;
    if (AppUtils.isContextValid(presenter.context)) {
      if (!(response1 == null || response1.getData() == null || response1.getData().getCategoryList() == null)) {
        int size = response1.getData().getCategoryList().size();
        CatalogSyncRepository catalogRepository = presenter.catalogRepository;
        if (size > 0) {
          response1.getData().getCategoryList().size();
          for (CatalogItem catalog : response1.getData().getCategoryList()) {

            // Only catalogs whose featured flag is 1 are written; all others are ignored.
            if (catalog.getIsFeatured().intValue() == 1) {
              ContentHelper contentHelper = presenter.contentHelper;
              if (contentHelper != null && catalogRepository != null) {
                // Upsert keyed on sync_catalog_id: an existing row is updated and a missing one is
                // inserted, so repeated syncs do not duplicate catalogs.
                if (contentHelper.exists(BusinessCardContentProvider.CATALOG_URI, "sync_catalog_id",
                        (long) catalog.getCatalogId().intValue())) {
                  catalogRepository.updateCatalog(catalog);
                }
                else {
                  catalogRepository.insertCatalog(catalog);
                }
              }
            }
          }

        }

        ArrayList catalogs = presenter.catalogs;
        // Cleared before the refill so the list mirrors the repository exactly; without a
        // repository it ends up empty.
        catalogs.clear();
        ArrayList allCatalogs = new ArrayList();
        if (catalogRepository != null) {
          allCatalogs.clear();
          allCatalogs.addAll(catalogRepository.getAllCatalogs());
        }

        catalogs.addAll(allCatalogs);
        catalogs.size();
        SessionManager sessionManager = SessionManager.getInstance();
        String lastSyncTime = response1.getData().getLastSyncTime();
        // commit writes the preference synchronously, before the next page load starts.
        sessionManager.editor.putString("category_last_sync", lastSyncTime);
        sessionManager.editor.commit();
      }

      CatalogSync.loadSubCategoryPage(presenter);
    }
  }
}
