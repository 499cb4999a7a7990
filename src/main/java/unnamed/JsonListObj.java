/*
 * Holds one design template as a Gson-mapped record: its sample image, flags, sizes, frame and
 * background, lists of text, image, sticker, pictogram, frame-sticker and SVG layers, and single
 * "changed" layer slots. Each exposed field is read and written under the JSON key in its
 * SerializedName annotation, while nativeAd carries no Expose annotation. Three methods move data
 * between instances. copy builds a new object that shares nested objects and lists, setAllValue
 * overwrites this object with another's references, and clone rebuilds the frame, background,
 * layer lists and changed slots as clones. The rest are plain accessors.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Cloneable so that super.clone in clone() returns a field-by-field copy instead of
 * throwing.
 */
public class JsonListObj implements Serializable, Cloneable {

    /**
     * Starts as an empty string. Gson builds this object through the no-arg constructor, so the
     * default remains when the JSON has no such key; pagesSequence works the same way.
     */
    @Expose
    @SerializedName("multiple_images")
    private String multipleImages = "";
    @Expose
    @SerializedName("pages_sequence")
    private String pagesSequence = "";

    /**
     * Boxed, so it stays null when the JSON lacks the key, unlike the primitive width and height.
     */
    @Expose
    @SerializedName("total_pages")
    private Integer totalPages;
    @Expose
    @SerializedName("sample_image")
    private String sampleImg;
    @Expose
    @SerializedName("svg_internal_path")
    private String svgInternalPath;

    /**
     * Defaults to true. It is also true after the four-argument constructor, which does not set
     * it.
     */
    @Expose
    @SerializedName("is_preview_original")
    private Boolean isPreviewOriginal = true;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    /**
     * Defaults to 0. The four-argument constructor replaces it with whatever Integer it is given,
     * including null.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;
    @Expose
    @SerializedName("is_portrait")
    private Integer isPortrait;
    @Expose
    @SerializedName("frame_json")
    private FrameJson frameJson;
    @Expose
    @SerializedName("background_json")
    private BackgroundJson2 backgroundJson;
    /**
     * Primitive, so it reads as 0 when the JSON omits it; width behaves the same.
     */
    @Expose
    @SerializedName("height")
    private float height;
    @Expose
    @SerializedName("width")
    private float width;
    /**
     * All layer lists start null until JSON or a setter fills them. clone() turns a null list into
     * an empty one, so a clone's list is never null.
     */
    @Expose
    @SerializedName("image_sticker_json")
    private ArrayList<ImageStickerData> imageStickerJson = null;
    @Expose
    @SerializedName("text_json")
    private ArrayList<TextJson2> textJson = null;
    @Expose
    @SerializedName("sticker_json")
    private ArrayList<StickerJson> stickerJson = null;
    @Expose
    @SerializedName("pictogram_json")
    private ArrayList<PictogramSticker> pictogramStickerJson = null;
    @Expose
    @SerializedName("frame_image_sticker_json")
    private ArrayList<StickerJson2> frameImageStickerJson = null;

