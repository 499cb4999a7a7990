/*
 * Handles Volley errors for a CatalogSync and does nothing once its context is no longer valid. An
 * ApiError2 with code 400 makes the holder request an empty payload with 4. One with code 401 and
 * a non-empty cause stores that cause as the session token and reloads the subcategory page. Other
 * codes are dropped, and any other error is logged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ApiErrorListener implements Response.ErrorListener {

    public final CatalogSync owner;

    public ApiErrorListener(CatalogSync holder) {
        super();
        this.owner = holder;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {
        CatalogSync holder = this.owner;
        if (AppUtils.isContextValid(holder.context)) {

            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;

                int code = ViewMathUtils.getErrorCode(apiError);
                if (code != 400) {
                    if (code == 401) {
                        String errCause = apiError.getErrCause();
                        // A null or empty cause ends the 401 case without a retry.
                        if (errCause != null && !errCause.isEmpty()) {
                            SessionManager.getInstanceG().setSessionToken(errCause);
                            CatalogSync.loadSubCategoryPage(holder);
                        }
                    }
                }
                else {
                    holder.requestEmptyPayload(4);
                }
            } else {
                ErrorLogger.log(error);
            }
        }

    }
}
