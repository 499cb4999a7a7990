package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shape crop list from the server: the shapes and whether another page follows.
 */
public class Product implements Serializable {
    @Expose
    @SerializedName("result")
    private ArrayList<Item> result;

    @Expose
    @SerializedName("is_next_page")
    private Boolean isNextPage;

    public ArrayList<Item> getResult() {
        return result;
    }

    public Boolean getIsNextPage() {
        return isNextPage;
    }

    /**
     * One shape. An image id of -11 marks the load-more row at the end of the list.
     */
    public static class Item implements Serializable {
        @Expose
        @SerializedName("img_id")
        private Integer imgId;

        @Expose
        @SerializedName("is_free")
        private Integer isFree;

        @Expose
        @SerializedName("original_img")
        private String originalImg;

        @Expose
        @SerializedName("compressed_img")
        private String compressedImg;

        public Item() {
        }

        public Item(Integer imgId) {
            this.imgId = imgId;
        }

        public Integer getImgId() {
            return imgId;
        }

        public Integer getIsFree() {
            return isFree;
        }

        public String getOriginalImg() {
            return originalImg;
        }

        public String getCompressedImg() {
            return compressedImg;
        }
    }
}
