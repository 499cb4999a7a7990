/*
 * Handles a failed catalog request for a CatalogSync, and does nothing once the sync's context is
 * no longer valid. An ApiError2 with code 400 triggers an empty-payload request, and one with code
 * 401 and a non-empty cause stores that cause as the new session token and reloads the catalog
 * page. Other ApiError2 codes are ignored, and any other error is logged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler4 implements Response.ErrorListener {
    public final CatalogSync catalogSync;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CatalogSync catalogSync = this.catalogSync;
        if (AppUtils.isContextValid(catalogSync.context)) {
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError);
                if (errorCode == 400) {
                    catalogSync.requestEmptyPayload(1);
                } else if (errorCode == 401) {
                    // An empty or null cause leaves the token alone and skips the reload.
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        SessionManager.getInstance().setSessionToken(errCause);
                        CatalogSync.loadCatalogPage(catalogSync);
                    }
                }
            } else {
                ErrorLogger.logError(volleyError);
            }
        }
    }

    public VolleyErrorHandler4(CatalogSync catalogSync) {
        this.catalogSync = catalogSync;
    }
}
