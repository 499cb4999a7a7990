/*
 * Handles a failed consent-information update from Google's User Messaging Platform by logging it
 * and passing the FormError to the stored ConsentFormListener. With a null callback, only the log
 * line is written.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateFailureListener2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentFormListener callback;

    public ConsentUpdateFailureListener2(DispatchListener dispatchListener) {
        this.callback = dispatchListener;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Logger.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateFailure:  --> ");
        ConsentFormListener consentFormListener = this.callback;
        if (consentFormListener != null) {
            consentFormListener.onFormError(formError);
        }
    }
}
