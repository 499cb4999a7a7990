/*
 * Maps the server's JSON reply for the deleted-id calls: Gson fills the nested Data from the
 * "data" key, and the error fields come from ApiError. getData returns null when the reply has no
 * "data" key, so callers must check it before reading the lists.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the deleted-id calls: the ids among those sent that the server no longer has.
 */
public class BatchSyncResponse extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so Gson can create it without an outer BatchSyncResponse; each list
     * stays null when its key is absent.
     */
    public static class Data implements Serializable {
        @SerializedName("json_id_list")
        @Expose
        private ArrayList<Integer> jsonIdList;
        @SerializedName("catalog_id_list")
        @Expose
        private ArrayList<Integer> catalogIdList;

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
    }
}
