package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed guest login of the catalog sync is logged; the sync tries again on the next start.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final CatalogSync catalogSync;

    public ConfigErrorListener(CatalogSync catalogSync) {
        this.catalogSync = catalogSync;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (AppUtils.isContextValid(this.catalogSync.context)) {
            ErrorLogger.logError(volleyError);
        }
    }
}
