package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the catalog, sticker, search and sync calls. It is the same request model as
 * SearchRequest (same JSON fields); only the sub category id may also be given as an int.
 */
public class CatalogRequest extends SearchRequest {
    /** Asked by the font catalog calls: 1 for the free fonts. */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setSubCategoryId(int subCategoryId) {
        setSubCategoryId(String.valueOf(subCategoryId));
    }
}