    /**
     * Each changed slot holds at most one layer and is null by default. clone() clones each
     * non-null slot, but copy() carries over only changedSvgJosn and leaves the other slots null.
     */
    @Expose
    @SerializedName("changed_text_json")
    private TextJson2 changedTextJson = null;
    @Expose
    @SerializedName("changed_image_sticker_json")
    private ImageStickerData changedImageStickerJson = null;
    @Expose
    @SerializedName("changed_sticker_json")
    private StickerJson changedStickerJson = null;
    @Expose
    @SerializedName("changed_pictogram_json")
    private PictogramSticker changedPictogramStickerJson = null;
    @Expose
    @SerializedName("changed_frame_sticker_json")
    private StickerJson2 changedFrameStickerJson = null;
    @Expose
    @SerializedName("changed_background_json")
    private BackgroundJson2 changedBackgroundJson = null;
    @Expose
    @SerializedName("changed_layer_json")
    private LayerData changedLayerJson = null;
    /**
     * Primitive false by default. None of copy(), clone() or setAllValue sets it, so only clone's
     * field copy from super.clone keeps the source's value.
     */
    @Expose
    @SerializedName("is_show_last_edit_dialog")
    private boolean isShowLastEditDialog = false;
    @Expose
    @SerializedName("prefix_url")
    private String prefixUrl = "";
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Defaults to false. copy() leaves it at that default; clone() keeps the source's value
     * through super.clone.
     */
    @Expose
    @SerializedName("is_selected")
    private Boolean isSelected = false;
    /**
     * The three canvas values start at 0f and are boxed Floats, so callers that unbox them depend
     * on them being non-null.
     */
    @Expose
    @SerializedName("canvas_width")
    private Float canvasWidth = 0f;
    @Expose
    @SerializedName("canvas_height")
    private Float canvasHeight = 0f;
    @Expose
    @SerializedName("canvas_density")
    private Float canvasDensity = 0f;
    /**
     * Has no Expose annotation, so a Gson instance that requires Expose skips it. It is set only
     * through setNativeAd and is printed by toString.
     */
    private NativeAd nativeAd;
    @Expose
    @SerializedName("is_free")
    private Integer isFree;
    /**
     * Carried across by copy(), clone() and setAllValue alike.
     */
    @Expose
    @SerializedName("reEdit_Id")
    private Integer reEdit_Id;

    @Expose
    @SerializedName("save_file_path")
    private String saveFilePath;

    @Expose
    @SerializedName("webp_name")
    private String webpName = "";

    /**
     * The JSON key "custom_ratio_items" maps to a single CanvasRatio here, not a list. None of the
     * three copy methods sets it, so only clone keeps it, as a shared reference.
     */
    @Expose
    @SerializedName("custom_ratio_items")
    private CanvasRatio resizeRatioItem;

    @Expose
    @SerializedName("svg_json")
    private ArrayList<SvgSticker> svgStickerJson = null;

    /**
     * Stored under the JSON key "changed_svg_json"; the field name is kept as it stands.
     */
    @Expose
    @SerializedName("changed_svg_json")
    private SvgSticker changedSvgJosn = null;

    /**
     * Leaves every field at its initializer value, which is the state Gson fills in during
     * deserialization.
     */
    public JsonListObj() {
    }

