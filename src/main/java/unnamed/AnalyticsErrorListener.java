package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the install-analytics request; the event is dropped, so the error is only logged.
 */
public final class AnalyticsErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.log("ObAdsManager", "addAnalyticsForAppInstallByAdvertise failed: " + error);
    }
}
