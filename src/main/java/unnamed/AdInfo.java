/*
 * Holds one ad entry mapped by Gson: each private Integer field is filled from the JSON key named
 * in its @SerializedName, and the getters and setters read and write it. A field stays null when
 * its key is absent from the JSON, and the class is Serializable so an instance can be passed
 * whole.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdInfo implements Serializable {
    @SerializedName("ads_format_id")
    @Expose
    private Integer adsFormatId;
    @SerializedName("ads_id")
    @Expose
    private Integer adsId;
    @SerializedName("app_id")
    @Expose
    private Integer appId;
    /**
     * Kept as an Integer, not a boolean, exactly as the JSON supplies it.
     */
    @SerializedName("is_app_store")
    @Expose
    private Integer isAppStore;

    public Integer getAdsFormatId() {
        return this.adsFormatId;
    }

    public Integer getAdsId() {
        return this.adsId;
    }

    public Integer getAppId() {
        return this.appId;
    }

    public Integer getIsAppStore() {
        return this.isAppStore;
    }

    public void setAdsFormatId(Integer adsFormatId) {
        this.adsFormatId = adsFormatId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setIsAppStore(Integer isAppStore) {
        this.isAppStore = isAppStore;
    }
}