    /**
     * Sets only these five fields; all others keep their initializer defaults, for example
     * isPreviewOriginal stays true.
     */
    public JsonListObj(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    /**
     * Only jsonId is set; every other field keeps its default, so the layer lists are null.
     */
    public JsonListObj(Integer jsonId) {
        this.jsonId = jsonId;
    }

    /**
     * Like the single-argument form, but it also sets name, which copy() would not carry over.
     */
    public JsonListObj(Integer jsonId, String name) {
        this.jsonId = jsonId;
        this.name = name;
    }

    /**
     * Builds a fresh object from the no-arg constructor and copies the listed fields by reference.
     * The lists, frame, background and changedSvgJosn are therefore shared, so adding a sticker to
     * the copy's list also changes this object. Unlisted fields stay at their defaults: name stays
     * null, isSelected stays false, webpName stays empty, and the changed slots other than
     * changedSvgJosn stay null.
     */
    public JsonListObj copy() {
        JsonListObj nd = new JsonListObj();

        nd.setSampleImg(this.sampleImg);
        nd.setPreviewOriginall(this.isPreviewOriginal);
        nd.setIsFeatured(this.isFeatured);
        nd.setHeight(this.height);
        nd.setIsFree(this.isFree);
        nd.setIsOffline(this.isOffline);
        nd.setJsonId(this.jsonId);
        nd.setIsPortrait(this.isPortrait);
        nd.setFrameJson(this.frameJson);
        nd.setBackgroundJson(this.backgroundJson);
        nd.setWidth(this.width);
        nd.setImageStickerJson(this.imageStickerJson);
        nd.setTextJson(this.textJson);
        nd.setStickerJson(this.stickerJson);
        nd.setPictogramStickerJson(this.pictogramStickerJson);
        nd.setFrameImageStickerJson(this.frameImageStickerJson);
        nd.setReEdit_Id(this.reEdit_Id);
        nd.setPrefixUrl(this.prefixUrl);
        nd.setCanvasWidth(this.canvasWidth);
        nd.setCanvasHeight(this.canvasHeight);
        nd.setCanvasDensity(this.canvasDensity);
        nd.setSaveFilePath(this.saveFilePath);
        nd.setSvgStickerJson(this.svgStickerJson);
        nd.setChangedSvgJosn(this.changedSvgJosn);

        return nd;
    }

    @Override
    public JsonListObj clone() throws CloneNotSupportedException {
        // Object.clone copies every field, so fields that are never set below, such as name,
        // webpName, nativeAd and resizeRatioItem, keep the source's values. Any lists among them
        // remain shared references.
        JsonListObj nd = (JsonListObj) super.clone();

        nd.setSampleImg(this.sampleImg);
        nd.setPreviewOriginall(this.isPreviewOriginal);
        nd.setIsFeatured(this.isFeatured);
        nd.setIsOffline(this.isOffline);
        nd.setJsonId(this.jsonId);
        nd.setIsPortrait(this.isPortrait);

        nd.setSaveFilePath(this.saveFilePath);

        // A CloneNotSupportedException from the frame, the background or a changed slot is not
        // caught here and propagates out of clone().
        if (this.frameJson != null) {
            nd.setFrameJson(this.frameJson.clone());
        } else {
            nd.setFrameJson(null);
        }

        if (this.backgroundJson != null) {
            nd.setBackgroundJson(this.backgroundJson.clone());
        } else {
            nd.setBackgroundJson(null);
        }

        nd.setHeight(this.height);
        nd.setWidth(this.width);

        // A new list is always built. If the source list is null, the clone gets an empty list, so
        // a source null becomes [] rather than null.
        ArrayList<ImageStickerData> clonedImageStickerJson = new ArrayList<>();
        if (this.imageStickerJson != null) {
            for (ImageStickerData imageSticker : this.imageStickerJson) {
                try {
                    // If one element fails to clone, the exception is printed and that element is
                    // left out. From three stickers where one fails, the clone holds two.
                    clonedImageStickerJson.add(imageSticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setImageStickerJson(clonedImageStickerJson);

        ArrayList<TextJson2> clonedTextJson = new ArrayList<>();
        if (this.textJson != null) {
            for (TextJson2 text : this.textJson) {
                try {
                    clonedTextJson.add(text.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setTextJson(clonedTextJson);

        ArrayList<StickerJson> clonedSticker = new ArrayList<>();
        if (this.stickerJson != null) {
            for (StickerJson sticker : this.stickerJson) {
                try {
                    clonedSticker.add(sticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setStickerJson(clonedSticker);

        ArrayList<PictogramSticker> clonePictoSticker = new ArrayList<>();
        if (this.pictogramStickerJson != null) {
            for (PictogramSticker sticker : this.pictogramStickerJson) {
                try {
                    clonePictoSticker.add(sticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setPictogramStickerJson(clonePictoSticker);

        ArrayList<StickerJson2> clonedFrameSticker = new ArrayList<>();
        if (this.frameImageStickerJson != null) {
            for (StickerJson2 sticker : this.frameImageStickerJson) {
                try {
                    clonedFrameSticker.add(sticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setFrameImageStickerJson(clonedFrameSticker);

        nd.setIsFree(this.isFree);

        nd.setReEdit_Id(this.reEdit_Id);
        // Each changed slot is cloned only when present; otherwise the clone's slot is set to null
        // explicitly.
        if (this.changedTextJson != null) {
            nd.setChangedTextJson(this.changedTextJson.clone());
        } else {
            nd.setChangedTextJson(null);
        }

        if (this.changedImageStickerJson != null) {
            nd.setChangedImageStickerJson(this.changedImageStickerJson.clone());
        } else {
            nd.setChangedImageStickerJson(null);
        }

        if (this.changedStickerJson != null) {
            nd.setChangedStickerJson(this.changedStickerJson.clone());
        } else {
            nd.setChangedStickerJson(null);
        }

        if (this.changedPictogramStickerJson != null) {
            nd.setChangedPictogramStickerJson(this.changedPictogramStickerJson.clone());
        } else {
            nd.setChangedPictogramStickerJson(null);
        }

        if (this.changedFrameStickerJson != null) {
            nd.setChangedFrameStickerJson(this.changedFrameStickerJson.clone());
        } else {
            nd.setChangedFrameStickerJson(null);
        }

        if (this.changedBackgroundJson != null) {
            nd.setChangedBackgroundJson(this.changedBackgroundJson.clone());
        } else {
            nd.setChangedBackgroundJson(null);
        }
        if (this.changedLayerJson != null) {
            nd.setChangedLayerJson(this.changedLayerJson.clone());
        } else {
            nd.setChangedLayerJson(null);
        }
        if (this.changedSvgJosn != null) {
            nd.setChangedSvgJosn(this.changedSvgJosn.clone());
        } else {
            nd.setChangedSvgJosn(null);
        }
        // SVG layers follow the same rule as the other lists: a null source becomes an empty list,
        // and elements that fail to clone are skipped.
        ArrayList<SvgSticker> cloneSvgSticker = new ArrayList<>();
        if (this.svgStickerJson != null) {
            for (SvgSticker svgSticker : this.svgStickerJson) {
                try {
                    cloneSvgSticker.add(svgSticker.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        nd.setSvgStickerJson(cloneSvgSticker);

        // The Float canvas values are immutable boxes, so sharing them between the two objects
        // does no harm.
        nd.setPrefixUrl(this.prefixUrl);
        nd.setCanvasWidth(this.canvasWidth);
        nd.setCanvasHeight(this.canvasHeight);
        nd.setCanvasDensity(this.canvasDensity);

        return nd;
    }

    public BackgroundJson2 getBackgroundJson() {
        return backgroundJson;
    }

    public void setBackgroundJson(BackgroundJson2 backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public Float getCanvasDensity() {
        return canvasDensity;
    }

    public void setCanvasDensity(Float canvasDensity) {
        this.canvasDensity = canvasDensity;
    }

    public Float getCanvasHeight() {
        return canvasHeight;
    }

    public void setCanvasHeight(Float canvasHeight) {
        this.canvasHeight = canvasHeight;
    }

    public Float getCanvasWidth() {
        return canvasWidth;
    }

    public void setCanvasWidth(Float canvasWidth) {
        this.canvasWidth = canvasWidth;
    }

    public BackgroundJson2 getChangedBackgroundJson() {
        return changedBackgroundJson;
    }

    public void setChangedBackgroundJson(BackgroundJson2 changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }

    public StickerJson2 getChangedFrameStickerJson() {
        return changedFrameStickerJson;
    }

    public void setChangedFrameStickerJson(StickerJson2 changedFrameStickerJson) {
        this.changedFrameStickerJson = changedFrameStickerJson;
    }

    public ImageStickerData getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    public void setChangedImageStickerJson(ImageStickerData changedImageStickerJson) {
        this.changedImageStickerJson = changedImageStickerJson;
    }

    public LayerData getChangedLayerJson() {
        return changedLayerJson;
    }

    public void setChangedLayerJson(LayerData changedLayerJson) {
        this.changedLayerJson = changedLayerJson;
    }

    public PictogramSticker getChangedPictogramStickerJson() {
        return changedPictogramStickerJson;
    }

    public void setChangedPictogramStickerJson(PictogramSticker changedPictogramStickerJson) {
        this.changedPictogramStickerJson = changedPictogramStickerJson;
    }

    public StickerJson getChangedStickerJson() {
        return changedStickerJson;
    }

    public void setChangedStickerJson(StickerJson changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    public SvgSticker getChangedSvgJosn() {
        return changedSvgJosn;
    }

    public void setChangedSvgJosn(SvgSticker changedSvgJosn) {
        this.changedSvgJosn = changedSvgJosn;
    }

    public TextJson2 getChangedTextJson() {
        return changedTextJson;
    }

    public void setChangedTextJson(TextJson2 changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    public ArrayList<StickerJson2> getFrameImageStickerJson() {
        return frameImageStickerJson;
    }

    public void setFrameImageStickerJson(ArrayList<StickerJson2> frameImageStickerJson) {
        this.frameImageStickerJson = frameImageStickerJson;
    }

    public FrameJson getFrameJson() {
        return frameJson;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public ArrayList<ImageStickerData> getImageStickerJson() {
        return imageStickerJson;
    }

    public void setImageStickerJson(ArrayList<ImageStickerData> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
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

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public String getMultipleImages() {
        return multipleImages;
    }

    public void setMultipleImages(String multipleImages) {
        this.multipleImages = multipleImages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public String getPagesSequence() {
        return pagesSequence;
    }

    public void setPagesSequence(String pagesSequence) {
        this.pagesSequence = pagesSequence;
    }

    public ArrayList<PictogramSticker> getPictogramStickerJson() {
        return pictogramStickerJson;
    }

    public void setPictogramStickerJson(ArrayList<PictogramSticker> pictogramStickerJson) {
        this.pictogramStickerJson = pictogramStickerJson;
    }

    public String getPrefixUrl() {
        return prefixUrl;
    }

    public void setPrefixUrl(String prefixUrl) {
        this.prefixUrl = prefixUrl;
    }

    /**
     * Pairs with setPreviewOriginall below; both act on the isPreviewOriginal field.
     */
    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }

    public void setPreviewOriginall(Boolean previewOriginall) {
        isPreviewOriginal = previewOriginall;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public CanvasRatio getResizeRatioItem() {
        return resizeRatioItem;
    }

    public void setResizeRatioItem(CanvasRatio resizeRatioItem) {
        this.resizeRatioItem = resizeRatioItem;
    }

    public String getSampleImg() {
        return sampleImg;
    }

    public void setSampleImg(String sampleImg) {
        this.sampleImg = sampleImg;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public void setSaveFilePath(String saveFilePath) {
        this.saveFilePath = saveFilePath;
    }

    public boolean getShowLastEditDialog() {
        return isShowLastEditDialog;
    }

    public void setShowLastEditDialog(boolean showLastEditDialog) {
        isShowLastEditDialog = showLastEditDialog;
    }

    /**
     * Returns the boxed field, which is null only if setSelected was given null.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public ArrayList<StickerJson> getStickerJson() {
        return stickerJson;
    }

    public void setStickerJson(ArrayList<StickerJson> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public String getSvgInternalPath() {
        return svgInternalPath;
    }

    public void setSvgInternalPath(String svgInternalPath) {
        this.svgInternalPath = svgInternalPath;
    }

    public ArrayList<SvgSticker> getSvgStickerJson() {
        return svgStickerJson;
    }

    public void setSvgStickerJson(ArrayList<SvgSticker> svgStickerJson) {
        this.svgStickerJson = svgStickerJson;
    }

    public ArrayList<TextJson2> getTextJson() {
        return textJson;
    }

    public void setTextJson(ArrayList<TextJson2> textJson) {
        this.textJson = textJson;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public String getWebpName() {
        return webpName;
    }

    public void setWebpName(String webpName) {
        this.webpName = webpName;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Overwrites the listed fields of this object with the other object's values, by reference, so
     * lists and nested layers become shared with jsonListObj. Fields not listed keep this object's
     * own values. Unlike copy(), it does not take pictogramStickerJson or isPreviewOriginal, and
     * like copy() it takes none of the changed slots except changedSvgJosn. A null argument throws
     * a NullPointerException on the first getter call.
     */
    public void setAllValue(JsonListObj jsonListObj) {

        this.setSampleImg(jsonListObj.getSampleImg());
        this.setIsFeatured(jsonListObj.getIsFeatured());
        this.setHeight(jsonListObj.getHeight());
        this.setIsFree(jsonListObj.getIsFree());
        this.setIsOffline(jsonListObj.getIsOffline());
        this.setJsonId(jsonListObj.getJsonId());
        this.setIsPortrait(jsonListObj.getIsPortrait());
        this.setFrameJson(jsonListObj.getFrameJson());
        this.setBackgroundJson(jsonListObj.getBackgroundJson());
        this.setWidth(jsonListObj.getWidth());
        this.setImageStickerJson(jsonListObj.getImageStickerJson());
        this.setFrameImageStickerJson(jsonListObj.getFrameImageStickerJson());
        this.setTextJson(jsonListObj.getTextJson());
        this.setStickerJson(jsonListObj.getStickerJson());
        this.setReEdit_Id(jsonListObj.getReEdit_Id());
        this.setPrefixUrl(jsonListObj.getPrefixUrl());
        this.setCanvasWidth(jsonListObj.getCanvasWidth());
        this.setCanvasHeight(jsonListObj.getCanvasHeight());
        this.setCanvasDensity(jsonListObj.getCanvasDensity());
        this.setSaveFilePath(jsonListObj.getSaveFilePath());
        this.setSvgStickerJson(jsonListObj.getSvgStickerJson());
        this.setChangedSvgJosn(jsonListObj.getChangedSvgJosn());
    }

    @Override
    public String toString() {
        // Prints nearly every field, with string fields in single quotes; a null string prints as
        // 'null'. Nested layers and lists print through their own toString. svgInternalPath and
        // changedSvgJosn are not included.
        return "JsonListObj{" +
                "sampleImg='" + sampleImg + '\'' +
                ", isPreviewOriginal=" + isPreviewOriginal +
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
                ", pictogramStickerJson=" + pictogramStickerJson +
                ", frameImageStickerJson=" + frameImageStickerJson +
                ", isFree=" + isFree +
                ", reEdit_Id=" + reEdit_Id +
                ", changedTextJson=" + changedTextJson +
                ", changedImageStickerJson=" + changedImageStickerJson +
                ", changedStickerJson=" + changedStickerJson +
                ", changedPictogramStickerJson=" + changedPictogramStickerJson +
                ", changedBackgroundJson=" + changedBackgroundJson +
                ", changedFrameStickerJson=" + changedFrameStickerJson +
                ", changedLayerJson=" + changedLayerJson +
                ", isShowLastEditDialog=" + isShowLastEditDialog +
                ", prefixUrl='" + prefixUrl + '\'' +
                ", name='" + name + '\'' +
                ", isSelected=" + isSelected +
                ", canvasWidth=" + canvasWidth +
                ", canvasHeight=" + canvasHeight +
                ", canvasDensity=" + canvasDensity +
                ", nativeAd=" + nativeAd +
                ", saveFilePath='" + saveFilePath + '\'' +
                ", webpName='" + webpName + '\'' +
                ", multipleImages='" + multipleImages + '\'' +
                ", pagesSequence='" + pagesSequence + '\'' +
                ", totalPages=" + totalPages +
                ", resizeRatioItem=" + resizeRatioItem +
                ", svgStickerJson=" + svgStickerJson +
                '}';
    }

}
