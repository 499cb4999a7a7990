/*
 * Gson model of catalog paging metadata: catalog and sub-category ids, a JSON id, an item count, a
 * page number, the last sync time, a platform and a list of advertise ids. The numbers are boxed
 * Integers, so a key absent from the JSON leaves its field null and the getter returns null.
 * Unboxing such a value into an int throws NullPointerException.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogMeta implements Serializable {

    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;

    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    /**
     * Kept as the raw string from the JSON; this class does no parsing of it.
     */
    @SerializedName("last_sync_time")
    @Expose
    private String lastSyncTime;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("advertise_id_list")
    @Expose
    private ArrayList<Integer> advIdList = null;

    /**
     * The JSON key "platform" maps to the field named type.
     */
    @SerializedName("platform")
    @Expose
    private String type;


    /**
     * Returns the list itself, not a copy, so edits made by a caller change this object.
     */
    public ArrayList<Integer> getAdvIdList() {
        return advIdList;
    }

    public Integer getCatalogId() {
        return catalogId;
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

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getType() {
        return type;
    }

    public void setAdvIdList(ArrayList<Integer> advIdList) {
        this.advIdList = advIdList;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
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

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
