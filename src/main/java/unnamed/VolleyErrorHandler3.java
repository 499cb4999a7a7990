/*
 * Volley error listener for CatalogSync that chooses a recovery step from the failure. ApiError2
 * failures are dispatched by the code ViewMathUtils extracts; any other error is logged and the
 * sync restarted.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler3 implements Response.ErrorListener {

    public final CatalogSync owner;

    public VolleyErrorHandler3(final CatalogSync owner) {

        this.owner = owner;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        CatalogSync parent = this.owner;

        // Nothing happens once the owner's context is no longer valid, so no retry starts after
        // its screen has gone.
        if (AppUtils.isContextValid(parent.context)) {
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                int code = ViewMathUtils.getErrorCode(apiError);
                switch (code) {
                    case 400: {
                        // A 400 answer switches to requestEmptyPayload with argument 3 instead of
                        // restarting the sync.
                        parent.requestEmptyPayload(3);
                        break;
                    }
                    case 401: {

                        // For 401 the error cause is taken as a new session token; it is stored
                        // before syncCatalogIds retries, and a null or empty cause ends handling
                        // with no retry.
                        String newToken = apiError.getErrCause();
                        if (newToken != null && !newToken.isEmpty()) {
                            SessionManager.getInstance().setSessionToken(newToken);
                            parent.syncCatalogIds();
                        }
                        break;
                    }
                    default: {
                        // Any other API error code restarts the sync from step 0, the same path
                        // used for non-API errors.
                        parent.startSync(0);
                        break;
                    }
                }
            } else {

                ErrorLogger.logError(error);
                parent.startSync(0);
            }
        }
    }
}
