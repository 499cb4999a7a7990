/*
 * Forwards a failed consent-information update from the Google UMP SDK to a form-error handler
 * after logging it, so update failures and form failures reach the same callback.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    public final ConsentFormListener errorHandler;

    public ConsentUpdateFailureListener(ListenerAdapter errorHandler) {

        this.errorHandler = errorHandler;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {

        Logger.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> ");
        // The FormError is passed on as received, and the handler decides how to react.
        errorHandler.onFormError(formError);
    }
}
