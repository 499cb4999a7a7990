/*
 * Gson-mapped response model: the JSON "data" object binds to an inner CatalogResponseData that
 * holds a page of ImageItem2 entries, a next-page flag, a total record count and the "link_list"
 * array. @Expose only filters fields when the Gson instance is configured to exclude fields
 * without it.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogResponse2 extends ApiError {

    @Expose
    @SerializedName("data")
    private CatalogResponseData response;

    public CatalogResponseData getResponse() {
        return this.response;
    }

    public void setResponse(CatalogResponseData response) {
        this.response = response;
    }


    /**
     * A non-static inner class, so each instance carries an implicit reference to an enclosing
     * CatalogResponse2.
     */
    public class CatalogResponseData implements Serializable {

        @Expose
        @SerializedName("category_list")
        private ArrayList<ImageItem2> catalogList;
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;
        @Expose
        @SerializedName("link_list")
        private ArrayList<Object> advertiseList;

        public ArrayList<Object> getAdvertiseList() {
            return this.advertiseList;
        }

        public ArrayList<ImageItem2> getCatalogList() {
            return this.catalogList;
        }

        /**
         * A boxed Boolean that stays null when the JSON omits "is_next_page", so unboxing it
         * directly would throw NullPointerException.
         */
        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        /**
         * Null when "total_record" is absent from the JSON, for the same unboxing reason.
         */
        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setAdvertiseList(ArrayList<Object> advertiseList) {
            this.advertiseList = advertiseList;
        }

        public void setCatalogList(ArrayList<ImageItem2> catalogList) {
            this.catalogList = catalogList;
        }
    }
}
