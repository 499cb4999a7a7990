/*
 * Handles the consent-information update success event: it logs the event and then notifies the
 * stored listener by calling onFormError with a null argument.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateListener2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentFormListener callback;

    public ConsentUpdateListener2(DispatchListener dispatchListener) {
        this.callback = dispatchListener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Logger.logInfo("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        ConsentFormListener consentFormListener = this.callback;
        // With no listener, a successful update only produces the log line.
        if (consentFormListener != null) {
            consentFormListener.onFormError(null);
        }
    }
}
