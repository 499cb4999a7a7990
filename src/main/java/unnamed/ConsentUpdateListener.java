/*
 * Handles a successful consent-information update from the User Messaging Platform. It logs the
 * current consent status held by the ConsentManager and then asks the platform to load and show
 * the consent form if one is required, for this listener's activity. The form result is routed to
 * a ConsentDismissListener that keeps a reference back to this object.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager consentInfoHolder;
    public final Activity activity;
    public final ConsentFormListener formListener;

    public ConsentUpdateListener(ConsentManager consentManager, Activity activity, ListenerAdapter listenerAdapter) {
        this.consentInfoHolder = consentManager;
        this.activity = activity;
        this.formListener = listenerAdapter;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Logger.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  --> ");
        Logger.log("GoogleMobileAdsConsentM", " ** onConsentInfoUpdateSuccess:  getConsentStatus --> " + this.consentInfoHolder.consentInformation.getConsentStatus());
        // The platform decides whether a form is needed; the dismiss listener receives this
        // instance so it can reach the stored form listener.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentDismissListener(this));
    }
}
