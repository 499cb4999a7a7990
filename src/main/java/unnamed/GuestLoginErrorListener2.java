/*
 * Handles a failed guest-login request for the font category screen. It always logs the error
 * message. Only while the activity is alive and the fragment attached does it update the
 * fragment's error views and show a snackbar, whose message ErrorLogger derives from the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener2 implements Response.ErrorListener {

   public final FontCategoryFragment fragment;

   public GuestLoginErrorListener2(FontCategoryFragment fontCategoryFragment) {
      this.fragment = fontCategoryFragment;
   }

   @Override
   public final void onErrorResponse(VolleyError volleyError) {
      AppUtils.logVerbose(FontCategoryFragment.TAG, "doGuestLoginRequest Response:" + volleyError.getMessage());
      FontCategoryFragment fontCategoryFragment = this.fragment;
      if (ActivityUtils2.isAlive(fontCategoryFragment.activity) && fontCategoryFragment.isAdded()) {
         FontCategoryFragment.updateErrorVisibility(fontCategoryFragment);
         fontCategoryFragment.showSnackBar(ErrorLogger.getErrorMessage(volleyError));
      }
   }
}
