/*
 * Handles a guest-login response for the background list. When the host activity is valid and the
 * fragment attached, it reads the session token from the response. A non-empty token is saved with
 * the login response to the default session, and the page that was requested is then fetched
 * again.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

public final class GuestLoginListener2 implements Response.Listener<CatalogModel> {
   public final BackgroundListFragment fragment;
   public final Boolean remember;
   /**
    * Handed back to fetchPage unchanged, together with remember, once login succeeds.
    */
   public final int type;


   public GuestLoginListener2(BackgroundListFragment backgroundListFragment, int i, Boolean remember) {
      this.fragment = backgroundListFragment;
      this.type = i;
      this.remember = remember;
   }

   @Override
   public final void onResponse(CatalogModel catalogModel) {
      BackgroundListFragment backgroundListFragment = fragment;
      int i = type;
      Boolean remember = this.remember;
      if (!AppUtils.isContextValid(backgroundListFragment.hostActivity) || !backgroundListFragment.isAdded()) {
         return;
      }
      CatalogModel.Response response = catalogModel.getResponse();
      String sessionToken = response.getSessionToken();
      Log.i("a8", "doGuestLoginRequest Response Token : " + sessionToken);
      // A null or empty token saves nothing and fetches nothing.
      if (backgroundListFragment.isAdded() && sessionToken != null && sessionToken.length() > 0) {
         StringUtils.saveLoginResponse(catalogModel, SessionManager.getDefaultInstance());
         backgroundListFragment.fetchPage(i, remember);
      }
   }
}
