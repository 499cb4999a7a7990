/*
 * Plain Gson model for one catalog record: each field is bound to the JSON key in its
 * SerializedName annotation, and Expose marks every field for serialization when exposure
 * filtering is on. The getters and setters read and write the fields with no checks or conversion,
 * and Serializable lets the record go through Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogRecord implements Serializable {
    /**
     * Starts null and stays null when the JSON omits the key, so callers must check it before
     * iterating.
     */
    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advIdList = null;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    /**
     * A primitive int, unlike the other numeric fields, so a missing key leaves 0 rather than
     * null.
     */
    @SerializedName("is_template")
    @Expose
    private int isTemplate;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    /**
     * Bound to the JSON key platform, not type, for both reading and writing.
     */
    @SerializedName("platform")
    @Expose
    private String type;

    public ArrayList<Integer> getAdvIdList() {
        return advIdList;
    }

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public int getIsTemplate() {
        return isTemplate;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public Integer getPage() {
        return page;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getType() {
        return type;
    }

    public void setAdvIdList(ArrayList<Integer> arrayList) {
        advIdList = arrayList;
    }

    public void setCatalogId(Integer num) {
        catalogId = num;
    }

    public void setIsCacheEnable(Integer num) {
        isCacheEnable = num;
    }

    public void setIsTemplate(int i) {
        isTemplate = i;
    }

    public void setItemCount(Integer num) {
        itemCount = num;
    }

    public void setJsonId(Integer num) {
        jsonId = num;
    }

    public void setLastSyncTime(String str) {
        lastSyncTime = str;
    }

    public void setPage(Integer num) {
        page = num;
    }

    public void setSearchCategory(String str) {
        searchCategory = str;
    }

    public void setSubCategoryId(Integer num) {
        subCategoryId = num;
    }

    public void setType(String str) {
        type = str;
    }
}
