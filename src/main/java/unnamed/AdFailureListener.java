/*
 * Reports failed ad loads to Firebase Crashlytics, with a tag chosen by the int given at
 * construction. On each failure the listener first runs the base AdListener handling. When the
 * error carries a non-empty response info, it gathers that text with the error code, message,
 * domain and cause under fixed labels and passes them to AppUtils.buildCallbackErrorLog. The built
 * log then goes, with the Crashlytics instance, to ListUtils.reportToCrashlytics; failures without
 * response info are not reported.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class AdFailureListener extends AdListener {

    /**
     * Selects the branch, and so the tag, in onAdFailedToLoad; 0 and 1 have their own branches,
     * and every other value, negatives included, takes the default.
     */
    public final int variant;

    public AdFailureListener(int arg) {
        super();
        variant = arg;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // The three branches differ only in the tag string handed to the log builder.
        switch (variant) {
            case 0: {
                // The base handler runs before any reporting, whether or not a report follows.
                super.onAdFailedToLoad(loadAdError);
                // Reporting needs a non-null response info whose text is non-empty; otherwise the
                // method returns right after the base call and nothing is logged.
                if (loadAdError.getResponseInfo() != null && loadAdError.getResponseInfo().toString() != null && loadAdError.getResponseInfo().toString().length() > 0) {

                    String tag = "y8";
                    String loadAdaptiveBannerAdMediation2MethodName = "loadAdaptiveBannerWithFixHeight() ";
                    String onAdFailedToLoadMessage5 = "onAdFailedToLoad(loadAdError) ";
                    String responseInfoMessage6 = loadAdError.getResponseInfo().toString();
                    // The error's numeric code is passed on unchanged.
                    int errorCodeRandom = loadAdError.getCode();
                    String methodCallPlace = "Poster Maker ";
                    // Each empty field is replaced by a placeholder: an empty message by "Message
                    // Empty !!", an empty domain by "Domain Name Empty !!", and a null cause or
                    // one with empty text by "Cause Details Null !!". For example, message "No
                    // fill" with an empty domain and no cause gives "Admob Message : No fill"
                    // followed by the two placeholders on their own lines.
                    String comments = "App Message : Fail To load AdaptiveBanner from Facebook Audience Network && Admob Mediation.\nAdmob Message : "
                            + (loadAdError.getMessage().length() > 0 ? loadAdError.getMessage() : "Message Empty !!")
                            + "\nAdmob Domain Name : "
                            + (loadAdError.getDomain().length() > 0 ? loadAdError.getDomain() : "Domain Name Empty !!")
                            + "\nAdmob Cause Details : "
                            + (loadAdError.getCause() != null && loadAdError.getCause().toString().length() > 0 ? loadAdError.getCause().toString() : "Cause Details Null !!");
                    // The arguments go in a fixed order: tag, method label, callback label,
                    // response info, code, place label, then the composed details.
                    String logError = AppUtils.buildCallbackErrorLog(tag, loadAdaptiveBannerAdMediation2MethodName, onAdFailedToLoadMessage5, responseInfoMessage6, errorCodeRandom, methodCallPlace, comments);
                    // When getInstance returns null the built log is dropped instead of reported.
                    if (FirebaseCrashlytics.getInstance() != null) {
                        ListUtils.reportToCrashlytics(logError, FirebaseCrashlytics.getInstance());
                    }
                }
                return;
            }
            case 1: {
                super.onAdFailedToLoad(loadAdError);
                // Same reporting rule as variant 0: no response info text means no report.
                if (loadAdError.getResponseInfo() != null && loadAdError.getResponseInfo().toString() != null && loadAdError.getResponseInfo().toString().length() > 0) {

                    String tag = "Xk0";
                    String loadAdaptiveBannerAdMediation2MethodName = "loadAdaptiveBannerWithFixHeight() ";
                    String onAdFailedToLoadMessage5 = "onAdFailedToLoad(loadAdError) ";
                    String responseInfoMessage6 = loadAdError.getResponseInfo().toString();
                    int errorCodeRandom = loadAdError.getCode();
                    String methodCallPlace = "Poster Maker ";
                    String comments = "App Message : Fail To load AdaptiveBanner from Facebook Audience Network && Admob Mediation.\nAdmob Message : "
                            + (loadAdError.getMessage().length() > 0 ? loadAdError.getMessage() : "Message Empty !!")
                            + "\nAdmob Domain Name : "
                            + (loadAdError.getDomain().length() > 0 ? loadAdError.getDomain() : "Domain Name Empty !!")
                            + "\nAdmob Cause Details : "
                            + (loadAdError.getCause() != null && loadAdError.getCause().toString().length() > 0 ? loadAdError.getCause().toString() : "Cause Details Null !!");
                    String logError = AppUtils.buildCallbackErrorLog(tag, loadAdaptiveBannerAdMediation2MethodName, onAdFailedToLoadMessage5, responseInfoMessage6, errorCodeRandom, methodCallPlace, comments);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        ListUtils.reportToCrashlytics(logError, FirebaseCrashlytics.getInstance());
                    }
                }
                return;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                // Reached by any variant other than 0 or 1, for example 2 or -1, which then
                // reports under the "jr0" tag.
                if (loadAdError.getResponseInfo() != null && loadAdError.getResponseInfo().toString() != null && loadAdError.getResponseInfo().toString().length() > 0) {

                    String tag = "jr0";
                    String loadAdaptiveBannerAdMediation2MethodName = "loadAdaptiveBannerWithFixHeight() ";
                    String onAdFailedToLoadMessage5 = "onAdFailedToLoad(loadAdError) ";
                    String responseInfoMessage6 = loadAdError.getResponseInfo().toString();
                    int errorCodeRandom = loadAdError.getCode();
                    String methodCallPlace = "Poster Maker ";
                    String comments = "App Message : Fail To load AdaptiveBanner from Facebook Audience Network && Admob Mediation.\nAdmob Message : "
                            + (loadAdError.getMessage().length() > 0 ? loadAdError.getMessage() : "Message Empty !!")
                            + "\nAdmob Domain Name : "
                            + (loadAdError.getDomain().length() > 0 ? loadAdError.getDomain() : "Domain Name Empty !!")
                            + "\nAdmob Cause Details : "
                            + (loadAdError.getCause() != null && loadAdError.getCause().toString().length() > 0 ? loadAdError.getCause().toString() : "Cause Details Null !!");
                    String logError = AppUtils.buildCallbackErrorLog(tag, loadAdaptiveBannerAdMediation2MethodName, onAdFailedToLoadMessage5, responseInfoMessage6, errorCodeRandom, methodCallPlace, comments);
                    if (FirebaseCrashlytics.getInstance() != null) {
                        ListUtils.reportToCrashlytics(logError, FirebaseCrashlytics.getInstance());
                    }
                }
                return;
            }
        }
    }
}
