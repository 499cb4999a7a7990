/*
 * Volley error callback that reads the error's message and does nothing else with it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SettingsErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
