/*
 * Holds catalog query settings as a Gson-mapped, Serializable bean: every field carries @Expose
 * plus a @SerializedName giving its JSON key, and plain getters and setters read and write it. The
 * boxed Integer and String fields stay null when unset, so Gson leaves them out when writing JSON
 * by default. isTemplate is a primitive, so it is never null and is always written.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogConfig implements Serializable {
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    @Expose
    @SerializedName("page")
    private Integer page;

    @Expose
    @SerializedName("item_count")
    private Integer itemCount;

    /**
     * The Java name type maps to the JSON key "platform", so getType and setType read and write
     * that key.
     */
    @Expose
    @SerializedName("platform")
    private String type;

    /**
     * Starts at 0, so a JSON object without is_template leaves it 0.
     */
    @Expose
    @SerializedName("is_template")
    private int isTemplate = 0;

    /**
     * searchCategory and subCategoryId are Strings, unlike the Integer ids, so their JSON values
     * are read and written as strings.
     */
    @Expose
    @SerializedName("search_category")
    private String searchCategory;

    @Expose
    @SerializedName("sub_category_id")
    private String subCategoryId;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    /**
     * Keeps a snake_case Java name but is reached through getCategoryId and setCategoryId.
     */
    @Expose
    @SerializedName("category_id")
    private Integer category_id;

    @Expose
    @SerializedName("blog_id")
    private Integer blogId;

    /**
     * Kept as the raw JSON string; nothing here parses it into a date.
     */
    @Expose
    @SerializedName("last_sync_time")
    private String lastSyncTime;

    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    @Expose
    @SerializedName("is_cache_enable")
    private Integer isCacheEnable;

    /**
     * Stays null until set or deserialized; the getter returns this same list, so changes made
     * through it alter this config.
     */
    @Expose
    @SerializedName("advertise_id_list")
    private ArrayList<Integer> advIdList = null;

    public ArrayList<Integer> getAdvIdList() {
        return advIdList;
    }


    public Integer getBlogId() {
        return blogId;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public Integer getCategoryId() {
        return category_id;
    }

    public String getCategoryName() {
        return categoryName;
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
    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getType() {
        return type;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show up here.
     */
    public void setAdvIdList(ArrayList<Integer> advIdList) {
        this.advIdList = advIdList;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategoryId(Integer category_id) {
        this.category_id = category_id;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
