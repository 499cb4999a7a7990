package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of one blog list page on the learn-tools screen. An expired token (401) is replaced by
 * the one the server sends and the page is asked again; a bad session (400) logs in again; any
 * other error ends the page and shows the message.
 */
public final class BlogPageErrorListener implements Response.ErrorListener {
    public final LearnToolsFragment fragment;
    public final int pageNumber;
    public final Boolean refresh;

    public BlogPageErrorListener(LearnToolsFragment fragment, int pageNumber, Boolean refresh) {
        this.fragment = fragment;
        this.pageNumber = pageNumber;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LearnToolsFragment f = this.fragment;
        if (!AppUtils.isContextValid(f.activity) || !f.isAdded()) {
            return;
        }
        if (error instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) error;
            switch (apiError.getCode()) {
                case 400:
                    f.requestPublicList(pageNumber, refresh);
                    return;
                case 401:
                    String newToken = apiError.getErrCause();
                    if (newToken != null && !newToken.isEmpty()) {
                        SessionManager.getInstance().setSessionToken(newToken);
                        f.loadPage(pageNumber, refresh);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        ErrorLogger.logError(error);
        View view = f.emptyView;
        if (view != null && f.listView != null) {
            view.setVisibility(View.GONE);
            f.listView.setVisibility(View.VISIBLE);
        }
        LearnToolsFragment.applyResult(f, pageNumber, true);
        LearnToolsFragment.showMessage(f, ErrorMessages.describeError(error));
    }
}
