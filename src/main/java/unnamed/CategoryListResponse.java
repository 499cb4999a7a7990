/*
 * Gson model for a category list reply. Its data object wraps the category items, a total record
 * count and a last sync time string, alongside whatever ApiError carries. Fields marked Expose are
 * the ones kept when the Gson instance is built to require that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListResponse extends ApiError implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        @SerializedName("category_list")
        @Expose
        private ArrayList<CatalogItem> categoryList = null;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public ArrayList<CatalogItem> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(ArrayList<CatalogItem> categoryList) {
            this.categoryList = categoryList;
        }

        public String getLastSyncTime() {
            return lastSyncTime;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }


}
