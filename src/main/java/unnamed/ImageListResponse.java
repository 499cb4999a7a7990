/*
 * Gson model for a response that carries an image list under the "image_list" key. Each entry maps
 * an id and compressed, original and thumbnail image strings from the JSON keys named in its
 * annotations.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListResponse implements Serializable {
    @SerializedName("image_list")
    @Expose
    private ArrayList<ImageInfo> imageList = null;

    public ArrayList<ImageInfo> getImageList() {
        return this.imageList;
    }

    public void setImageList(ArrayList<ImageInfo> arrayList) {
        this.imageList = arrayList;
    }

    public class ImageInfo {
        @SerializedName("compressed_img")
        @Expose
        private String compressedImg;
        @SerializedName("img_id")
        @Expose
        private Integer imgId;
        @SerializedName("original_img")
        @Expose
        private String originalImg;
        @SerializedName("thumbnail_img")
        @Expose
        private String thumbnailImg;

        public final String getCompressedImg() {
            return this.compressedImg;
        }

        public final Integer getImgId() {
            return this.imgId;
        }

        public final String getOriginalImg() {
            return this.originalImg;
        }
    }
}
