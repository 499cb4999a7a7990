/*
 * Gson model for a paged catalog reply. Its "data" object holds a catalog list, a content list, a
 * next-page flag and a total record count, on top of the fields inherited from ApiError. Only
 * fields marked @Expose take part when Gson is set to require that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogResponse extends ApiError {
    @Expose
    @SerializedName("data")
    private CatalogData catalogData;

    public CatalogData getData() {
        return this.catalogData;
    }

    public void setData(CatalogData catalogData) {
        this.catalogData = catalogData;
    }

    public class CatalogData implements Serializable {
        /**
         * Both lists start as null, so a reply without the key yields null rather than an empty
         * list, and callers must check before iterating.
         */
        @Expose
        @SerializedName("catalog_list")
        private ArrayList<CatalogItem2> catalogList = null;
        @Expose
        @SerializedName("content_list")
        private ArrayList<ImageItem4> contentList = null;
        /**
         * Kept boxed, so an absent key reads as null, and unboxing that null into boolean or int
         * throws NullPointerException.
         */
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;
        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        public ArrayList<CatalogItem2> getCatalogList() {
            return this.catalogList;
        }

        public ArrayList<ImageItem4> getContentList() {
            return this.contentList;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show up here.
         */
        public void setCatalogList(ArrayList<CatalogItem2> catalogList) {
            this.catalogList = catalogList;
        }

        public void setContentList(ArrayList<ImageItem4> contentList) {
            this.contentList = contentList;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
