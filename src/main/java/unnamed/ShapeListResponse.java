/*
 * Gson model for a shape list response. It extends ApiError and adds one "data" object holding a
 * result list of FontCatalog entries and a last sync time. Both fields are marked @Expose for Gson
 * builders that only use exposed fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ShapeListResponse extends ApiError  implements Serializable {

    @SerializedName("data")
    @Expose
    private ResultData data;

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    /**
     * Inner class, so each ResultData is tied to an enclosing ShapeListResponse instance.
     */
    public class ResultData {

        @SerializedName("result")
        @Expose
        private ArrayList<FontCatalog> result;

        @SerializedName("last_sync_time")
        @Expose
        private String lastSyncTime;

        public final String getLastSyncTime() {
            return lastSyncTime;
        }

        /**
         * Returns the raw list as stored, which is null when the JSON has no "result".
         */
        public final ArrayList getResult() {
            return result;
        }
    }
}
