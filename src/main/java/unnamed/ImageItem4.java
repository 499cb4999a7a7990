/*
 * Serializable Gson data model for one image entry. It holds an id, string references for the
 * compressed, original, sample and thumbnail images, the display size and the original size, and a
 * free flag. Each field is mapped to a snake_case JSON key and reached through a plain getter and
 * setter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageItem4 implements Serializable {
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("height")
    @Expose
    private float height;
    /**
     * Boxed Integer, so the id can be null.
     */
    @SerializedName("img_id")
    @Expose
    private Integer imgId;
    /**
     * Starts at 1 for objects built through the constructor.
     */
    @SerializedName("is_free")
    @Expose
    private int isFree = 1;

    @SerializedName("original_img")
    @Expose
    private String originalImg;
    /**
     * The original image's size is kept apart from the display width and height, and all four are
     * floats.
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
     * Sets only the id; every other field keeps its default until a setter or deserialization
     * fills it.
     */
    public ImageItem4(Integer imgId) {
        this.imgId = imgId;
    }

    public String getCompressedImg() {
        return this.compressedImg;
    }

    public float getHeight() {
        return this.height;
    }

    public Integer getImgId() {
        return this.imgId;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public float getOriginalImgHeight() {
        return this.originalImgHeight;
    }

    public float getOriginalImgWidth() {
        return this.originalImgWidth;
    }

    public String getSampleImage() {
        return this.sampleImage;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public float getWidth() {
        return this.width;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public void setIsFree(int i) {
        this.isFree = i;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setOriginalImgHeight(float originalImgHeight) {
        this.originalImgHeight = originalImgHeight;
    }

    public void setOriginalImgWidth(float originalImgWidth) {
        this.originalImgWidth = originalImgWidth;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
