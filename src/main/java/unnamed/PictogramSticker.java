/*
 * Holds the state of one pictogram sticker: its position, size, rotation, opacity, flags for
 * visibility, lock and edits, and a nine-float matrix. It also stores item-count, column, spacing
 * and color settings. Gson reads and writes the fields under their @SerializedName keys, which
 * differ from several field names. clone() and setAllValues copy every field: the copy gets its
 * own values array but shares the drawable and the other references. Declared defaults apply to
 * both constructors; setAllValues replaces all of them, including with nulls from its input.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class PictogramSticker implements Serializable, Cloneable {

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Boxed with no default, so xPos and yPos stay null until they are set or deserialized;
     * unboxing an unset one throws NullPointerException.
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    /**
     * Starts at -1 until an index is assigned.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex = -1;

    @Expose
    @SerializedName("height")
    private Float height;

    @Expose
    @SerializedName("width")
    private Float width;

    /**
     * Both start at 0; toString labels them widthOneSticker and heightOneSticker.
     */
    @Expose
    @SerializedName("source_icon_width")
    private Float sourceIconWidth = 0f;

    @Expose
    @SerializedName("source_icon_height")
    private Float sourceIconHeight = 0f;

    @Expose
    @SerializedName("icon_image")
    private String iconImage;

    @Expose
    @SerializedName("angle")
    private Double angle = 0.0d;

    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;

    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;

    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    /**
     * No default, so status is null on a new instance.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Nine floats, the size of a 3x3 matrix value array. clone() and setAllValues copy this
     * array; setValues stores the caller's array.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    /**
     * A Drawable holds live Android objects and is not Serializable, so it is transient and is
     * left out of Java serialization and Gson output. clone() and
     * setAllValues share the same instance.
     */
    @Expose
    @SerializedName("drawable")
    private transient Drawable drawable;

    /**
     * The defaults are 10 total items, 7 filled items, 10 columns and zero for all three spacings.
     */
    @Expose
    @SerializedName("total_item_count")
    private Integer totalItem = 10;

    @Expose
    @SerializedName("item_spacing")
    private Integer itemSpacing = 0;

    @Expose
    @SerializedName("horizontal_spacing")
    private Integer horizontalSpacing = 0;

    @Expose
    @SerializedName("vertical_spacing")
    private Integer verticalSpacing = 0;

    @Expose
    @SerializedName("fill_item_count")
    private Integer fillItemCount = 7;

    @Expose
    @SerializedName("column_count")
    private Integer columnCount = 10;

    /**
     * Stored as plain strings; nothing here parses them or checks their format.
     */
    @Expose
    @SerializedName("color1")
    private String color1 = "#657EEB";

    @Expose
    @SerializedName("color2")
    private String color2 = "#494F56";

    @Expose
    @SerializedName("isStickerColorChange")
    private Boolean isStickerColorChange = false;

    /**
     * Cloneable is implemented, so super.clone() succeeds and already copies each reference. Only
     * values gets a fresh array, so changes to the clone's matrix leave this one alone. values
     * must be non-null here, because it is cloned without a check.
     */
    @Override
    public PictogramSticker clone() throws CloneNotSupportedException {
        PictogramSticker clone = (PictogramSticker) super.clone();
        clone.id = this.id;
        clone.xPos = this.xPos;
        clone.yPos = this.yPos;
        clone.iconImage = this.iconImage;
        clone.angle = this.angle;
        clone.height = this.height;
        clone.width = this.width;
        clone.sourceIconHeight = this.sourceIconHeight;
        clone.sourceIconWidth = this.sourceIconWidth;
        clone.opacity = this.opacity;
        clone.isReEdited = this.isReEdited;
        clone.status = this.status;
        clone.isStickerVisible = this.isStickerVisible;
        clone.isStickerLock = this.isStickerLock;
        clone.stickerIndex = this.stickerIndex;
        clone.values = this.values.clone();
        clone.drawable = this.drawable;
        clone.totalItem = this.totalItem;
        clone.itemSpacing = this.itemSpacing;
        clone.horizontalSpacing = this.horizontalSpacing;
        clone.verticalSpacing = this.verticalSpacing;
        clone.fillItemCount = this.fillItemCount;
        clone.columnCount = this.columnCount;
        clone.color1 = this.color1;
        clone.color2 = this.color2;
        clone.isStickerColorChange = this.isStickerColorChange;
        return clone;
    }

    /**
     * Sets only id; every other field keeps its declared default.
     */
    public PictogramSticker(Integer id) {
        this.id = id;
    }

    public PictogramSticker() {
    }

    /**
     * Labels the output PictogramStickerJson and uses names such as stickerImage, fillItem and
     * itemSpacingHorizontal, which match neither the fields nor the JSON keys. values prints
     * through Arrays.toString, and a null drawable prints as null.
     */
    @Override
    public String toString() {
        return "PictogramStickerJson{" +
                "id=" + id +
                ", stickerIndex=" + stickerIndex +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", height=" + height +
                ", width=" + width +
                ", heightOneSticker=" + sourceIconHeight +
                ", widthOneSticker=" + sourceIconWidth +
                ", stickerImage='" + iconImage + '\'' +
                ", angle=" + angle +
                ", opacity=" + opacity +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", values=" + Arrays.toString(values) +
                ", drawable=" + drawable +
                ", totalItem=" + totalItem +
                ", itemSpacing=" + itemSpacing +
                ", itemSpacingHorizontal=" + horizontalSpacing +
                ", itemSpacingVertical=" + verticalSpacing +
                ", fillItem=" + fillItemCount +
                ", columnCount=" + columnCount +
                ", color1='" + color1 + '\'' +
                ", color2='" + color2 + '\'' +
                ", isStickerColorChange=" + isStickerColorChange +
                '}';
    }

    /**
     * Getters return the boxed fields as they are, so any of them may be null, for example id
     * after the no-arg constructor.
     */
    public Integer getId() {
        return id;
    }

    public Float getXPos() {
        return xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public Float getHeight() {
        return height;
    }

    public Float getWidth() {
        return width;
    }

    public Float getSourceIconWidth() {
        return sourceIconWidth;
    }

    public Float getSourceIconHeight() {
        return sourceIconHeight;
    }

    public String getIconImage() {
        return iconImage;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getOpacity() {
        return opacity;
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

    /**
     * Returns the live array, not a copy, so writing to it changes this sticker.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * Null is accepted here, but a later clone() then throws NullPointerException.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public Integer getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setSourceIconWidth(Float sourceIconWidth) {
        this.sourceIconWidth = sourceIconWidth;
    }

    public void setSourceIconHeight(Float sourceIconHeight) {
        this.sourceIconHeight = sourceIconHeight;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    /**
     * Deserialization does not restore the drawable, so a loaded sticker has null here until the
     * drawable is set again.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Integer getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(Integer totalItem) {
        this.totalItem = totalItem;
    }

    public Integer getItemSpacing() {
        return itemSpacing;
    }

    public Integer getHorizontalSpacing() {
        return horizontalSpacing;
    }

    public Integer getVerticalSpacing() {
        return verticalSpacing;
    }

    public void setItemSpacing(Integer itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setHorizontalSpacing(Integer horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(Integer verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public Integer getFillItemCount() {
        return fillItemCount;
    }

    public void setFillItemCount(Integer fillItemCount) {
        this.fillItemCount = fillItemCount;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public String getColor1() {
        return color1;
    }

    public void setColor1(String color1) {
        this.color1 = color1;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public Boolean getStickerColorChange() {
        return isStickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        isStickerColorChange = stickerColorChange;
    }

    /**
     * Copies every field from input, except that a NaN angle is stored as 0. values is copied;
     * drawable is shared with input.
     */
    public void setAllValues(PictogramSticker input) {
        double mAngle;
        setId(input.getId());
        setXPos(input.getXPos());
        setYPos(input.getYPos());
        // Unboxing: a null angle on input throws NullPointerException here, after id, xPos and
        // yPos have already been overwritten.
        double angle = input.getAngle();
        // For example, NaN is stored as 0.0, while 45.0 stays 45.0.
        if (!Double.isNaN(angle)) {
            mAngle = angle;
        } else {
            mAngle = 0;
        }
        setAngle(mAngle);
        setHeight(input.getHeight());
        setWidth(input.getWidth());
        setSourceIconWidth(input.getSourceIconWidth());
        setSourceIconHeight(input.getSourceIconHeight());
        setIconImage(input.getIconImage());
        setOpacity(input.getOpacity());
        setReEdited(input.getReEdited());
        setStatus(input.getStatus());
        setStickerVisible(input.getStickerVisible());
        setStickerLock(input.getStickerLock());
        setStickerIndex(input.getStickerIndex());
        // Unlike clone(), this copy tolerates a null values array and stores null.
        setValues(input.getValues() != null ? input.getValues().clone() : null);
        setDrawable(input.getDrawable());
        // The boxed numbers, Booleans and Strings are immutable, so sharing these references with
        // input acts the same as copying them.
        setTotalItem(input.getTotalItem());
        setItemSpacing(input.getItemSpacing());
        setHorizontalSpacing(input.getHorizontalSpacing());
        setVerticalSpacing(input.getVerticalSpacing());
        setFillItemCount(input.getFillItemCount());
        setColumnCount(input.getColumnCount());
        setColor1(input.getColor1());
        setColor2(input.getColor2());
        setStickerColorChange(input.getStickerColorChange());
    }
}
