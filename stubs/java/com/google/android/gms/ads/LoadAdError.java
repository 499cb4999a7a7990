// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads), used because that SDK is not
// served by the Maven registry. Every load in the stand-in fails with a no-fill LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final String DOMAIN = "com.google.android.gms.ads";

    public final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /** The error every stand-in load reports: no ad to show. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, new ResponseInfo());
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + getCode() + ", \"Message\": \"" + getMessage() + "\", \"Domain\": \"" + getDomain()
                + "\", \"Cause\": \"null\", \"Response Info\": " + responseInfo + " }";
    }
}
