/*
 * Holds one catalog entry as Gson reads it from or writes it to JSON, with each field tied to its
 * key by @SerializedName and marked @Expose. Accessors read and replace fields directly, with no
 * checks. The class is Serializable, so entries can also go through Java serialization, which
 * carries the image list with them.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogItem2 implements Serializable {

    /**
     * Defaults to false, so when Gson builds the object through the no-argument constructor, a
     * missing is_offline key leaves it false.
     */
    @SerializedName("is_offline")
    @Expose
    private boolean isOffline = false;

    /**
     * The numeric fields are Integer wrappers, so an absent key reads back as null, and unboxing
     * that null to int throws NullPointerException.
     */
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    /**
     * Null until set or parsed, so getImageList can return null when image_list is absent.
     */
    @SerializedName("image_list")
    @Expose
    private ArrayList<ImageItem4> ImageList = null;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;

    public CatalogItem2() {
    }

    /**
     * Sets only the id, name and thumbnail; every other field keeps its default of null or false.
     */
    public CatalogItem2(Integer catalogId, String name, String thumbnailImg) {
        this.catalogId = catalogId;
        this.name = name;
        this.thumbnailImg = thumbnailImg;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entry.
     */
    public ArrayList<ImageItem4> getImageList() {
        return ImageList;
    }

    public void setImageList(ArrayList<ImageItem4> ImageList) {
        this.ImageList = ImageList;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;
    }
}
