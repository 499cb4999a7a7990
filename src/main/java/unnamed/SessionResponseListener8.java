package unnamed;

import com.android.volley.Response;

/**
 * Stores the session from a {@link CatalogModel} response while the fragment is still attached.
 */
public final class SessionResponseListener8
    implements Response.Listener {
  public final int mode;
  public final BaseFragment2 fragment;

  public SessionResponseListener8(BaseFragment2 baseFragment2, int mode) {
    this.fragment = baseFragment2;
    this.mode = mode;
  }

  @Override
  public final void onResponse(Object res) {
    CatalogModel resp = (CatalogModel) res;
    //checking if the container fragment/activity is alive and attached to avoid any crash
    BaseFragment2 fragment = this.fragment;
    // Returns early when the fragment is detached or its context is gone, so nothing touches a
    // dead UI.
    if (!AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
      return;
    }
    String token = resp.getResponse().getSessionToken();
    BaseFragment2.access$000();
    // Only a non-empty token is saved; mode 1 also triggers the follow-up call with false.
    if (token != null && token.length() > 0) {
      StringUtils.saveSession(resp, SessionManager.getInstanceG());
      if (mode == 1) {
        BaseFragment2._access$2500(fragment, false);
      }
    }
  }
}
