package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    
    public final TextEffectListFragment owner;
    public final int requestCode;
    
    public ErrorResponseListener(TextEffectListFragment owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }
    
    /**
     * Does nothing once the context is no longer valid. Non-API errors hide progress and show a
     * message. API errors other than 400, and 401 without a cause, also hide progress and show a
     * message.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TextEffectListFragment owner = this.owner;
        if (AppUtils.isContextValid(owner.activity)) {
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError);
                int requestCode = this.requestCode;
                if (errorCode != 400) {
                    if (errorCode == 401) {
                        String cause = apiError.getErrCause();
                        if (cause != null && !cause.isEmpty()) {
                            // On 401 the cause is stored as the new session token and the fetch is
                            // retried. An empty cause is reported like other codes.
                            SessionManager.getInstanceG().setSessionToken(cause);
                            TextEffectListFragment.fetchJsonById(owner, requestCode);
                            return;
                        }
                    }
                    owner.hideProgressBar_();
                    owner.showSnackbar(ErrorLogger.getErrorMessage(volleyError));
                    return;
                }
                // A 400 falls back to loading default settings for the same request code.
                owner.fetchDefaultSettings(requestCode);
                return;
            }
            owner.hideProgressBar_();
            owner.showSnackbar(ErrorLogger.getErrorMessage(volleyError));
        }
    }
}
