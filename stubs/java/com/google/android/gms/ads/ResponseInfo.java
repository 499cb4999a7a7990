// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads), used because that SDK is not
// served by the Maven registry. No mediation network answers in the stand-in, so it is empty.
package com.google.android.gms.ads;

public class ResponseInfo {
    @Override
    public String toString() {
        return "{ \"Response ID\": \"null\", \"Mediation Adapter Class Name\": \"null\", \"Adapter Responses\": [] }";
    }
}
