/*
 * Holds one sticker placed on a canvas: its position, size, rotation, flip flags, opacity, colors,
 * a nine-float values array and an optional link. Each field is mapped to a JSON key through
 * Gson's Expose and SerializedName annotations. Getters and setters read and store references as
 * they are, with no checks. There are two copy paths, clone() and setAllValues(), and both give
 * the copy its own color list and values array while sharing every other object reference.
 * setAllValues() also turns NaN angles into 0.0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Implementing Cloneable is what lets super.clone() in clone() return a field-by-field copy
 * instead of throwing CloneNotSupportedException.
 */
public class SvgSticker implements Serializable, Cloneable {
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("xPos")
    private Float xPos;
    @Expose
    @SerializedName("yPos")
    private Float yPos;
    /**
     * Serialized as "left", separately from xPos under "xPos". Both copy paths copy the two values
     * independently, and nothing here derives one from the other.
     */
    @Expose
    @SerializedName("left")
    private Float xPos_left = null;
    @Expose
    @SerializedName("top")
    private Float yPos_top = null;
    @Expose
    @SerializedName("src")
    private String src;
    @Expose
    @SerializedName("sticker_image")
    private String stickerImage;
    /**
     * The three angles start at 0.0, which is also what setAllValues() writes when the source
     * angle is NaN.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;
    @Expose
    @SerializedName("xAngle")
    private Double xAngle = 0.0;
    @Expose
    @SerializedName("yAngle")
    private Double yAngle = 0.0;
    @Expose
    @SerializedName("flip_horizontal")
    private Boolean isFlipHorizontal = false;
    @Expose
    @SerializedName("flip_vertical")
    private Boolean isFlipVertical = false;

    /**
     * A second pair of flip flags under the keys "flipX" and "flipY", kept apart from
     * flip_horizontal and flip_vertical. No method in this class keeps the two pairs in agreement.
     */
    @Expose
    @SerializedName("flipX")
    private Boolean flipX_isFlipHorizontal = false;
    @Expose
    @SerializedName("flipY")
    private Boolean flipY_isFlipVertical = false;

    @Expose
    @SerializedName("width")
    private Float width;
    /**
     * Defaults to 100 for a new sticker. No range check is made on set.
     */
    @Expose
    @SerializedName("opacity")
    private Integer opacity = 100;
    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;
    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;
    /**
     * Holds nine floats by default. clone() and setAllValues() give the copy its own array, but
     * setValues() shares the caller's array.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    /**
     * Starts at -1 until a caller sets an index.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex = -1;
    @Expose
    @SerializedName("size")
    private Float shapeSize;

    /**
     * Has no default, so it stays null until set. Both copy paths route it through copyColors(),
     * which turns null into an empty list: copying a sticker whose colors are null gives a copy
     * whose colors are an empty list.
     */
    @Expose
    @SerializedName("colors")
    private ArrayList<SvgColor> svgColors;

    @Expose
    @SerializedName("svg_name")
    private String svgName;

    @Expose
    @SerializedName("layer_index")
    private Integer layer_index;

    @Expose
    @SerializedName("scaleX")
    private Float scaleX;
    @Expose
    @SerializedName("scaleY")
    private Float scaleY;

    /**
     * A primitive int with default 1, so unlike its boxed neighbours it is never null, and it
     * reads as 1 when the key is missing from the JSON.
     */
    @Expose
    @SerializedName("sticker_type")
    private int stickerType = 1;

    /**
     * Shared, not copied, by both clone() and setAllValues(), so changes made through one
     * sticker's link are seen by its copies.
     */
    @Expose
    @SerializedName("sticker_link_json")
    private StickerLink linkJson;

    @Expose
    @SerializedName("isLinkAdded")
    private Boolean isLinkAdded = false;

    /**
     * super.clone() already copies every field shallowly, so the plain reassignments below keep
     * the same references. Only svgColors and values get new objects. For example, writing
     * clone.getValues()[0] = 2f leaves the original's array unchanged, while a change to
     * clone.getLinkJson() shows in both. values must be non-null here, since values.clone()
     * dereferences it.
     */
    @Override
    public SvgSticker clone() throws CloneNotSupportedException {
        SvgSticker clone = (SvgSticker) super.clone();
        clone.id = id;
        clone.xPos = xPos;
        clone.yPos = yPos;
        clone.shapeSize = shapeSize;
        clone.stickerImage = stickerImage;
        clone.angle = angle;
        clone.xAngle = xAngle;
        clone.yAngle = yAngle;
        clone.height = height;
        clone.width = width;
        clone.opacity = opacity;
        clone.isReEdited = isReEdited;
        clone.status = status;
        clone.isStickerVisible = isStickerVisible;
        clone.isStickerLock = isStickerLock;
        clone.stickerIndex = stickerIndex;
        clone.isFlipHorizontal = isFlipHorizontal;
        clone.isFlipVertical = isFlipVertical;
        clone.svgName = svgName;
        clone.layer_index = layer_index;
        clone.scaleX = scaleX;
        clone.scaleY = scaleY;
        clone.xPos_left = xPos_left;
        clone.yPos_top = yPos_top;
        clone.flipX_isFlipHorizontal = flipX_isFlipHorizontal;
        clone.flipY_isFlipVertical = flipY_isFlipVertical;
        clone.stickerType = stickerType;
        clone.src = src;
        clone.isLinkAdded = isLinkAdded;
        clone.linkJson = linkJson;
        clone.svgColors = SvgSticker.copyColors(svgColors);
        clone.values = values.clone();

        return clone;
    }

