package unnamed;

import android.util.Log;

import com.android.volley.Response;

/**
 * Guest login success on the home list: stores the session and retries the page fetch with the
 * saved arguments.
 */
public final class GuestTokenListener implements Response.Listener<CatalogModel> {
    public final HomeFragment fragment;
    public final int page;
    public final Boolean initialPageLoading;

    public GuestTokenListener(HomeFragment fragment, int page, Boolean initialPageLoading) {
        this.fragment = fragment;
        this.page = page;
        this.initialPageLoading = initialPageLoading;
    }

    @Override
    public final void onResponse(CatalogModel catalogModel) {
        HomeFragment homeFragment = this.fragment;
        // The response may arrive after the fragment is detached.
        if (!AppUtils.isContextValid(homeFragment.activity) || !homeFragment.isAdded()) {
            return;
        }
        String sessionToken = catalogModel.getResponse().getSessionToken();
        Log.i("HomeFragment", "doGuestLoginRequest Response Token : " + sessionToken);
        // Without a token the login failed: nothing is saved and the error state is shown.
        if (sessionToken != null && sessionToken.length() > 0) {
            StringUtils.saveLoginResponse(catalogModel, SessionManager.getDefaultInstance());
            homeFragment.fetchPage(this.page, this.initialPageLoading);
        } else {
            homeFragment.stopLoadingIndicators();
            homeFragment.showErrorState();
        }
    }
}
