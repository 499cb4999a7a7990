/*
 * Gson-mapped, Serializable description of one sticker. It holds position, size, angle, rotation,
 * skew, color, opacity, image, a float values array, and visibility, lock and edit flags. Each
 * field is read and written through plain getters and setters, and setAllValues copies most of
 * them from another instance in one call. Boxed fields start null, except the flags and opacity,
 * which have defaults, and the drawable exists only in memory.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class StickerData implements Serializable {

    @SerializedName("angle")
    @Expose
    private int angle;

    @SerializedName("color")
    @Expose
    private String color;

    /**
     * A Drawable is neither Gson- nor Serializable-friendly, so it is transient and left out of
     * serialization.
     */
    @SerializedName("drawable")
    @Expose
    private transient Drawable drawable;

    /**
     * A boxed Float stays null when the JSON omits the key, so callers that unbox it must allow
     * for null.
     */
    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("rotate")
    @Expose
    private int rotate;

    @SerializedName("scaleType")
    @Expose
    private int scaleType;

    @SerializedName("skewX")
    @Expose
    private int skewX;

    @SerializedName("skewY")
    @Expose
    private int skewY;

    /**
     * Serialized under the JSON key sticker_image rather than under the field name.
     */
    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;

    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private Float yPos;

    /**
     * Defaults to false, but the setter or an explicit JSON null can still leave it null.
     */
    @SerializedName("isStickerColorChange")
    @Expose
    private Boolean isStickerColorChange = false;

    /**
     * Defaults to 100, both for new objects and for parsed JSON that lacks the key.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;

    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited = false;

    @SerializedName("isStickerVisible")
    @Expose
    private Boolean isStickerVisible = true;

    @SerializedName("isStickerLock")
    @Expose
    private Boolean isStickerLock = false;

    /**
     * No default: null until a setter or the JSON supplies it.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Holds nine zeros until replaced; setValues accepts an array of any length, and getValues
     * returns this same array, not a copy.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];

    /**
     * Gson uses this constructor, so the initialisers for the flags, opacity and values also apply
     * to parsed objects.
     */
    public StickerData() {
    }

    /**
     * Only the id is set; every other field keeps its default.
     */
    public StickerData(Integer id) {
        this.id = id;
    }

    public int getAngle() {
        return this.angle;
    }

    public String getColor() {
        return this.color;
    }

    public Drawable getDrawable() {
        return this.drawable;
    }

    public Float getHeight() {
        return this.height;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public Boolean getReEdited() {
        return this.isReEdited;
    }

    public int getRotate() {
        return this.rotate;
    }

    public int getScaleType() {
        return this.scaleType;
    }

    public int getSkewX() {
        return this.skewX;
    }

    public int getSkewY() {
        return this.skewY;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Boolean getStickerColorChange() {
        return this.isStickerColorChange;
    }

    public String getStickerImage() {
        return this.stickerImage;
    }

    public Boolean getStickerLock() {
        return this.isStickerLock;
    }

    public Boolean getStickerVisible() {
        return this.isStickerVisible;
    }

    public float[] getValues() {
        return this.values;
    }

    public Float getWidth() {
        return this.width;
    }

    public Float getXPos() {
        return this.xPos;
    }

    public Float getYPos() {
        return this.yPos;
    }

    /**
     * The source must be non-null; rotate, skewX, skewY and values keep this object's own values,
     * and references such as the drawable and strings are shared, not cloned.
     */
    public void setAllValues(StickerData sticker) {
        setId(sticker.getId());
        setXPos(sticker.getXPos());
        setYPos(sticker.getYPos());
        setScaleType(sticker.getScaleType());
        setStickerImage(sticker.getStickerImage());
        setAngle(sticker.getAngle());
        setHeight(sticker.getHeight());
        setWidth(sticker.getWidth());
        setColor(sticker.getColor());
        setStickerColorChange(sticker.getStickerColorChange());
        setOpacity(sticker.getOpacity());
        setReEdited(sticker.getReEdited());
        setStatus(sticker.getStatus());
        setDrawable(sticker.getDrawable());
        setStickerVisible(sticker.getStickerVisible());
        setStickerLock(sticker.isStickerLock);
    }

    public void setAngle(int i) {
        this.angle = i;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setHeight(Float f) {
        this.height = f;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setOpacity(Integer num) {
        this.opacity = num;
    }

    public void setReEdited(Boolean bool) {
        this.isReEdited = bool;
    }

    public void setRotate(int i) {
        this.rotate = i;
    }

    public void setScaleType(int i) {
        this.scaleType = i;
    }

    public void setSkewX(int i) {
        this.skewX = i;
    }

    public void setSkewY(int i) {
        this.skewY = i;
    }

    public void setStatus(Integer num) {
        this.status = num;
    }

    public void setStickerColorChange(Boolean bool) {
        this.isStickerColorChange = bool;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setStickerLock(Boolean bool) {
        this.isStickerLock = bool;
    }

    public void setStickerVisible(Boolean bool) {
        this.isStickerVisible = bool;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show through
     * getValues.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public void setWidth(Float f) {
        this.width = f;
    }

    public void setXPos(Float f) {
        this.xPos = f;
    }

    public void setYPos(Float f) {
        this.yPos = f;
    }

    @Override
    public String toString() {
        // The label reads ObMockStickerJson, and rotate, skew, visibility, lock and drawable are
        // not listed; values is printed element by element through Arrays.toString.
        return "ObMockStickerJson{id=" + this.id + ", xPos=" + this.xPos + ", yPos=" + this.yPos + ", scaleType=" + this.scaleType + ", stickerImage='" + this.stickerImage + '\'' + ", angle=" + this.angle + ", height=" + this.height + ", width=" + this.width + ", color='" + this.color + '\'' + ", isStickerColorChange=" + this.isStickerColorChange + ", opacity=" + this.opacity + ", isReEdited=" + this.isReEdited + ", status=" + this.status + ", values=" + Arrays.toString(this.values) + '}';
    }
}
