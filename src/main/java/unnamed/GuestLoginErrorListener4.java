/*
 * Handles a failed guest-login request for FontConfigManager by logging its message verbosely
 * under the ObFontConfigManager tag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener4 implements Response.ErrorListener {
    public final FontConfigManager owner;

    public GuestLoginErrorListener4(FontConfigManager fontConfigManager) {
        this.owner = fontConfigManager;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.logVerbose("ObFontConfigManager", "doGuestLoginRequest Response:" + volleyError.getMessage());
        // ErrorLogger.describe runs only while the owner's context is alive, and its result is not
        // used.
        if (ActivityUtils2.isAlive(this.owner.context)) {
            ErrorLogger.describe(volleyError);
        }
    }
}
