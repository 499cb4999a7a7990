/*
 * Data holder for one advertised app record, mapped to and from JSON by Gson through the key named
 * on each field. The getters and setters only read or store their field, with no checks, copies or
 * conversion. Integer and String fields start as null unless filled. The two cache flags at the
 * end start at 0, and rating is a primitive float, so it is 0.0 when absent. The class is
 * Serializable, so a record can also be written with Java object serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsAdvertise implements Serializable {
    @Expose
    @SerializedName("ads_id")
    private Integer adsId;

    @Expose
    @SerializedName("app_description")
    private String appDescription;

    /**
     * The app logo comes as three separate strings for thumbnail, compressed and original sizes;
     * nothing here picks one or falls back between them.
     */
    @Expose
    @SerializedName("app_logo_compressed_img")
    private String appLogoCompressedImg;

    @Expose
    @SerializedName("app_logo_original_img")
    private String appLogoOriginalImg;

    @Expose
    @SerializedName("app_logo_thumbnail_img")
    private String appLogoThumbnailImg;

    @Expose
    @SerializedName("category_id")
    private Integer categoryId;

    /**
     * Boxed Integer fields such as this one stay null when their key is missing, so unboxing one
     * into an int would throw NullPointerException.
     */
    @Expose
    @SerializedName("content_type")
    private Integer contentType;

    /**
     * The cta fields keep the call-to-action colours and text as raw strings plus an Integer
     * visibility flag; no colour parsing or validation happens in this class.
     */
    @Expose
    @SerializedName("cta_bg_color")
    private String ctaBgColor;

    @Expose
    @SerializedName("cta_is_visible")
    private Integer ctaIsVisible;

    @Expose
    @SerializedName("cta_text")
    private String ctaText;

    @Expose
    @SerializedName("cta_text_color")
    private String ctaTextColor;

    /**
     * Stored through setFgGifImg rather than a setter named after this field, so its getter and
     * setter names do not match.
     */
    @Expose
    @SerializedName("feature_graphic_gif")
    private String featureGraphicGif;

    /**
     * The feature graphic comes in the same three sizes as the logo, each as its own string.
     */
    @Expose
    @SerializedName("fg_compressed_img")
    private String fgCompressedImg;

    @Expose
    @SerializedName("fg_original_img")
    private String fgOriginalImg;

    @Expose
    @SerializedName("fg_thumbnail_img")
    private String fgThumbnailImg;

    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("platform")
    private Integer platform;

    /**
     * Primitive float, so a missing rating leaves 0.0 and getRating can never return null or throw
     * on unboxing.
     */
    @Expose
    @SerializedName("rating")
    private float rating;

    @Expose
    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    /**
     * Kept as the raw JSON text; no date parsing or time zone handling happens here.
     */
    @Expose
    @SerializedName("update_time")
    private String updateTime;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Like every accessor below, this returns the field as stored, which may be null.
     */
    public Integer getAdsId() {
        return this.adsId;
    }

    public String getAppDescription() {
        return this.appDescription;
    }

    public String getAppLogoCompressedImg() {
        return this.appLogoCompressedImg;
    }

    public String getAppLogoOriginalImg() {
        return this.appLogoOriginalImg;
    }

    public String getAppLogoThumbnailImg() {
        return this.appLogoThumbnailImg;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getContentType() {
        return this.contentType;
    }

    public String getCtaBgColor() {
        return this.ctaBgColor;
    }

    public Integer getCtaIsVisible() {
        return this.ctaIsVisible;
    }

    public String getCtaText() {
        return this.ctaText;
    }

    public String getCtaTextColor() {
        return this.ctaTextColor;
    }

    public String getFeatureGraphicGif() {
        return this.featureGraphicGif;
    }

    public String getFgCompressedImg() {
        return this.fgCompressedImg;
    }

    public String getFgOriginalImg() {
        return this.fgOriginalImg;
    }

    public String getFgThumbnailImg() {
        return this.fgThumbnailImg;
    }

    public Integer getIsBannerCache() {
        return this.isBannerCache;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public Integer getIsLogoCache() {
        return this.isLogoCache;
    }

    public String getName() {
        return this.name;
    }

    public Integer getPlatform() {
        return this.platform;
    }

    public float getRating() {
        return this.rating;
    }

    public Integer getSubCategoryId() {
        return this.subCategoryId;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUrl() {
        return this.url;
    }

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
     * Writes featureGraphicGif, the field read by getFeatureGraphicGif, despite the different
     * name.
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

    /**
     * Accepts null, which replaces the 0 the field starts with.
     */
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

    /**
     * Builds a debug text listing every field in a fixed order; string values are wrapped in
     * single quotes and numbers are not, and StringBuilder.append writes null fields as the word
     * null. Example: adsId 5 and name Foo start the text as ObAdsAdvertise{adsId=5, name='Foo',
     * categoryId=...
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ObAdsAdvertise{adsId=");
        sb.append(this.adsId);
        sb.append(", name='");
        sb.append(this.name);
        sb.append("', categoryId=");
        sb.append(this.categoryId);
        sb.append(", subCategoryId=");
        sb.append(this.subCategoryId);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", isFeatured=");
        sb.append(this.isFeatured);
        sb.append(", ctaBgColor='");
        sb.append(this.ctaBgColor);
        sb.append("', ctaText='");
        sb.append(this.ctaText);
        sb.append("', ctaTextColor='");
        sb.append(this.ctaTextColor);
        sb.append("', ctaIsVisible=");
        sb.append(this.ctaIsVisible);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", featureGraphicGif='");
        sb.append(this.featureGraphicGif);
        sb.append("', fgThumbnailImg='");
        sb.append(this.fgThumbnailImg);
        sb.append("', fgCompressedImg='");
        sb.append(this.fgCompressedImg);
        sb.append("', fgOriginalImg='");
        sb.append(this.fgOriginalImg);
        sb.append("', appLogoThumbnailImg='");
        sb.append(this.appLogoThumbnailImg);
        sb.append("', appLogoCompressedImg='");
        sb.append(this.appLogoCompressedImg);
        sb.append("', appLogoOriginalImg='");
        sb.append(this.appLogoOriginalImg);
        sb.append("', url='");
        sb.append(this.url);
        sb.append("', platform=");
        sb.append(this.platform);
        sb.append(", appDescription='");
        sb.append(this.appDescription);
        sb.append("', isBannerCache=");
        sb.append(this.isBannerCache);
        sb.append(", isLogoCache=");
        sb.append(this.isLogoCache);
        sb.append(", updateTime='");
        // The builder, the last value and the closing quote and brace are handed together to
        // StringUtils.concat to finish the string.
        return StringUtils.concat(sb, this.updateTime, "'}");
    }

    /**
     * Unlike the other Integer fields these start at 0, so when Gson creates the record through
     * the no-argument constructor and the JSON lacks the key, the getter reads 0 rather than null.
     */
    @Expose
    @SerializedName("is_banner_cache")
    private Integer isBannerCache = 0;

    @Expose
    @SerializedName("is_logo_cache")
    private Integer isLogoCache = 0;
}
