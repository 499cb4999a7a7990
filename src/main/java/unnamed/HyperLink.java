package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data object for one link entry that Gson reads and writes under snake_case keys such as link_id
 * and sticker_type, with a getter and setter per field. Because it is Serializable and Cloneable,
 * it can be passed as a whole and duplicated through clone(), and toString prints every field.
 */
public class HyperLink implements Serializable, Cloneable {

    @SerializedName("link_icon")
    @Expose
    private String linkIcon;

    /**
     * Boxed, so a missing link_id stays null, while the primitive stickerType below falls back to
     * 0.
     */
    @SerializedName("link_id")
    @Expose
    private Integer linkId;

    @SerializedName("link_placeholder")
    @Expose
    private String linkPlaceholder;

    @SerializedName("link_prefix")
    @Expose
    private String linkPrefix;

    @SerializedName("link_type")
    @Expose
    private String linkType;

    @SerializedName("link_value")
    @Expose
    private String linkValue;

    @SerializedName("sticker_img")
    @Expose
    private String stickerImg;

    @SerializedName("sticker_text")
    @Expose
    private String stickerText;

    @SerializedName("sticker_type")
    @Expose
    private int stickerType;

    public HyperLink() {
    }

    /**
     * Boxes the int id, so objects built here always have a non-null linkId.
     */
    public HyperLink(int i, String linkType, String linkPrefix, String linkPlaceholder, String linkIcon, String linkValue, int stickerType, String stickerText, String stickerImg) {
        this.linkId = Integer.valueOf(i);
        this.linkType = linkType;
        this.linkPrefix = linkPrefix;
        this.linkPlaceholder = linkPlaceholder;
        this.linkIcon = linkIcon;
        this.linkValue = linkValue;
        this.stickerType = stickerType;
        this.stickerText = stickerText;
        this.stickerImg = stickerImg;
    }

    /**
     * May return null for objects made with the no-argument constructor or read from JSON without
     * link_id.
     */
    public Integer getLinkId() {
        return this.linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public String getLinkType() {
        return this.linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkPrefix() {
        return this.linkPrefix;
    }

    public void setLinkPrefix(String linkPrefix) {
        this.linkPrefix = linkPrefix;
    }

    public String getLinkPlaceholder() {
        return this.linkPlaceholder;
    }

    public void setLinkPlaceholder(String linkPlaceholder) {
        this.linkPlaceholder = linkPlaceholder;
    }

    public String getLinkIcon() {
        return this.linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getLinkValue() {
        return this.linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getStickerType() {
        return this.stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public String getStickerText() {
        return this.stickerText;
    }

    public void setStickerText(String stickerText) {
        this.stickerText = stickerText;
    }

    public String getStickerImg() {
        return this.stickerImg;
    }

    public void setStickerImg(String stickerImg) {
        this.stickerImg = stickerImg;
    }

    /**
     * super.clone() already copies every field; the assignments that follow copy the same
     * references again, so the strings and the Integer are shared, not duplicated.
     */
    @Override
    public HyperLink clone() throws CloneNotSupportedException {
        HyperLink hyperLink = (HyperLink) super.clone();
        hyperLink.linkValue = this.linkValue;
        hyperLink.linkId = this.linkId;
        hyperLink.linkPlaceholder = this.linkPlaceholder;
        hyperLink.linkPrefix = this.linkPrefix;
        hyperLink.linkType = this.linkType;
        hyperLink.linkIcon = this.linkIcon;
        hyperLink.stickerType = this.stickerType;
        hyperLink.stickerText = this.stickerText;
        hyperLink.stickerImg = this.stickerImg;
        return hyperLink;
    }

    /**
     * Output begins like HyperLinkType{linkId=3, linkType='web', ...; null fields print as null,
     * and the last part is completed by StringUtils.appendAndBuild with stickerText and the
     * closing quote and brace.
     */
    @Override
    public String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("HyperLinkType{linkId=").append(this.linkId).append(", linkType='").append(this.linkType)
                .append("', linkPrefix='").append(this.linkPrefix).append("', linkPlaceholder='").append(this.linkPlaceholder)
                .append("', linkValue='").append(this.linkValue).append("', linkIcon='").append(this.linkIcon)
                .append("', stickerType=").append(this.stickerType).append(", stickerImg='").append(this.stickerImg)
                .append("', stickerText='"), this.stickerText, "'}");
    }
}
