/*
 * Holds an image sticker's position, size, angle, opacity, rounding flag, field type, status, edit
 * flags, a nine-element float array and an optional Drawable as a Serializable bean that Gson maps
 * by the @SerializedName keys. Getters and setters store and return the field values directly,
 * with no checks or copying. setAllValues copies another sticker's state into this one, and
 * toString prints the fields on one line.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ImageStickerJson implements Serializable {

    @Expose
    @SerializedName("angle")
    private Double angle;
    @Expose
    @SerializedName("drawable")
    private Drawable drawable;
    /**
     * Defaults to -1 when neither the JSON nor a setter supplies a value.
     */
    @Expose
    @SerializedName("field_type")
    private Integer fieldType = -1;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("image_sticker_image")
    private String imageStickerImage;
    @Expose
    @SerializedName("is_round")
    private Integer isRound;
    @Expose
    @SerializedName("isModified")
    private boolean isModified = false;
    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;
    /**
     * Starts at 100 unless the JSON or setOpacity supplies another value.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * Starts as nine zeros; setValues replaces the array reference, so the array passed in is
     * shared, not copied.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("xPos")
    private Float xPos;
    @Expose
    @SerializedName("yPos")
    private Float yPos;

    /**
     * Gson uses this no-argument constructor when it exists, so the field defaults above also
     * apply to parsed stickers whose JSON omits those keys.
     */
    public ImageStickerJson() {
    }

    /**
     * Leaves every other field at its default.
     */
    public ImageStickerJson(Integer id) {
        this.id = id;
    }

    public Double getAngle() {
        return angle;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public Float getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public Integer getOpacity() {
        return opacity;
    }

    /**
     * May return null, unlike isModified, which is a primitive boolean.
     */
    public Boolean getReEdited() {
        return isReEdited;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Returns the live array, so writes through it change this sticker.
     */
    public float[] getValues() {
        return values;
    }

    public Float getWidth() {
        return width;
    }

    public Float getXPos() {
        return xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public boolean isModified() {
        return isModified;
    }

    /**
     * Copies every field except values, which keeps this sticker's own array; the Drawable
     * reference is shared, and a null argument throws NullPointerException.
     */
    public void setAllValues(ImageStickerJson imageStickerJson) {
        setId(imageStickerJson.getId());
        setXPos(imageStickerJson.getXPos());
        setYPos(imageStickerJson.getYPos());
        setImageStickerImage(imageStickerJson.getImageStickerImage());
        setAngle(imageStickerJson.getAngle());
        setIsRound(imageStickerJson.getIsRound());
        setHeight(imageStickerJson.getHeight());
        setWidth(imageStickerJson.getWidth());
        setOpacity(imageStickerJson.getOpacity());
        setFieldType(imageStickerJson.getFieldType());
        setReEdited(imageStickerJson.getReEdited());
        setStatus(imageStickerJson.getStatus());
        setModified(imageStickerJson.isModified());
        setDrawable(imageStickerJson.getDrawable());
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
    }

    public void setModified(boolean isModified) {
        this.isModified = isModified;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    @Override
    public String toString() {
        // The Drawable is left out, and values is printed element by element through
        // Arrays.toString.
        return "ObMockImageStickerJson{id=" + this.id + ", xPos=" + this.xPos + ", yPos=" + this.yPos + ", imageStickerImage='" + this.imageStickerImage + "', angle=" + this.angle + ", isRound=" + this.isRound + ", height=" + this.height + ", width=" + this.width + ", opacity=" + this.opacity + ", fieldType=" + this.fieldType + ", isReEdited=" + this.isReEdited + ", status=" + this.status + ", isModified=" + this.isModified + ", values=" + Arrays.toString(this.values) + '}';
    }
}
