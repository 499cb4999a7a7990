/*
 * Wraps the consent information of Google's User Messaging Platform in a lazily created shared
 * instance and builds consent request parameters. When AdManager's forceEnableConsentForm is set,
 * the parameters carry debug settings that place the device in the EEA and register AdManager's
 * consent test device id. Otherwise they are the builder defaults.
 */
package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        Logger.log("GoogleMobileAdsConsentM", " ** ObUMPConsentManager: context --> ");
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        Logger.log("GoogleMobileAdsConsentM", " ** getInstance:  --> ");
        // Only the first call's context creates the instance, and contexts passed on later calls
        // are ignored.
        if (instance == null) {
            Logger.log("GoogleMobileAdsConsentM", " ** getInstance: INit 1st time --> ");
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public static ConsentRequestParameters getConsentRequestParameters(Context context) {
        Logger.log("GoogleMobileAdsConsentM", "getConsentFormParams:  --> ");
        ConsentDebugSettings debugSettings;
        AdManager adManager = AdManager.getInstance();
        Logger.log("dN", " isForceEnableConsentForm : ");
        ConsentRequestParameters params;
        if (adManager.forceEnableConsentForm) {
            Logger.log("GoogleMobileAdsConsentM", "getConsentFormParams: Testing ON --> ");
            ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            AdManager adManager2 = AdManager.getInstance();
            Logger.log("dN", " getConsentTestID : ");
            debugSettings = builder.addTestDeviceHashedId(adManager2.consentTestId).build();
            params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
        } else {
            // Without the flag, no debug geography and no test device id are attached.
            params = new ConsentRequestParameters.Builder().build();
        }
        return params;
    }
}
