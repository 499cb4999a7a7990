/*
 * Gson model for a paged sticker list. The top-level "data" key holds a StickerData with the
 * stickers, a total record count and a next-page flag, alongside whatever ApiError maps. All
 * values are boxed or object types, so a key missing from the JSON leaves its field null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The {@code StickerListResponse} class represents the response containing a list of stickers
 * together with pagination information.
 */
public class StickerListResponse extends ApiError implements Serializable{

    @SerializedName("data")
    @Expose
    private StickerData data;

    public StickerData getData() {
        return data;
    }

    public void setData(StickerData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing StickerListResponse. Gson
     * builds it as the value of data.
     */
    public class StickerData implements Serializable
    {
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;

        @Expose
        @SerializedName("total_record")
        private Integer totalRecord;

        /**
         * Also named "data" in the JSON, nested inside the outer "data" object.
         */
        @Expose
        @SerializedName("data")
        private ArrayList<ImageItem4> stickerList = null;

        /**
         * Returns null, not false, when is_next_page was absent.
         */
        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public ArrayList<ImageItem4> getStickerList() {
            return stickerList;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setStickerList(ArrayList<ImageItem4> stickerList) {
            this.stickerList = stickerList;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
