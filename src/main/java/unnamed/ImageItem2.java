/*
 * Gson model of one catalog entry: ids, a name, three image references of different sizes,
 * featured, free and offline flags, and a list of StickerItem2 items.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageItem2 implements Serializable {
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;
    /**
     * The is_featured and is_free flags are Integers, not booleans; only is_offline is a boolean.
     */
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    /**
     * A primitive, so a missing key leaves it false rather than null.
     */
    @SerializedName("is_offline")
    @Expose
    private boolean isOffline = false;
    /**
     * Stays null, not empty, until it is set or read from JSON.
     */
    @SerializedName("image_list")
    @Expose
    private ArrayList<StickerItem2> ImageList = null;

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalImg() {
        return this.originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getCompressedImg() {
        return this.compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public boolean isOffline() {
        return this.isOffline;
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public ArrayList<StickerItem2> getImageList() {
        return this.ImageList;
    }

    public void setImageList(ArrayList<StickerItem2> list) {
        this.ImageList = list;
    }

    /**
     * Builds a light entry from the id, name and thumbnail only; every other field keeps its
     * default.
     */
    public ImageItem2(Integer catalogId, String name, String thumbnailImg) {
        this.catalogId = catalogId;
        this.name = name;
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * Gson can use this no-argument constructor when reading JSON, so the field initializers
     * apply.
     */
    public ImageItem2() {
    }
}
