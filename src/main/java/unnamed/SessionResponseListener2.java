/*
 * Volley success handler for a session token request made by ImageBackFragment. While the host
 * activity is alive and the fragment is added, a usable token is saved into ShapeCropConfig's
 * title and image loading begins. A null response, a missing token or an empty token instead hides
 * the progress text and shows the fragment's error view.
 */
package unnamed;

import android.view.View;
import com.android.volley.Response;

public final class SessionResponseListener2 implements Response.Listener {
    public final ImageBackFragment fragment;

    public SessionResponseListener2(ImageBackFragment imageBackFragment) {
        this.fragment = imageBackFragment;
    }

    @Override
    public final void onResponse(Object result) {
        String validToken;
        SessionTokenResponse response = (SessionTokenResponse) result;
        // When the fragment is gone, the response is dropped without any UI change.
        if (ActivityAliveUtils.isActivityAlive(this.fragment.hostActivity) && this.fragment.isAdded()) {
            if (response == null || response.getResponse() == null || response.getResponse().getSessionToken() == null) {
                if (this.fragment.progressText != null) {
                    this.fragment.progressText.setVisibility(View.GONE);
                }
                ImageBackFragment.showErrorView(this.fragment);
                return;
            }
            String sessionToken = response.getResponse().getSessionToken();
            // An empty token is handled the same way as a missing one.
            if (sessionToken == null || sessionToken.length() <= 0) {
                validToken = null;
            } else {
                validToken = sessionToken;
            }
            if (validToken != null) {
                // The token is stored before loadImages is called.
                ShapeCropConfig.getInstance().title = validToken;
                this.fragment.loadImages();
                return;
            }
            if (this.fragment.progressText != null) {
                this.fragment.progressText.setVisibility(View.GONE);
            }
            ImageBackFragment.showErrorView(this.fragment);
        }
    }
}
