package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class representing catalog information.
 * This class holds metadata about a collection of items in a specific catalog.
 */
public class CatalogInfo implements Serializable {

    /**
     * Boxed Integer fields stay null when the key is absent from the JSON, so callers must
     * null-check before unboxing.
     */
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;

    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    @SerializedName("page")
    @Expose
    private Integer page;

    /**
     * Gets the catalog ID.
     *
     * @return the unique identifier for this catalog
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    /**
     * Gets the number of items in this catalog.
     *
     * @return the total count of items in this catalog
     */
    public Integer getItemCount() {
        return itemCount;
    }

    /**
     * Gets the page number for pagination.
     *
     * @return the current page number
     */
    public Integer getPage() {
        return page;
    }

    /**
     * Sets the catalog ID.
     *
     * @param catalogId the unique identifier for this catalog
     */
    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    /**
     * Sets the number of items in this catalog.
     *
     * @param itemCount the total count of items in this catalog
     */
    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * Sets the page number for pagination.
     *
     * @param page the current page number
     */
    public void setPage(Integer page) {
        this.page = page;
    }
}
