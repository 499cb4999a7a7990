package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Failure of the guest login that a list falls back to without a session token: the list stops
 * loading and the error is shown. For the search screen, api type 0 is the tag list and 1 the
 * image results.
 */
public final class FallbackErrorListener implements Response.ErrorListener {
    public final Object owner;
    public final int apiType;
    public final int page;

    public FallbackErrorListener(LearnDesignFragment fragment, int page) {
        this.owner = fragment;
        this.apiType = 0;
        this.page = page;
    }

    public FallbackErrorListener(HomeFeaturedSearchActivity activity, int apiType, int page) {
        this.owner = activity;
        this.apiType = apiType;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message = ErrorMessages.describeError(error);
        if (owner instanceof LearnDesignFragment) {
            LearnDesignFragment fragment = (LearnDesignFragment) owner;
            if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
                LearnDesignFragment.handleLoadResult(fragment, page, false);
                LearnDesignFragment.showMessage(fragment, message);
            }
            return;
        }
        HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) owner;
        if (!AppUtils.isContextValid(activity.activityRef)) {
            return;
        }
        if (apiType == 0) {
            HomeFeaturedSearchActivity.onTagsRequestFailed(activity, page, false);
        } else {
            HomeFeaturedSearchActivity.onImagesRequestFailed(activity, page, false);
        }
        HomeFeaturedSearchActivity.showSnackbar(activity, message);
    }
}
