package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A sample card (template) of a catalog: its ids, preview image, flags and the card json.
 */
public class IconItem2 implements Serializable {
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    /**
     * The field keeps the key's own spelling, so its accessors are getIs_cache and setIs_cache.
     */
    @SerializedName("is_cache")
    @Expose
    private Integer is_cache;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline;
    /**
     * json_data is read as a nested JsonListObj. Java serialization of this object succeeds only
     * if JsonListObj is Serializable too, or jsonData is null.
     */
    @SerializedName("json_data")
    @Expose
    private JsonListObj jsonData;
    /**
     * Kept as the raw string; nothing in this class parses it.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("width")
    @Expose
    private Float width;
    @SerializedName("height")
    @Expose
    private Float height;

    /**
     * Both of these are kept as raw strings, with no parsing in this class.
     */
    @SerializedName("multiple_images")
    @Expose
    private String multipleImages;
    @SerializedName("pages_sequence")
    @Expose
    private String pagesSequence;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    /**
     * No-argument constructor for deserialization; every field starts null.
     */
    public IconItem2() {
    }

    /**
     * Sets only jsonId; every other getter, such as getIsFree, returns null until set.
     */
    public IconItem2(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSampleImage() {
        return this.sampleImage;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public Integer getIs_cache() {
        return this.is_cache;
    }

    public void setIs_cache(Integer is_cache) {
        this.is_cache = is_cache;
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

    public Integer getIsOffline() {
        return this.isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public JsonListObj getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(JsonListObj jsonData) {
        this.jsonData = jsonData;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Float getWidth() {
        return this.width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return this.height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public String getMultipleImages() {
        return this.multipleImages;
    }

    public void setMultipleImages(String multipleImages) {
        this.multipleImages = multipleImages;
    }

    public String getPagesSequence() {
        return this.pagesSequence;
    }

    public void setPagesSequence(String pagesSequence) {
        this.pagesSequence = pagesSequence;
    }

    public Integer getTotalPages() {
        return this.totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
