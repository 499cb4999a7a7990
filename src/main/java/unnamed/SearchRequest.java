/*
 * Plain data holder of request parameters mapped to JSON by Gson through the SerializedName keys,
 * with Expose keeping each field when Gson is set to skip unexposed fields. Callers fill it
 * through the setters, and fields left null are omitted from Gson's output unless Gson is
 * configured to write nulls.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 */
public class SearchRequest implements Serializable {

    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advIdList = null;
    @SerializedName("blog_id")
    @Expose
    private Integer blogId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;
    /**
     * The only primitive field: it starts at 1 and, unlike the Integer fields, is written on every
     * serialization because it cannot be null.
     */
    @SerializedName("is_template")
    @Expose
    private int isTemplate = 1;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("search_category")
    @Expose
    private String searchCategory;
    /**
     * Held as a string, unlike catalog_id and blog_id, which are numbers.
     */
    @SerializedName("sub_category_id")
    @Expose
    private String subCategoryId;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this request.
     */
    public ArrayList<Integer> getAdvIdList() {
        return advIdList;
    }

    public void setAdvIdList(ArrayList<Integer> advIdList) {
        this.advIdList = advIdList;
    }

    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getIsCacheEnable() {
        return isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public int getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

}
