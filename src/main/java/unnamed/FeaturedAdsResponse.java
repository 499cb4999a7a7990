/*
 * Gson model that reads the JSON object under "data" and, inside it, the list under "result".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of getAllAdvertiseInFeaturedAdsForMobile: the featured apps under data.result.
 */
public class FeaturedAdsResponse extends ApiError {
    /**
     * This is null when the answer has no "data" object, so callers check it before getItems.
     */
    @SerializedName("data")
    @Expose
    private FeaturedAdsResponse.Data data;

    public FeaturedAdsResponse.Data getData() {
        return this.data;
    }

    public void setData(FeaturedAdsResponse.Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * The JSON key "result" fills items. If it is missing, getItems returns null, not an empty
         * list.
         */
        @SerializedName("result")
        @Expose
        private ArrayList<AppInfo> items;

        public ArrayList<AppInfo> getItems() {
            return this.items;
        }

        public void setItems(ArrayList<AppInfo> items) {
            this.items = items;
        }
    }
}
