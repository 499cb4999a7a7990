/*
 * Gson model for a catalog reply whose "data" object holds a category list, a next-page flag, a
 * total record count and a list read from "link_list". Each field names its JSON key with
 * @SerializedName.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogResponse6 extends ApiError {
    @SerializedName(value = "data")
    @Expose
    private CatalogData response;

    public CatalogData getResponse() {
        return this.response;
    }

    public void setResponse(CatalogData response) {
        this.response = response;
    }


    /**
     * Inner, non-static class, so each instance belongs to an enclosing CatalogResponse6.
     */
    public class CatalogData implements Serializable {
        @SerializedName(value = "category_list")
        @Expose
        private ArrayList<CatalogItem2> catalogList;
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;
        /**
         * Filled from the JSON key link_list; its entries stay untyped Objects.
         */
        @SerializedName("link_list")
        @Expose
        private ArrayList<Object> advertiseList;

        public ArrayList<Object> getAdvertiseList() {
            return this.advertiseList;
        }

        public void setAdvertiseList(ArrayList<Object> advertiseList) {
            this.advertiseList = advertiseList;
        }

        public ArrayList<CatalogItem2> getCatalogList() {
            return this.catalogList;
        }

        public void setCatalogList(ArrayList<CatalogItem2> catalogList) {
            this.catalogList = catalogList;
        }

        /**
         * Returns the Boolean wrapper, so the result is null when the reply left the flag unset.
         */
        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        /**
         * Integer wrapper, null when no total was set.
         */
        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public CatalogData() {
        }
    }
}
