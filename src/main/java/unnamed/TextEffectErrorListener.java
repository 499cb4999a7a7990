package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error side of the text-theme catalog fetch: a 400 logs in again, a 401 with a new token stores
 * it and fetches again; any other error shows the error view.
 */
public final class TextEffectErrorListener implements Response.ErrorListener {
    public final TextThemeFragment fragment;
    public final Boolean showLoader;

    public TextEffectErrorListener(TextThemeFragment fragment, Boolean showLoader) {
        this.fragment = fragment;
        this.showLoader = showLoader;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        TextThemeFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) volleyError;
            int code = ViewMathUtils.getErrorCode(apiError);
            if (code == 400) {
                fragment.fetchCategories();
                return;
            }
            String errCause = apiError.getErrCause();
            if (code == 401 && errCause != null && !errCause.isEmpty()) {
                SessionManager.getInstance().setSessionToken(errCause);
                fragment.fetchTextEffects(showLoader);
                return;
            }
        }
        fragment.hideProgressBar_();
        TextThemeFragment.updateErrorView(fragment);
    }
}
