/*
 * Holds link data as a plain bean: Gson maps each field by the snake_case key in its
 * SerializedName annotation, and Serializable lets Java serialization carry the whole object.
 * Every field is private and passes through its getter and setter unchanged, with no checks or
 * conversions. The position, size, angle and view-size fields are primitives that default to zero,
 * while linkId is a boxed Integer that can be null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A hyperlink: one entry of link_types.json (id, type, prefix, placeholder, icon) and, once put on
 * a sticker, the value the user entered with the sticker's place on the canvas (corner position,
 * size, angle and the size of the view it was measured in), saved with the design.
 */
public class StickerLink implements Serializable {

    @SerializedName("link_id")
    @Expose
    private Integer linkId;

    @SerializedName("link_type")
    @Expose
    private String linkType;

    @SerializedName("link_value")
    @Expose
    private String linkValue;

    @SerializedName("link_icon")
    @Expose
    private String linkIcon;

    @SerializedName("link_prefix")
    @Expose
    private String linkPrefix;

    @SerializedName("link_placeholder")
    @Expose
    private String linkPlaceholder;

    /**
     * No method here relates these coordinates to viewWidth and viewHeight; they are stored and
     * returned as given.
     */
    @SerializedName("x_pos")
    @Expose
    private float xPos;

    @SerializedName("y_pos")
    @Expose
    private float yPos;

    @SerializedName("width")
    @Expose
    private float width;

    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("angle")
    @Expose
    private double angle;

    /**
     * Neither constructor sets the view size, so it stays zero until setViewWidth and
     * setViewHeight are called.
     */
    @SerializedName("view_width")
    @Expose
    private float viewWidth;

    @SerializedName("view_height")
    @Expose
    private float viewHeight;

    /**
     * Gson calls this no-argument constructor when reading JSON, so fields whose keys are absent
     * keep their defaults: null for the strings and linkId, zero for the numbers.
     */
    public StickerLink() {
    }

    /**
     * Takes yPos before xPos and height before width, so new StickerLink(1, v, icon, pre, ph, 10f,
     * 20f, 30f, 40f, 0.0) yields xPos 20, yPos 10, width 40 and height 30; linkType, viewWidth and
     * viewHeight are left unset.
     */
    public StickerLink(int linkId, String linkValue, String linkIcon, String linkPrefix, String linkPlaceholder,
                       float yPos, float xPos, float height, float width, double angle) {
        this.linkId = linkId;
        this.linkValue = linkValue;
        this.linkIcon = linkIcon;
        this.linkPrefix = linkPrefix;
        this.linkPlaceholder = linkPlaceholder;
        this.yPos = yPos;
        this.xPos = xPos;
        this.height = height;
        this.width = width;
        this.angle = angle;
    }

    /**
     * Returns null when link_id was absent, so unboxing the result into an int would throw a
     * NullPointerException.
     */
    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public void setLinkPrefix(String linkPrefix) {
        this.linkPrefix = linkPrefix;
    }

    public String getLinkPlaceholder() {
        return linkPlaceholder;
    }

    public void setLinkPlaceholder(String linkPlaceholder) {
        this.linkPlaceholder = linkPlaceholder;
    }

    public float getxPos() {
        return xPos;
    }

    public void setxPos(float xPos) {
        this.xPos = xPos;
    }

    public float getyPos() {
        return yPos;
    }

    public void setyPos(float yPos) {
        this.yPos = yPos;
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

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    public String toString() {
        // Quotes the six string fields in single quotes, so a null value prints as 'null' and
        // cannot be told apart from the literal text null.
        return "StickerLink{linkId=" + linkId + ", linkType='" + linkType + "', linkValue='" + linkValue
                + "', linkIcon='" + linkIcon + "', linkPrefix='" + linkPrefix + "', linkPlaceholder='" + linkPlaceholder
                + "', xPos=" + xPos + ", yPos=" + yPos + ", width=" + width + ", height=" + height
                + ", angle=" + angle + ", viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + '}';
    }
}
