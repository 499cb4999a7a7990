/*
 * Holds a framework SafeBrowsingResponse and a support-library boundary interface alongside the
 * state of BaseSafeBrowsingResponse.
 */
package unnamed;

import android.webkit.SafeBrowsingResponse;

import org.chromium.support_lib_boundary.SafeBrowsingResponseBoundaryInterface;

public final class SafeBrowsingResponseAdapter extends BaseSafeBrowsingResponse {
    public SafeBrowsingResponse frameworkResponse;

    public SafeBrowsingResponseBoundaryInterface supportResponse;

}
