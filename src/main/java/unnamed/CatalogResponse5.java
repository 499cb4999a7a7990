/*
 * Gson model for a paged catalog reply. Its "data" key holds a CatalogData with a total record
 * count, a next-page flag, a last sync time and the item list, which sits under a nested "data"
 * key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogResponse5 extends ApiError {
    @Expose
    @SerializedName("data")
    private CatalogData data;

    public CatalogData getData(){
        return this.data;
    }
    public void setData(CatalogData catalogData){
        this.data=catalogData;
    }

    public class CatalogData{
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        /**
         * Boolean wrapper, so getIsNextPage returns null when the key is absent; a caller that
         * unboxes it must check for null first.
         */
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        @Expose
        @SerializedName("last_sync_time")
        private String lastSyncTime;

        @Expose
        @SerializedName("data")
        private ArrayList<MockJsonListObj> items;

        /**
         * Returns the stored list itself as a raw ArrayList; it is null when the reply had no
         * nested "data" key.
         */
        public final ArrayList getItems(){
            return this.items;
        }
        public final Boolean getIsNextPage() {
            return this.isNextPage;
        }
    }
}
