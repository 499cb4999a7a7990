/*
 * Volley error callback for a page request on SampleImageListFragment. It returns without doing
 * anything once the fragment is detached or its activity is gone. For ApiError2 it branches on the
 * status code; any other error shows the no-internet text. A failure is shown by passing the
 * message to applyBackground and marking the page as failed through handleLoadResult.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class TemplatesErrorListener implements Response.ErrorListener
{

    public final SampleImageListFragment fragment;
    public final Integer page;
    public final Boolean showProgress;

    /**
     * The page and the progress flag are kept so that a retry through loadPage or
     * loadRemoteSamples requests the same page in the same mode.
     */
    public TemplatesErrorListener(SampleImageListFragment cardPreviewFragment, Integer num, Boolean bool)
    {
        this.fragment = cardPreviewFragment;
        this.page = num;
        this.showProgress = bool;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError)
    {
        SampleImageListFragment fragment = this.fragment;
        if ( !AppUtils.isContextValid(fragment.activity22) || !fragment.isAdded()) {
            return;
        }

        boolean isApiError = volleyError instanceof ApiError2;
        Integer page = this.page;
        if (isApiError)
        {
            ApiError2 apiError = (ApiError2) volleyError;
            // The status code is taken from the error through ViewMathUtils.getErrorCode.
            int errorCode = ViewMathUtils.getErrorCode(apiError);
            Boolean bool = this.showProgress;
            // 400 loads the samples; 401 with a new token stores it and retries the same page. Other
            // codes, 401 without a token, and 400 after the sample load, show the error message and
            // mark the page load as failed.
            if (errorCode != 400)
            {
                if (errorCode == 401)
                {
                    String errCause = apiError.getErrCause();
                    // A null or empty cause means no new token was sent, so the error display
                    // below runs.
                    if (errCause != null && !errCause.isEmpty()) {
                        SessionManager.getInstance().setSessionToken(errCause);
                        // Returning here means no error is shown while the retry is pending.
                        fragment.loadPage(page, bool);
                        return;
                    }
                }
            }
            else
            {
                fragment.loadRemoteSamples(page, bool);
            }
            String message = apiError.getMessage();
            SampleImageListFragment.applyBackground(fragment, message);
            SampleImageListFragment.handleLoadResult(fragment, page, true);
            return;
        }
        // Errors that are not ApiError2 get the no-internet text.
        ErrorMessages.logError(volleyError);
        String string = fragment.getString(R.string.err_no_internet_templates);
        SampleImageListFragment.applyBackground(fragment, string);
        SampleImageListFragment.handleLoadResult(fragment, page, true);
    }
}
