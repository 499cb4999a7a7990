package unnamed;

import com.android.volley.Response;

/**
 * Answer of the install-analytics request; the server's reply is only logged.
 */
public final class AnalyticsSuccessListener implements Response.Listener<ApiError> {

    @Override
    public void onResponse(ApiError response) {
        Logger.log("ObAdsManager", "addAnalyticsForAppInstallByAdvertise: " + (response != null ? response.toString() : "null"));
    }
}
