/*
 * Handles Volley errors for a CatalogSync, but only while its context is still valid. For
 * ApiError2, a 400 code requests an empty payload, and a 401 code stores the error cause as the
 * new session token and re-runs the deleted-ids sync. Any other code restarts the sync. Other
 * errors are logged and also restart the sync.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler5 implements Response.ErrorListener {
  public final CatalogSync catalogSync;

  @Override
  public final void onErrorResponse(final VolleyError volleyError) {
    final CatalogSync catalogSync = this.catalogSync;
    if (AppUtils.isContextValid(catalogSync.context)) {
      if (volleyError instanceof ApiError2) {
        final ApiError2 apiError2 = (ApiError2)volleyError;
        final int errorCode = ViewMathUtils.getErrorCode(apiError2);
        if (errorCode == 400) {
          this.catalogSync.requestEmptyPayload(2);
        }
        else if (errorCode != 401) {
          this.catalogSync.startSync(2);
        }
        else {
          // A 401 with a null or empty cause stores nothing and starts no retry.
          String errCause = apiError2.getErrCause();
          if (errCause != null && !errCause.isEmpty()) {
            SessionManager.getInstanceG().setSessionToken(errCause);
            CatalogSync.syncDeletedJsonIds(this.catalogSync);
          }
        }
      }
      else {
        ErrorLogger.logError(volleyError);
        this.catalogSync.startSync(2);
      }
    }
  }
  
  public VolleyErrorHandler5(final CatalogSync t) {
    this.catalogSync = t;
  }
}
