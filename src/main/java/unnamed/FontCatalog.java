package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * * Objective -  An object of Font family will contain the all the related information about the family element i.e.
 * family name, images, fonts and flags.
 */
public class FontCatalog implements Serializable {

    /**
     * An object of font family will have a list which contains all font record details.
     */
    @Expose
    @SerializedName("font_list")
    private ArrayList<ObFont> fontList = null;
    /**
     * An object of font family will have the flag which denotes the specified family is offline or not.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;

    /**
     * An object of font family will have the flag which denotes the specified family is corrupted or not.
     */
    @Expose
    @SerializedName("is_corrupted_catalog")
    private Boolean isCorruptedCatalog = false;
    /**
     * An object of font family will have font typeface instance for family name.
     */
    private Typeface typeface;

    /**
     * An object of font family will have font family name.
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * An object of font family will have font family unique id.
     */
    @Expose
    @SerializedName("catalog_id")
    private Integer catalogId;

    /**
     * An object of font family will have font family webp thumbnail url.
     */
    @Expose
    @SerializedName("webp_thumbnail_img")
    private String webpThumbnailImg;

    /**
     * An object of font family will have font family thumbnail url.
     */
    @Expose
    @SerializedName("thumbnail_img")
    private String thumbnailImg;

    /**
     * An object of font family will have font family compressed image.
     */
    @Expose
    @SerializedName("compressed_img")
    private String compressedImg;

    /**
     * An object of font family will have font family original image.
     */
    @Expose
    @SerializedName("original_img")
    private String originalImg;

    /**
     * An object of font family will have the flag which denotes the font is free or not.
     */
    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    /**
     * An object of font family will have the flag which denotes the font is featured or not.
     */
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    /**
     * An object of font family will have updated date time in string format.
     */
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Not exposed to Gson, so expand state is local UI state and never read from or written to
     * JSON.
     */
    private boolean isExpand = false;


    /**
     * An object of font family will have a temporary id.
     */
    @Expose
    @SerializedName("temp_id")
    private Integer tempId;

    /**
     * An object of font family will have empty constructor
     */
    public FontCatalog() {
    }


    /**
     * Builds a catalog holding only an id, with every other field at its default.
     */
    public FontCatalog(Integer catalogId){
        this.catalogId = catalogId;
    }

    /**
     * An object of font family will have the following elements for set/get purpose.
     */
    public Integer getCatalogId() {
        return catalogId;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public Boolean getCorruptedCatalog() {
        return isCorruptedCatalog;
    }

    public ArrayList<ObFont> getFontList() {
        return fontList;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public String getName() {
        return name;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public Integer getTempId() {
        return tempId;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWebpThumbnailImg() {
        return webpThumbnailImg;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Copies every field from the given catalog except isExpand, which keeps its own value; the
     * font list and typeface are shared by reference, not duplicated.
     */
    public void setAllValues(FontCatalog fontCatalog) {
        name = fontCatalog.getName();
        this.catalogId = fontCatalog.getCatalogId();
        this.webpThumbnailImg = fontCatalog.getWebpThumbnailImg();
        this.thumbnailImg = fontCatalog.getThumbnailImg();
        this.compressedImg = fontCatalog.getCompressedImg();
        this.originalImg = fontCatalog.getOriginalImg();
        this.isFree = fontCatalog.getIsFree();
        this.isFeatured = fontCatalog.getIsFeatured();
        this.updatedAt = fontCatalog.getUpdatedAt();
        this.isOffline = fontCatalog.getIsOffline();
        this.fontList = fontCatalog.getFontList();
        this.isCorruptedCatalog = fontCatalog.getCorruptedCatalog();

        this.typeface = fontCatalog.getTypeface();

        this.tempId = fontCatalog.getTempId();
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }

    public void setCorruptedCatalog(Boolean corruptedCatalog) {
        isCorruptedCatalog = corruptedCatalog;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }


    public void setFontList(ArrayList<ObFont> fontList) {
        this.fontList = fontList;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWebpThumbnailImg(String webpThumbnailImg) {
        this.webpThumbnailImg = webpThumbnailImg;
    }

    @Override
    public String toString() {
        // The label reads ObFontFamily rather than the class name.
        return "ObFontFamily{" +
                "catalogId=" + catalogId +
                ", name='" + name + '\'' +
                ", webpThumbnailImg='" + webpThumbnailImg + '\'' +
                ", thumbnailImg='" + thumbnailImg + '\'' +
                ", compressedImg='" + compressedImg + '\'' +
                ", originalImg='" + originalImg + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOffline=" + isOffline +
                ", fontList=" + fontList +
                ", isCorruptedCatalog=" + isCorruptedCatalog +
                ", typeface=" + typeface +
                ", isExpand=" + isExpand +
                ", tempId=" + tempId +
                '}';
    }
}
