/*
 * Holds one sticker's position, size, angle, look and filter settings, plus a second set of image_
 * size, position and angle fields. Its @SerializedName keys name the JSON fields that Gson reads
 * and writes, and Serializable lets Java serialization write it too. Every scalar field is boxed,
 * so a field with no initializer is null until set. clone and setAllValues both copy every field;
 * they give the nine-float values array its own copy but share the Drawable and other references.
 * The Drawable is transient and is never stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class StickerJson2 implements Serializable , Cloneable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private Float yPos;

    @Expose
    @SerializedName("image_sticker_image")
    private String stickerImage;

    /**
     * Stored as Double, unlike imageAngle, which is Float. setAllValues turns a NaN source angle
     * into 0.0 before copying.
     */
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("width")
    @Expose
    private Float width;

    /**
     * The image_ fields carry their own width, height, position and angle, apart from the
     * sticker's. None has a default, so each is null until it is set or read from JSON.
     */
    @SerializedName("image_width")
    @Expose
    private Float imageWidth;

    @SerializedName("image_height")
    @Expose
    private Float imageHeight;

    @SerializedName("image_xPos")
    @Expose
    private Float imageXPos;

    @SerializedName("image_yPos")
    @Expose
    private Float imageYPos;

    @SerializedName("image_angle")
    @Expose
    private Float imageAngle;

    @SerializedName("opacity")
    @Expose
    private Integer opacity=100;//default Full Opacity

    @SerializedName("color")
    @Expose
    private String color="";

    @SerializedName("isStickerColorChange")
    @Expose
    private Boolean isStickerColorChange=false;

    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited=false;


    @SerializedName("status")
    @Expose
    private Integer status;


    @SerializedName("drawable")
    @Expose
    private transient Drawable drawable;


    @SerializedName("isStickerVisible")
    @Expose
    private Boolean isStickerVisible=true;//default visible


    @SerializedName("isStickerLock")
    @Expose
    private Boolean isStickerLock=false;//default unlock

    /**
     * Starts as nine zeros. getValues and setValues pass the array by reference, so only clone and
     * setAllValues make a separate copy.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];



    /**
     * Has no default, unlike isScaleType, which starts at 1. A sticker whose JSON omits is_round
     * keeps null here.
     */
    @SerializedName("is_round")
    @Expose
    private Integer isRound;

    @SerializedName("isScaleType")
    @Expose
    private Integer isScaleType=1;

    @SerializedName("blur_value")
    @Expose
    private Float blurValue=0f;

    @SerializedName("blend_filter")
    @Expose
    private String blendFilter="None";

    @SerializedName("filter_name")
    @Expose
    private String filterName="";

    /**
     * Starts at -1, and JSON that omits filter_value keeps it.
     */
    @SerializedName("filter_value")
    @Expose
    private Integer filterValue=-1;

    /**
     * Brightness, contrast, exposure, saturation, warmth and sharpness each start at 50,
     * highlights at 100 and vignette at 0. These are the values a new or partly specified sticker
     * carries.
     */
    @SerializedName("brightness")
    @Expose
    private Float brightness =50f;

    @SerializedName("contrast")
    @Expose
    private Float contrast =50f;

    @SerializedName("exposure")
    @Expose
    private Float exposure =50f;

    @SerializedName("saturation")
    @Expose
    private Float saturation =50f;

    @SerializedName("warmth")
    @Expose
    private Float warmth =50f;

    @SerializedName("sharpness")
    @Expose
    private Float sharpness =50f;

    @SerializedName("highlights")
    @Expose
    private Float highlights =100f;

    @SerializedName("vignette")
    @Expose
    private Float vignette =0f;

    @SerializedName("is_free")
    @Expose
    private Integer isFree=1;

    /**
     * Gson builds instances through a no-arg constructor when one exists, so the field
     * initializers run first. Any key absent from the JSON leaves its default, such as opacity 100
     * or brightness 50.
     */
    public StickerJson2() {
    }

    /**
     * Sets only the id; every other field keeps its initializer or null.
     */
    public StickerJson2(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;

    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getStickerColorChange() {
        return isStickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        isStickerColorChange = stickerColorChange;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    /**
     * Returns the live array, so writing into it changes this sticker directly.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * Stores the given array without copying it and accepts null.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
    }

    public Integer getIsScaleType() {
        return isScaleType;
    }

    public void setIsScaleType(Integer isScaleType) {
        this.isScaleType = isScaleType;
    }

    public Float getBlurValue() {
        return blurValue;
    }

    public void setBlurValue(Float blurValue) {
        this.blurValue = blurValue;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Integer getFilterValue() {
        return filterValue;
    }

    /**
     * Takes a primitive int, so passing a null Integer unboxes it and throws NullPointerException.
     */
    public void setFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public Float getBrightness() {
        return brightness;
    }

    public void setBrightness(Float brightness) {
        this.brightness = brightness;
    }

    public Float getContrast() {
        return contrast;
    }

    public void setContrast(Float contrast) {
        this.contrast = contrast;
    }

    public Float getExposure() {
        return exposure;
    }

    public void setExposure(Float exposure) {
        this.exposure = exposure;
    }

    public Float getSaturation() {
        return saturation;
    }

    public void setSaturation(Float saturation) {
        this.saturation = saturation;
    }

    public Float getWarmth() {
        return warmth;
    }

    public void setWarmth(Float warmth) {
        this.warmth = warmth;
    }

    public Float getSharpness() {
        return sharpness;
    }

    public void setSharpness(Float sharpness) {
        this.sharpness = sharpness;
    }

    public Float getHighlights() {
        return highlights;
    }

    public void setHighlights(Float highlights) {
        this.highlights = highlights;
    }

    public Float getVignette() {
        return vignette;
    }

    public void setVignette(Float vignette) {
        this.vignette = vignette;
    }

    public Float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public Float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(Float imageHeight) {
        this.imageHeight = imageHeight;
    }

    public Float getImageXPos() {
        return imageXPos;
    }

    public void setImageXPos(Float imageXPos) {
        this.imageXPos = imageXPos;
    }

    public Float getImageYPos() {
        return imageYPos;
    }

    public void setImageYPos(Float imageYPos) {
        this.imageYPos = imageYPos;
    }

    public Float getImageAngle() {
        return imageAngle;
    }

    public void setImageAngle(Float imageAngle) {
        this.imageAngle = imageAngle;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        // Prints every field, including drawable and the values entries via Arrays.toString. The
        // label is FrameImageStickerJson, and imageHeight and imageWidth appear as imageScaleY and
        // imageScaleX, which matters when searching logs.
        return "FrameImageStickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", stickerImage='" + stickerImage + '\'' +
                ", angle=" + angle +
                ", height=" + height +
                ", width=" + width +
                ", color='" + color + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                ", opacity=" + opacity +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", drawable=" + drawable +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", values=" + Arrays.toString(values) +
                ", isRound=" + isRound +
                ", isScaleType=" + isScaleType +
                ", blurValue=" + blurValue +
                ", blendFilter='" + blendFilter + '\'' +
                ", filterName='" + filterName + '\'' +
                ", filterValue=" + filterValue +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", exposure=" + exposure +
                ", saturation=" + saturation +
                ", warmth=" + warmth +
                ", sharpness=" + sharpness +
                ", highlights=" + highlights +
                ", vignette=" + vignette +
                ", imageScaleY=" + imageHeight +
                ", imageScaleX=" + imageWidth +
                ", imageXPos=" + imageXPos +
                ", imageYPos=" + imageYPos +
                ", imageAngle=" + imageAngle +
                ", isFree=" + isFree +
                '}';
    }

    /**
     * super.clone already copies every field shallowly, and the assignments below repeat that; the
     * one real difference is that values gets its own array. Boxed and String values are
     * immutable, while the Drawable is one object that both copies refer to. Because the class is
     * Cloneable, super.clone does not throw the declared exception.
     */
    @Override
    public StickerJson2 clone() throws CloneNotSupportedException {
        StickerJson2 f=(StickerJson2) super.clone();
        f.id = this.id;
        f.xPos = this.xPos;
        f.yPos = this.yPos;
        f.stickerImage = this.stickerImage;
        f.angle = this.angle;
        f.isRound = this.isRound;
        f.height = this.height;
        f.width = this.width;
        f.imageWidth = this.imageWidth;
        f.imageHeight = this.imageHeight;
        f.imageXPos = this.imageXPos;
        f.imageYPos = this.imageYPos;
        f.imageAngle = this.imageAngle;
        f.opacity = this.opacity;
        f.color = this.color;
        f.isStickerColorChange = this.isStickerColorChange;
        f.isScaleType = this.isScaleType;
        f.isReEdited = this.isReEdited;
        f.status = this.status;
        // Requires a non-null values array; if values were set to null, this line throws
        // NullPointerException.
        f.values = this.values.clone();
        f.drawable = this.drawable;
        f.blurValue = this.blurValue;
        f.blendFilter = this.blendFilter;
        f.filterName = this.filterName;
        f.filterValue = this.filterValue;
        f.brightness = this.brightness;
        f.contrast = this.contrast;
        f.exposure = this.exposure;
        f.saturation = this.saturation;
        f.warmth = this.warmth;
        f.sharpness = this.sharpness;
        f.highlights = this.highlights;
        f.vignette = this.vignette;
        f.isFree = this.isFree;

        return f;
    }

    /**
     * Overwrites every field of this sticker with the source's, as the in-place counterpart to
     * clone, so existing references to this object see the new state. The source must be non-null
     * and so must its angle, because the angle is unboxed into a double.
     */
    public void setAllValues(StickerJson2 stickerJson) {
        setId(stickerJson.getId());
        setXPos(stickerJson.getXPos());
        setYPos(stickerJson.getYPos());
        setStickerImage(stickerJson.getStickerImage());
        // Example: a source angle of NaN is stored as 0.0, while 45.0 is copied unchanged.
        double angle = stickerJson.getAngle();
        if (Double.isNaN(angle)){
            angle = 0.0;
        }
        setAngle(angle);
        setIsRound(stickerJson.getIsRound());
        setHeight(stickerJson.getHeight());
        setWidth(stickerJson.getWidth());
        setImageWidth(stickerJson.getImageWidth());
        setImageHeight(stickerJson.getImageHeight());
        setImageXPos(stickerJson.getImageXPos());
        setImageYPos(stickerJson.getImageYPos());
        setImageAngle(stickerJson.getImageAngle());
        setOpacity(stickerJson.getOpacity());
        setColor(stickerJson.getColor());
        setStickerColorChange(stickerJson.getStickerColorChange());
        setReEdited(stickerJson.getReEdited());
        setStatus(stickerJson.getStatus());
        setIsScaleType(stickerJson.getIsScaleType());
        // The Drawable is shared rather than copied, matching clone.
        setDrawable(stickerJson.getDrawable());
        // As in clone, the matrix array is copied, so later edits to one sticker's values do not
        // change the other.
        setValues(stickerJson.getValues() != null ? stickerJson.getValues().clone() : null);
        setBlurValue(stickerJson.getBlurValue());
        setBlendFilter(stickerJson.getBlendFilter());
        setFilterName(stickerJson.getFilterName());
        // Assigned directly, so a null filter value is copied instead of unboxed.
        this.filterValue = stickerJson.getFilterValue();
        setBrightness(stickerJson.getBrightness());
        setContrast(stickerJson.getContrast());
        setExposure(stickerJson.getExposure());
        setSaturation(stickerJson.getSaturation());
        setWarmth(stickerJson.getWarmth());
        setSharpness(stickerJson.getSharpness());
        setHighlights(stickerJson.getHighlights());
        setVignette(stickerJson.getVignette());
        // Each setter is a plain assignment, so the order of these copies does not change the
        // result.
        setIsFree(stickerJson.getIsFree());
    }
}
