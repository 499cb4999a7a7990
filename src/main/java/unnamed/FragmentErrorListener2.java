package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener2 implements Response.ErrorListener {

    public final StickerCategoryFragment fragment;
    public final Boolean refreshFlag;

    //Primary constructor
    public FragmentErrorListener2(final StickerCategoryFragment fragment, final Boolean refreshFlag) {
        this.fragment = fragment;
        this.refreshFlag = refreshFlag;
    }

    //implemented Response.ErrorListener methods
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();

        final StickerCategoryFragment fragment = this.fragment;

        // The label lets a 401 retry skip the error display while still hiding the progress
        // indicator after the block.
        handling:
        if (AppUtils.isContextValid(fragment.activity21) && fragment.isAdded()) {
            if (error instanceof ApiError2) {

                final ApiError2 apiError = (ApiError2) error;
                // The code is read from the ApiError2; codes other than 400 and 401 fall through
                // to the empty-list check.
                int errorCode = ViewMathUtils.getErrorCode(apiError);

                //handle specific error conditions
                switch (errorCode) {
                    case 400:
                        // A 400 loads the default catalog and still runs the empty-list check
                        // below.
                        fragment.fetchDefaultCatalog();
                        break;
                    case 401:
                        //Unauthorized: the error cause carries the new session token
                        final String newSessionToken = apiError.getErrCause();
                        if (newSessionToken != null && !newSessionToken.isEmpty()) {
                            //Store the new session token
                            final SessionManager sessionManager = SessionManager.getInstance();
                            sessionManager.setSessionToken(newSessionToken);

                            //retry the request
                            fragment.loadStickers(refreshFlag);
                            break handling;
                        }
                        break;
                }

                apiError.getMessage();

                //Display error if list is EMPTY only
                if (fragment.catalogList.size() == 0) {
                    fragment.setupViewPager();
                }
            } else {
                ErrorLogger.logError(error);

                //Display error if list is EMPTY only
                if (fragment.catalogList.size() == 0) {
                    fragment.setupViewPager();
                }
            }
        }

        // The indicator is hidden on every path, including a detached fragment.
        final View progressIndicator = fragment.progressIndicator;

        //Hide progress indicator
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
    }

}
