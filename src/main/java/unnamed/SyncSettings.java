/*
 * Gson data model for sync settings. Each field maps to the JSON key in its @SerializedName, and
 * @Expose keeps it when Gson is set to skip fields without that annotation. The class is
 * Serializable and offers only plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SyncSettings implements Serializable {

    @SerializedName("app_id")
    @Expose
    private Integer appId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    /**
     * Stays null unless the JSON has the key or the setter is called.
     */
    @SerializedName("advertise_id_list")
    @Expose
    private List<Integer> advertiseIdList = null;
    /**
     * An Integer rather than a boolean, so the JSON value arrives as a number and is null when the
     * key is absent.
     */
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<Integer> getAdvertiseIdList() {
        return advertiseIdList;
    }

    public Integer getAppId() {
        return appId;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setAdvertiseIdList(List<Integer> advertiseIdList) {
        this.advertiseIdList = advertiseIdList;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }
}
