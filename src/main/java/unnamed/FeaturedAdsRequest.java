/*
 * Gson request body with two Integer fields, which stay null until set.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of getAllAdvertiseInFeaturedAdsForMobile: the app whose featured ads are wanted and its
 * platform.
 */
public class FeaturedAdsRequest implements Serializable {
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    @SerializedName("platform")
    @Expose
    private Integer platform;

    public Integer getAppId() {
        return this.appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public Integer getPlatform() {
        return this.platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
