/*
 * Gson model of one page of a V2 reply. data holds the images with is_next_page and total_record,
 * and the error fields come from ApiError. It matches CatalogImagesResponse key for key, except
 * that the list getter is named getStickerList.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getImagesByCatalogIdV2: one page of sticker/pattern images of a catalog.
 */
public class CatalogResponse4 extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Read from the key image_list, though the field is named stickerList.
         */
        @SerializedName("image_list")
        @Expose
        private ArrayList<StickerItem2> stickerList;
        /**
         * A Boolean, so it is null rather than false when the key is missing.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        /**
         * The server's total for the catalog, not the size of this page's list.
         */
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<StickerItem2> getStickerList() {
            return this.stickerList;
        }

        public void setStickerList(ArrayList<StickerItem2> stickerList) {
            this.stickerList = stickerList;
        }

        public Boolean getIsNextPage() {
            return this.isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public Integer getTotalRecord() {
            return this.totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
