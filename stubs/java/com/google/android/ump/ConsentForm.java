// Stand-in for UMP's ConsentForm (Google User Messaging Platform), used because that SDK is not
// served by the Maven registry. Only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
