package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Container for a list of {@link PixabayUser} results with their totals.
 */
public class ImageSearchResult implements Serializable {

    /** Total number of matching items. */
    @Expose
    @SerializedName("total")
    private Integer total;

    /** Total number of hits. */
    @Expose
    @SerializedName("totalHits")
    private Integer totalHits;

    /** List of image items in the result. */
    @Expose
    @SerializedName("hits")
    private ArrayList<PixabayUser> hits = null;


    /** Returns the list of image items. */
    public ArrayList<PixabayUser> getHits() {
        // Null when the JSON has no "hits" field.
        return hits;
    }

    /** Returns the total number of matching items. */
    public Integer getTotal() {
        // Null when the JSON has no "total" field.
        return total;
    }

    /** Returns the total hit count. */
    public Integer getTotalHits() {
        // Null when the JSON has no "totalHits" field.
        return totalHits;
    }

    /** Sets the list of image items. */
    public void setHits(final ArrayList<PixabayUser> hits) {
        this.hits = hits;
    }

    /** Sets the total number of matching items. */
    public void setTotal(final Integer total) {
        this.total = total;
    }

    /** Sets the total hit count. */
    public void setTotalHits(final Integer totalHits) {
        this.totalHits = totalHits;
    }
}
