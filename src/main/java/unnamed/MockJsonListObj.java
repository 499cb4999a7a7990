package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a mock template item with its metadata and layer configuration.
 */
public class MockJsonListObj implements Serializable {

    /** Sample (preview) image of the template. */
    @Expose
    @SerializedName("sample_image")
    private String sampleImg;

    /** Whether this template is marked as featured. */
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;

    /** Whether the template is offline. */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;

    /** Identifier of the template JSON. */
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;

    /** Whether the template is portrait-oriented. */
    @Expose
    @SerializedName("is_portrait")
    private Integer isPortrait;

    /** Frame configuration for the template. */
    @Expose
    @SerializedName("frame_json")
    private FrameConfig frameJson;

    /** Background configuration. */
    @Expose
    @SerializedName("background_json")
    private BackgroundJson2 backgroundJson;

    /** Canvas height. */
    @Expose
    @SerializedName("height")
    private float height;

    /** Canvas width. */
    @Expose
    @SerializedName("width")
    private float width;

    /** List of image-sticker layers. */
    @Expose
    @SerializedName("image_sticker_json")
    private ArrayList<ImageStickerJson> imageStickerJson = null;

    /** List of text layers. */
    @Expose
    @SerializedName("text_json")
    private ArrayList<TextJson2> textJson = null;

    /** List of sticker layers. */
    @Expose
    @SerializedName("sticker_json")
    private ArrayList<StickerData> stickerJson = null;

    /** Whether the template is free. */
    @Expose
    @SerializedName("is_free")
    private Integer isFree;

    /** Re-edit identifier. */
    @Expose
    @SerializedName("reEdit_Id")
    private Integer reEdit_Id;

    /** Changed text layer. */
    @Expose
    @SerializedName("changed_text_json")
    private TextJson2 changedTextJson = null;

    /** Changed image-sticker layer. */
    @Expose
    @SerializedName("changed_image_sticker_json")
    private ImageStickerJson changedImageStickerJson = null;

    /** Changed sticker layer. */
    @Expose
    @SerializedName("changed_sticker_json")
    private StickerData changedStickerJson = null;

    /** Changed background. */
    @Expose
    @SerializedName("changed_background_json")
    private BackgroundJson2 changedBackgroundJson;

    /** Changed layer. */
    @Expose
    @SerializedName("changed_layer_json")
    private MockLayer changedLayerJson;

    /** URL prefix of the template's resources. */
    @Expose
    @SerializedName("prefix_url")
    private String prefixUrl = "";

    /** Default constructor — creates an empty mock collection object. */
    public MockJsonListObj() {
    }

