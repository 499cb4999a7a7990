/*
 * Holds the body that Gson writes for one Pixabay image search request: the page number, the
 * search text and how many items a page holds. Each getter and setter only reads or stores its own
 * field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of getImagesFromPixabay: one page of images for a search text.
 */
public class ImageSearchRequest implements Serializable {
    /**
     * page, search_query and item_count are the JSON keys. A field left null is omitted by Gson's
     * default settings.
     */
    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("search_query")
    @Expose
    private String searchQuery;
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;

    public Integer getPage() {
        return this.page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getSearchQuery() {
        return this.searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public Integer getItemCount() {
        return this.itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
}