    /**
     * Leaves every field at its declared default.
     */
    public SvgSticker() {

    }

    /**
     * Sets only the id; all other fields keep their declared defaults.
     */
    public SvgSticker(Integer id) {
        this.id = id;
    }

    /**
     * Builds a new list holding clones of each SvgColor, so editing a copied color does not touch
     * the source. A null list gives an empty list rather than null. If an element's clone() throws
     * CloneNotSupportedException, the stack trace is printed and that element is skipped, so three
     * colors with one failure yield a list of two.
     */
    public static ArrayList copyColors(ArrayList colors) {
        ArrayList copies = new ArrayList();
        if (colors != null) {
            Iterator it = colors.iterator();
            while (it.hasNext()) {
                SvgColor svgColor = (SvgColor) it.next();
                try {
                    copies.add(svgColor.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return copies;
    }

    public Double getAngle() {
        return this.angle;
    }

    public Boolean getFlipX_isFlipHorizontal() {
        return this.flipX_isFlipHorizontal;
    }

    public Boolean getFlipY_isFlipVertical() {
        return this.flipY_isFlipVertical;
    }

    public Float getHeight() {
        return this.height;
    }

    public Integer getId() {
        return this.id;
    }

    public Boolean getIsFlipHorizontal() {
        return this.isFlipHorizontal;
    }

    public Boolean getIsFlipVertical() {
        return this.isFlipVertical;
    }

    public Integer getLayer_index() {
        return this.layer_index;
    }

    public Boolean getLinkAdded() {
        return this.isLinkAdded;
    }

    public StickerLink getLinkJson() {
        return this.linkJson;
    }

    public Integer getOpacity() {
        return this.opacity;
    }

    public Boolean getReEdited() {
        return this.isReEdited;
    }

    public Float getScaleX() {
        return this.scaleX;
    }

    public Float getScaleY() {
        return this.scaleY;
    }

    public Float getShapeSize() {
        return this.shapeSize;
    }

    public String getSrc() {
        return this.src;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getStickerImage() {
        return this.stickerImage;
    }

    public Integer getStickerIndex() {
        return this.stickerIndex;
    }

    public Boolean getStickerLock() {
        return this.isStickerLock;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public Boolean getStickerVisible() {
        return this.isStickerVisible;
    }

    /**
     * Returns the live list, so adding to or editing it changes this sticker directly.
     */
    public ArrayList<SvgColor> getSvgColors() {
        return this.svgColors;
    }

    public String getSvgName() {
        return this.svgName;
    }

    /**
     * Returns the internal array itself; writes to it change this sticker, and any sticker sharing
     * the array through setValues().
     */
    public float[] getValues() {
        return this.values;
    }

    public Float getWidth() {
        return this.width;
    }

    public Double getXAngle() {
        return this.xAngle;
    }

    public Float getXPos() {
        return this.xPos;
    }

    public Double getYAngle() {
        return this.yAngle;
    }

    public Float getYPos() {
        return this.yPos;
    }

    public Float getxPos_Left() {
        return this.xPos_left;
    }

    public Float getyPos_Top() {
        return this.yPos_top;
    }

    /**
     * Copies every persisted field from the given sticker into this one. Colors and the values
     * array are copied, but linkJson is shared with the source.
     */
    public void setAllValues(SvgSticker svgSticker) {
        setId(svgSticker.getId());
        setXPos(svgSticker.getXPos());
        setYPos(svgSticker.getYPos());
        setShapeSize(svgSticker.getShapeSize());
        // getXAngle() is unboxed into a double here, so the source's angles must be non-null. The
        // NaN check then maps NaN to 0.0, so a source angle of NaN is stored here as 0.0 while any
        // other value passes through unchanged.
        double xAngle = svgSticker.getXAngle();
        if (Double.isNaN(xAngle)) {
            xAngle = 0.0d;
        }
        setXAngle(Double.valueOf(xAngle));
        double yAngle = svgSticker.getYAngle();
        if (Double.isNaN(yAngle)) {
            yAngle = 0.0d;
        }
        setYAngle(Double.valueOf(yAngle));
        double angle = svgSticker.getAngle();
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        setAngle(Double.valueOf(angle));
        // Height, width and the remaining boxed fields are copied by reference. Being immutable
        // wrappers or Strings, they cannot be changed through the source afterwards.
        setHeight(svgSticker.getHeight());
        setWidth(svgSticker.getWidth());
        setStickerImage(svgSticker.getStickerImage());
        setOpacity(svgSticker.getOpacity());
        setReEdited(svgSticker.getReEdited());
        setStatus(svgSticker.getStatus());
        setStickerVisible(svgSticker.getStickerVisible());
        setStickerLock(svgSticker.getStickerLock());
        setStickerIndex(svgSticker.getStickerIndex());
        setIsFlipVertical(svgSticker.getIsFlipVertical());
        setIsFlipHorizontal(svgSticker.getIsFlipHorizontal());
        // Deep-copies the colors in the same way clone() does, so a null source list arrives here
        // as an empty list.
        setSvgColors(copyColors(svgSticker.getSvgColors()));
        setLayer_index(svgSticker.getLayer_index());
        setSvgName(svgSticker.getSvgName());
        setScaleY(svgSticker.getScaleY());
        setScaleX(svgSticker.getScaleX());
        setFlipX_isFlipHorizontal(svgSticker.getFlipX_isFlipHorizontal());
        setFlipY_isFlipVertical(svgSticker.getFlipY_isFlipVertical());
        setxPos_Left(svgSticker.getxPos_Left());
        setyPos_Top(svgSticker.getyPos_Top());
        // stickerType is a primitive, so it is copied by value and cannot be null.
        setStickerType(svgSticker.getStickerType());
        // A copy of the source's array, as clone() makes.
        setValues(svgSticker.getValues() != null ? svgSticker.getValues().clone() : null);
        setSrc(svgSticker.getSrc());
        setLinkJson(svgSticker.getLinkJson());
        setLinkAdded(svgSticker.getLinkAdded());
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setFlipX_isFlipHorizontal(Boolean flipX_isFlipHorizontal) {
        this.flipX_isFlipHorizontal = flipX_isFlipHorizontal;
    }

    public void setFlipY_isFlipVertical(Boolean flipY_isFlipVertical) {
        this.flipY_isFlipVertical = flipY_isFlipVertical;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsFlipHorizontal(Boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    public void setIsFlipVertical(Boolean isFlipVertical) {
        this.isFlipVertical = isFlipVertical;
    }

    public void setLayer_index(Integer layer_index) {
        this.layer_index = layer_index;
    }

    public void setLinkAdded(Boolean isLinkAdded) {
        this.isLinkAdded = isLinkAdded;
    }

    public void setLinkJson(StickerLink stickerLink) {
        this.linkJson = stickerLink;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public void setScaleX(Float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(Float scaleY) {
        this.scaleY = scaleY;
    }

    public void setShapeSize(Float shapeSize) {
        this.shapeSize = shapeSize;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public void setStickerLock(Boolean isStickerLock) {
        this.isStickerLock = isStickerLock;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public void setStickerVisible(Boolean isStickerVisible) {
        this.isStickerVisible = isStickerVisible;
    }

    public void setSvgColors(ArrayList<SvgColor> svgColors) {
        this.svgColors = svgColors;
    }

    public void setSvgName(String svgName) {
        this.svgName = svgName;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setXAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYAngle(Double yAngle) {
        this.yAngle = yAngle;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public void setxPos_Left(Float xPos_left) {
        this.xPos_left = xPos_left;
    }

    public void setyPos_Top(Float yPos_top) {
        this.yPos_top = yPos_top;
    }

    /**
     * The label reads "SvgJson". values is printed element by element through Arrays.toString, and
     * svgColors uses the list's own toString. stickerImage and svgName are wrapped in single
     * quotes, while src is not.
     */
    @Override
    public String toString() {
        return "SvgJson{id=" + this.id + ", xPos=" + this.xPos + ", yPos=" + this.yPos + ", xPos_left=" + this.xPos_left + ", yPos_top=" + this.yPos_top + ", stickerImage='" + this.stickerImage + '\'' + ", angle=" + this.angle + ", xAngle=" + this.xAngle + ", yAngle=" + this.yAngle + ", isFlipHorizontal=" + this.isFlipHorizontal + ", isFlipVertical=" + this.isFlipVertical + ", flipX_isFlipHorizontal=" + this.flipX_isFlipHorizontal + ", flipY_isFlipVertical=" + this.flipY_isFlipVertical + ", height=" + this.height + ", width=" + this.width + ", opacity=" + this.opacity + ", isReEdited=" + this.isReEdited + ", status=" + this.status + ", isStickerVisible=" + this.isStickerVisible + ", isStickerLock=" + this.isStickerLock + ", values=" + Arrays.toString(this.values) + ", stickerIndex=" + this.stickerIndex + ", shapeSize=" + this.shapeSize + ", svgColors=" + this.svgColors + ", svgName='" + this.svgName + '\'' + ", layer_index=" + this.layer_index + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", stickerType=" + this.stickerType + ", src=" + this.src + ", linkJson=" + this.linkJson + ", isLinkAdded=" + this.isLinkAdded + '}';
    }
}
