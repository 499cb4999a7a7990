/*
 * Gson model of one page of a catalog's images for the background list. The data object holds the
 * image list and the paging fields, and the error fields come from ApiError.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** Response of getImagesByCatalogIdV2 for the background list: one page of a catalog's images. */
public class CatalogImagesResponse extends ApiError implements Serializable {
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        @SerializedName("image_list")
        @Expose
        private ArrayList<StickerItem2> imageList;
        /**
         * A Boolean, so it is null rather than false when the reply leaves the key out.
         */
        @SerializedName("is_next_page")
        @Expose
        private Boolean isNextPage;
        /**
         * The catalog's total image count as the server reports it, independent of this page's
         * list size.
         */
        @SerializedName("total_record")
        @Expose
        private Integer totalRecord;

        public ArrayList<StickerItem2> getImageList() {
            return imageList;
        }

        public void setImageList(ArrayList<StickerItem2> imageList) {
            this.imageList = imageList;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public Integer getTotalRecord() {
            return totalRecord;
        }

        public void setTotalRecord(Integer totalRecord) {
            this.totalRecord = totalRecord;
        }
    }
}
