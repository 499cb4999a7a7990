/*
 * Serializable search request body for Gson with item_count, page and search_query fields. @Expose
 * matters when Gson is built to require it. Every field is an object type, so an unset field stays
 * null, and Gson's default leaves null fields out of the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchRequest2 implements Serializable {

    @Expose
    @SerializedName("item_count")
    private Integer itemCount;

    @Expose
    @SerializedName("page")
    private Integer page;

    @Expose
    @SerializedName("search_query")
    private String searchQuery;



    public Integer getItemCount() {
        return this.itemCount;
    }

    public Integer getPage() {
        return this.page;
    }

    public String getSearchQuery() {
        return this.searchQuery;
    }

    public void setItemCount(Integer num) {
        this.itemCount = num;
    }

    public void setPage(Integer num) {
        this.page = num;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
