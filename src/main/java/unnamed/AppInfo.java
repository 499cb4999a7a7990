/*
 * Gson-mapped record for one app listing entry: name, description, URL, logo and feature-graphic
 * image strings in several sizes, call-to-action text, colours and visibility, category and
 * sub-category ids, platform, content type, rating, update time and two cache flags. It holds no
 * logic beyond plain get/set pairs, and since it is Serializable it can be written with Java
 * serialization, for example into an Intent or Bundle.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("FieldCanBeLocal")
public class AppInfo implements Serializable {
    @SerializedName("ads_id")
    @Expose
    private Integer adsId;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    /**
     * The logo comes as three separate strings (compressed, original and thumbnail); nothing here
     * picks between them or checks that any is set.
     */
    @SerializedName("app_logo_compressed_img")
    @Expose
    private String appLogoCompressedImg;
    @SerializedName("app_logo_original_img")
    @Expose
    private String appLogoOriginalImg;
    @SerializedName("app_logo_thumbnail_img")
    @Expose
    private String appLogoThumbnailImg;
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    /**
     * Colours are kept as the raw strings from JSON, with no parsing or validation here.
     */
    @SerializedName("cta_bg_color")
    @Expose
    private String ctaBgColor;
    /**
     * Integer rather than int, so a missing key leaves null, and unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("cta_is_visible")
    @Expose
    private Integer ctaIsVisible;
    @SerializedName("cta_text")
    @Expose
    private String ctaText;
    @SerializedName("cta_text_color")
    @Expose
    private String ctaTextColor;
    @SerializedName("fg_compressed_img")
    @Expose
    private String fgCompressedImg;
    /**
     * The GIF key is feature_graphic_gif, not fg_-prefixed like the other feature-graphic keys.
     */
    @SerializedName("feature_graphic_gif")
    @Expose
    private String featureGraphicGif;
    @SerializedName("fg_original_img")
    @Expose
    private String fgOriginalImg;
    @SerializedName("fg_thumbnail_img")
    @Expose
    private String fgThumbnailImg;
    /**
     * Gson builds this class through its implicit no-argument constructor, so field initialisers
     * run and a body without is_banner_cache keeps 0 here; is_logo_cache below works the same way.
     */
    @SerializedName("is_banner_cache")
    @Expose
    private Integer isBannerCache = 0;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("is_logo_cache")
    @Expose
    private Integer isLogoCache = 0;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    /**
     * Primitive float, so unlike the Integer fields it reads 0.0 rather than null when the key is
     * absent.
     */
    @SerializedName("rating")
    @Expose
    private float rating;
    @SerializedName("sub_category_id")
    @Expose
    private Integer subCategoryId;
    /**
     * Kept as the raw JSON string; no date parsing is done here.
     */
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getAdsId() {
        return adsId;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppLogoCompressedImg() {
        return appLogoCompressedImg;
    }

    public String getAppLogoOriginalImg() {
        return appLogoOriginalImg;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getContentType() {
        return contentType;
    }

    public String getCtaBgColor() {
        return ctaBgColor;
    }

    public Integer getCtaIsVisible() {
        return ctaIsVisible;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCtaTextColor() {
        return ctaTextColor;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public String getFgOriginalImg() {
        return fgOriginalImg;
    }

    public String getFgThumbnailImg() {
        return fgThumbnailImg;
    }

    public Integer getIsBannerCache() {
        return isBannerCache;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsLogoCache() {
        return isLogoCache;
    }

    public String getName() {
        return name;
    }

    public Integer getPlatform() {
        return platform;
    }

    public float getRating() {
        return rating;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unused")
    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public void setAppLogoCompressedImg(String appLogoCompressedImg) {
        this.appLogoCompressedImg = appLogoCompressedImg;
    }

    public void setAppLogoOriginalImg(String appLogoOriginalImg) {
        this.appLogoOriginalImg = appLogoOriginalImg;
    }

    public void setAppLogoThumbnailImg(String appLogoThumbnailImg) {
        this.appLogoThumbnailImg = appLogoThumbnailImg;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setCtaBgColor(String ctaBgColor) {
        this.ctaBgColor = ctaBgColor;
    }

    public void setCtaIsVisible(Integer ctaIsVisible) {
        this.ctaIsVisible = ctaIsVisible;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setCtaTextColor(String ctaTextColor) {
        this.ctaTextColor = ctaTextColor;
    }

    public void setFgCompressedImg(String fgCompressedImg) {
        this.fgCompressedImg = fgCompressedImg;
    }

    /**
     * Sets featureGraphicGif; its name differs from getFeatureGraphicGif, so tools that pair
     * accessors by JavaBean naming treat them as separate properties, while Gson fills the field
     * directly and does not call it.
     */
    public void setFgGifImg(String featureGraphicGif) {
        this.featureGraphicGif = featureGraphicGif;
    }

    public void setFgOriginalImg(String fgOriginalImg) {
        this.fgOriginalImg = fgOriginalImg;
    }

    public void setFgThumbnailImg(String fgThumbnailImg) {
        this.fgThumbnailImg = fgThumbnailImg;
    }

    public void setIsBannerCache(Integer isBannerCache) {
        this.isBannerCache = isBannerCache;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsLogoCache(Integer isLogoCache) {
        this.isLogoCache = isLogoCache;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    /**
     * Accepts any float; no range check is made.
     */
    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
