/*
 * Serializable Gson model carrying catalog query parameters: platform, catalog and sub-category
 * ids, search text, item count, template, featured and free flags, page, last sync time and
 * country code. It has plain getters and setters with no validation. The boxed Integer fields can
 * stay null. The int fields itemCount, isTemplate and page default to 0 when never set.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CatalogFilter implements Serializable {

    /**
     * Nullable, so with Gson's default settings an unset platform is left out of the JSON instead
     * of being sent as a value.
     */
    @Expose
    @SerializedName("platform")
    private Integer platform;

    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    @Expose
    @SerializedName("search_category")
    private String searchCategory;

    /**
     * A primitive int, so an unset count is still serialized, as 0, rather than being omitted.
     */
    @Expose
    @SerializedName("item_count")
    private int itemCount;

    /**
     * Unlike isFeatured and isFree, this flag is a primitive int, so it is always present in the
     * output and 0 when never set.
     */
    @Expose
    @SerializedName("is_template")
    private int isTemplate;

    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    /**
     * Page defaults to 0 and is sent as given; nothing here checks whether it is positive.
     */
    @Expose
    @SerializedName("page")
    private int page;

    /**
     * Kept as an opaque string; no parsing or formatting happens in this class.
     */
    @Expose
    @SerializedName("last_sync_time")
    private String lastSyncTime;

    /**
     * Stored and sent unchanged, with no case or length checks.
     */
    @Expose
    @SerializedName("country_code")
    private String countryCode;

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSearchCategory() {
        return searchCategory;
    }

    public void setSearchCategory(String searchCategory) {
        this.searchCategory = searchCategory;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getIsTemplate() {
        return isTemplate;
    }

    public void setIsTemplate(int isTemplate) {
        this.isTemplate = isTemplate;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
