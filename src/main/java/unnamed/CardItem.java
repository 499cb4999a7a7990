package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One card template of a catalog page, as the server lists it. A json id of -11 marks the
 * loading row and -20 the ad row.
 */
public class CardItem implements Serializable {
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    @SerializedName("is_free")
    @Expose
    private Integer isFree;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("height")
    @Expose
    private float height;

    public CardItem() {
    }

    public CardItem(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
