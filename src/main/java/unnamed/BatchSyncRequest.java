/*
 * Holds the request body that Gson turns into JSON for the deleted-id calls, under the snake_case
 * keys named in @SerializedName; @Expose marks the fields a Gson built to require it will write.
 * Each getter and setter reads or replaces one field as it is, with no copying or checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Body of the deleted-id calls: the json ids or catalog ids held locally, so the server can answer
 * which of them are gone.
 */
public class BatchSyncRequest implements Serializable {
    /**
     * An id list left null is dropped from the JSON, since Gson skips null fields unless told to
     * serialize them.
     */
    @SerializedName("json_id_list")
    @Expose
    private ArrayList<Integer> jsonIdList;
    @SerializedName("catalog_id_list")
    @Expose
    private ArrayList<Integer> catalogIdList;
    /**
     * Boxed Integer, so an unset value stays null rather than 0 and is left out of the body.
     */
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("is_cache_enable")
    @Expose
    private Integer isCacheEnable;

    public ArrayList<Integer> getJsonIdList() {
        return this.jsonIdList;
    }

    public void setJsonIdList(ArrayList<Integer> jsonIdList) {
        this.jsonIdList = jsonIdList;
    }

    public ArrayList<Integer> getCatalogIdList() {
        return this.catalogIdList;
    }

    public void setCatalogIdList(ArrayList<Integer> catalogIdList) {
        this.catalogIdList = catalogIdList;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public Integer getIsCacheEnable() {
        return this.isCacheEnable;
    }

    public void setIsCacheEnable(Integer isCacheEnable) {
        this.isCacheEnable = isCacheEnable;
    }
}
