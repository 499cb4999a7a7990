/*
 * Gson model of a sync reply: an ApiError subclass whose "data" object holds one page of IconItem2
 * entries along with paging and sync metadata.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SyncResponse extends ApiError {
    @SerializedName("data")
    @Expose
    private SyncPayload data;

    public SyncPayload getData() {
        return this.data;
    }

    public void setData(SyncPayload syncPayload) {
        this.data = syncPayload;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SyncResponse; every field
     * stays null until set or parsed.
     */
    public class SyncPayload implements Serializable {
        @SerializedName("data")
        @Expose
        private ArrayList<IconItem2> data = null;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<IconItem2> getData() {
            return this.data;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public String getLastSyncTime() {
            return this.lastSyncTime;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setData(ArrayList<IconItem2> data) {
            this.data = data;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setLastSyncTime(String lastSyncTime) {
            this.lastSyncTime = lastSyncTime;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
