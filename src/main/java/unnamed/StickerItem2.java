/*
 * Holds one image entry for Gson: each field is tied to a snake_case JSON key and marked @Expose,
 * so it is included when Gson is configured to require that annotation. The getters and setters
 * read and write the fields directly, and the class is Serializable for Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StickerItem2 implements Serializable {

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    @SerializedName("height")
    @Expose
    private float height;

    /**
     * Boxed, so it can hold null, for example when the constructor is given null.
     */
    @SerializedName("img_id")
    @Expose
    private Integer imgId;

    /**
     * Starts at 1 when an object is built through the constructor; the other fields start at null
     * or 0.
     */
    @SerializedName("is_free")
    @Expose
    private int isFree=1;

    @SerializedName("original_img")
    @Expose
    private String originalImg;

    /**
     * The original image sizes are kept apart from height and width, and floats keep fractional
     * JSON numbers.
     */
    @SerializedName("original_img_height")
    @Expose
    private float originalImgHeight;

    @SerializedName("original_img_width")
    @Expose
    private float originalImgWidth;

    @SerializedName("sample_image")
    @Expose
    private String sampleImage;

    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    @SerializedName("width")
    @Expose
    private float width;

    /**
     * Sets only imgId; the floats stay 0 and the strings stay null until their setters run.
     */
    public StickerItem2(Integer num) {
        imgId = num;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public float getHeight() {
        return height;
    }

    public Integer getImgId() {
        return imgId;
    }

    public int getIsFree() {
        return isFree;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public float getOriginalImgHeight() {
        return originalImgHeight;
    }

    public float getOriginalImgWidth() {
        return originalImgWidth;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public float getWidth() {
        return width;
    }

    public void setCompressedImg(String compressedUrl) {
        compressedImg = compressedUrl;
    }

    public void setHeight(float newHeight) {
        height = newHeight;
    }

    public void setImgId(Integer num) {
        imgId = num;
    }

    public void setIsFree(int i) {
        isFree = i;
    }

    public void setOriginalImg(String originalUrl) {
        originalImg = originalUrl;
    }

    public void setOriginalImgHeight(float originalHeight) {
        originalImgHeight = originalHeight;
    }

    public void setOriginalImgWidth(float originalWidth) {
        originalImgWidth = originalWidth;
    }

    public void setSampleImage(String sampleUrl) {
        sampleImage = sampleUrl;
    }

    public void setThumbnailImg(String thumbnailUrl) {
        thumbnailImg = thumbnailUrl;
    }

    public void setWidth(float newWidth) {
        width = newWidth;
    }

    @Override
    public String toString() {
        // Lists eight of the ten fields under the label BgImage, without originalImgHeight and
        // originalImgWidth.
        return "BgImage{imgId=" + imgId + ", thumbnailImg='" + thumbnailImg + '\'' + ", compressedImg='" + compressedImg + '\'' + ", originalImg='" + originalImg + '\'' + ", isFree=" + isFree + ", sampleImage='" + sampleImage + '\'' + ", height=" + height + ", width=" + width + '}';
    }
}
