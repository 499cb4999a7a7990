/*
 * Handles a failed Volley request made by a sticker list fragment. Nothing happens if the fragment
 * is detached or its activity is no longer valid; otherwise the progress view is hidden. ApiError2
 * failures branch on the error code: 400 asks for the catalog fallback, and 401 with a non-empty
 * cause stores that cause as the session token and reloads the page. Every other failure shows a
 * snackbar and calls applyRefresh on the fragment. Errors that are not ApiError2 are reported
 * first, and their message depends on the fragment's logoStickerType.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class VolleyErrorListener implements Response.ErrorListener {
    public final StickerListFragment fragment;
    public final Integer integerArg;
    public final Boolean booleanArg;

    public VolleyErrorListener(StickerListFragment fragment2, Integer num, Boolean bool) {
        fragment = fragment2;
        integerArg = num;
        booleanArg = bool;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        StickerListFragment fragment2 = fragment;
        // Guards against touching views or resources after the fragment has left its activity.
        if (AppUtils.isContextValid(fragment2.activity) && fragment2.isAdded()) {
            View view = fragment2.progressIndicator;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError2 = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError2);
                // A code of 201 bypasses both special cases and goes straight to the snackbar
                // path.
                if (errorCode != 201) {
                    Boolean bool = booleanArg;
                    if (errorCode == 400) {
                        fragment2.requestCatalogFallback(integerArg, bool);
                        return;
                    } else if (errorCode == 401) {
                        // A 401 carries a fresh session token in its cause; store it and retry.
                        String errCause = apiError2.getErrCause();
                        // An empty or missing cause goes on to the snackbar-and-refresh path below.
                        if ((errCause == null || errCause.isEmpty()) != Boolean.TRUE) {
                            SessionManager.getInstanceG().setSessionToken(errCause);
                            fragment2.loadPage(integerArg, bool);
                            return;
                        }
                    }
                }
                // Reached for 201, for codes other than 400 and 401, and for a 401 with no usable
                // cause.
                apiError2.getMessage();
                fragment2.showSnackbar(volleyError.getMessage());
                StickerListFragment.applyRefresh(fragment2, integerArg, true);
                return;
            }
            ErrorLogger.reportError(volleyError);
            // Types 0, 1 and any unlisted value share the graphics message; 2 uses the shapes
            // message and 3 the text-art message.
            switch (fragment2.logoStickerType) {
                case 0:
                case 1:
                default:
                    fragment2.showSnackbar(fragment2.getString(R.string.err_no_internet_graphics));
                    break;
                case 2:
                    fragment2.showSnackbar(fragment2.getString(R.string.err_no_internet_shapes));
                    break;
                case 3:
                    fragment2.showSnackbar(fragment2.getString(R.string.err_no_internet_text_arts));
                    break;
            }
            StickerListFragment.applyRefresh(fragment2, this.integerArg, true);
        }
    }
}