    /**
     * Sets only the JSON identifier; all other fields keep their defaults.
     */
    public MockJsonListObj(final Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * Sets the list-level metadata only; layers and size stay unset.
     */
    public MockJsonListObj(final String sampleImg, final Integer isFeatured, final Integer isOffline, final Integer jsonId, final Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    // ═════════════════════════════════════════════════════════════
    // Copy / bulk-set helpers
    // ═════════════════════════════════════════════════════════════
    /**
     * Creates a shallow copy of the main fields of this object; the prefix URL and
     * the changed layers are not copied.
     */
    public MockJsonListObj copy() {
        // Lists and layer objects are shared with the source, not duplicated, so changes through
        // either object show in both.
        MockJsonListObj c = new MockJsonListObj();
        c.setSampleImg(sampleImg);
        c.setIsFeatured(isFeatured);
        c.setHeight(height);
        c.setIsFree(isFree);
        c.setIsOffline(isOffline);
        c.setJsonId(jsonId);
        c.setIsPortrait(isPortrait);
        c.setFrameJson(frameJson);
        c.setBackgroundJson(backgroundJson);
        c.setWidth(width);
        c.setImageStickerJson(imageStickerJson);
        c.setTextJson(textJson);
        c.setStickerJson(stickerJson);
        c.setReEdit_Id(reEdit_Id);
        return (c);
    }
    /** Returns the background configuration. */
    public BackgroundJson2 getBackgroundJson() {
        return backgroundJson;
    }

    /** Returns the changed background configuration. */
    public BackgroundJson2 getChangedBackgroundJson() {
        return changedBackgroundJson;
    }

    /** Returns the changed image-sticker configuration. */
    public ImageStickerJson getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    /** Returns the changed layer configuration. */
    public MockLayer getChangedLayerJson() {
        return changedLayerJson;
    }

    /** Returns the changed sticker configuration. */
    public StickerData getChangedStickerJson() {
        return changedStickerJson;
    }

    /** Returns the changed text configuration. */
    public TextJson2 getChangedTextJson() {
        return changedTextJson;
    }

    /** Returns the frame configuration. */
    public FrameConfig getFrameJson() {
        return frameJson;
    }

    /** Returns the canvas height. */
    public float getHeight() {
        return height;
    }

    /** Returns the image-sticker layer list. */
    public ArrayList<ImageStickerJson> getImageStickerJson() {
        return imageStickerJson;
    }

    /** Returns the featured flag. */
    public Integer getIsFeatured() {
        return isFeatured;
    }

    /** Returns the free flag. */
    public Integer getIsFree() {
        return isFree;
    }

    /** Returns the offline flag. */
    public Integer getIsOffline() {
        return isOffline;
    }

    /** Returns the portrait-orientation flag. */
    public Integer getIsPortrait() {
        return isPortrait;
    }

    /** Returns the template JSON identifier. */
    public Integer getJsonId() {
        return jsonId;
    }

    /** Returns the URL prefix. */
    public String getPrefixUrl() {
        return prefixUrl;
    }

    /** Returns the re-edit identifier. */
    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    /** Returns the sample image. */
    public String getSampleImg() {
        return sampleImg;
    }

    /** Returns the sticker layer list. */
    public ArrayList<StickerData> getStickerJson() {
        return stickerJson;
    }

    /** Returns the text layer list. */
    public ArrayList<TextJson2> getTextJson() {
        return textJson;
    }

    /** Returns the canvas width. */
    public float getWidth() {
        return width;
    }



    /**
     * Copies the same fields as copy(); the prefix URL and the changed layers of this object stay
     * untouched. Lists are shared by reference.
     */
    public void setAllValue(final MockJsonListObj mockJsonListObj) {

        setSampleImg(mockJsonListObj.getSampleImg());
        setIsFeatured(mockJsonListObj.getIsFeatured());
        setHeight(mockJsonListObj.getHeight());
        setIsFree(mockJsonListObj.getIsFree());
        setIsOffline(mockJsonListObj.getIsOffline());
        setJsonId(mockJsonListObj.getJsonId());
        setIsPortrait(mockJsonListObj.getIsPortrait());
        setFrameJson(mockJsonListObj.getFrameJson());
        setBackgroundJson(mockJsonListObj.getBackgroundJson());
        setWidth(mockJsonListObj.getWidth());
        setImageStickerJson(mockJsonListObj.getImageStickerJson());
        setTextJson(mockJsonListObj.getTextJson());
        setStickerJson(mockJsonListObj.getStickerJson());
        setReEdit_Id(mockJsonListObj.getReEdit_Id());

    }

    /** Sets the background configuration. */
    public void setBackgroundJson(final BackgroundJson2 backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    /** Sets the changed background configuration. */
    public void setChangedBackgroundJson(final BackgroundJson2 changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }

    /** Sets the changed image-sticker configuration. */
    public void setChangedImageStickerJson(final ImageStickerJson imageStickerJson) {
        this.changedImageStickerJson = imageStickerJson;
    }

    /** Sets the changed layer configuration. */
    public void setChangedLayerJson(final MockLayer changedLayerJson) {
        this.changedLayerJson = changedLayerJson;
    }

    /** Sets the changed sticker configuration. */
    public void setChangedStickerJson(final StickerData stickerJson) {
        this.changedStickerJson = stickerJson;
    }

    /** Sets the changed text configuration. */
    public void setChangedTextJson(final TextJson2 textJson) {
        this.changedTextJson = textJson;
    }

    /** Sets the frame configuration. */
    public void setFrameJson(final FrameConfig frameJson) {
        this.frameJson = frameJson;
    }

    /** Sets the canvas height. */
    public void setHeight(final float height) {
        this.height = height;
    }

    /** Sets the image-sticker layer list. */
    public void setImageStickerJson(final ArrayList<ImageStickerJson> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    /** Sets the featured flag. */
    public void setIsFeatured(final Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    /** Sets the free flag. */
    public void setIsFree(final Integer isFree) {
        this.isFree = isFree;
    }

    /** Sets the offline flag. */
    public void setIsOffline(final Integer isOffline) {
        this.isOffline = isOffline;
    }

    /** Sets the portrait-orientation flag. */
    public void setIsPortrait(final Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    /** Sets the template JSON identifier. */
    public void setJsonId(final Integer jsonId) {
        this.jsonId = jsonId;
    }

    /** Sets the URL prefix. */
    public void setPrefixUrl(final String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    /** Sets the re-edit identifier. */
    public void setReEdit_Id(final Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    /** Sets the sample image. */
    public void setSampleImg(final String sampleImg) {
        this.sampleImg = sampleImg;
    }

    /** Sets the sticker layer list. */
    public void setStickerJson(final ArrayList<StickerData> stickerJson) {
        this.stickerJson = stickerJson;
    }

    /** Sets the text layer list. */
    public void setTextJson(final ArrayList<TextJson2> textJson) {
        this.textJson = textJson;
    }

    /** Sets the canvas width. */
    public void setWidth(final float width) {
        this.width = width;
    }

    /**
     * The prefix URL is left out of this text.
     */
    @Override
    public String toString() {
        return "ObMockJsonListObj{" +
                "sampleImg='" + sampleImg + '\'' +
                ", isFeatured=" + isFeatured +
                ", isOffline=" + isOffline +
                ", jsonId=" + jsonId +
                ", isPortrait=" + isPortrait +
                ", frameJson=" + frameJson +
                ", backgroundJson=" + backgroundJson +
                ", height=" + height +
                ", width=" + width +
                ", imageStickerJson=" + imageStickerJson +
                ", textJson=" + textJson +
                ", stickerJson=" + stickerJson +
                ", isFree=" + isFree +
                ", reEdit_Id=" + reEdit_Id +
                ", changedTextJson=" + changedTextJson +
                ", changedImageStickerJson=" + changedImageStickerJson +
                ", changedStickerJson=" + changedStickerJson +
                ", changedBackgroundJson=" + changedBackgroundJson +
                ", changedLayerJson=" + changedLayerJson +
                '}';
    }



}
