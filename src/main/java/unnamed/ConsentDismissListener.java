/*
 * Handles dismissal of the consent form: it logs the dismissal and whether ads can now be
 * requested, then hands the error on to the helper's form listener.
 */
package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
  public final ConsentUpdateListener consentHelper;

  public ConsentDismissListener(ConsentUpdateListener helper) {
    this.consentHelper = helper;
  }

  @Override
  public final void onConsentFormDismissed(FormError formError) {
    Logger.debug("GoogleMobileAdsConsentM", " ** onConsentFormDismissed:  --> ");
    ConsentUpdateListener helper = consentHelper;
    Logger.debug("GoogleMobileAdsConsentM", "onConsentFormDismissed:  --> "
        + helper.consentInfoHolder.consentInformation.canRequestAds());
    // The error is forwarded as received, without a null check.
    helper.formListener.onFormError(formError);
  }
}
