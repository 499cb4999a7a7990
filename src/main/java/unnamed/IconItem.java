/*
 * Holds one icon as Gson reads it from JSON: each @SerializedName key fills its private field, and
 * @Expose lets the field through when Gson is built to require it. A missing key leaves null,
 * which the getters return as is.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An icon of the icon picker list: its id, the icon font glyph and its original name.
 */
public class IconItem implements Serializable {
    @SerializedName("icon_id")
    @Expose
    private Integer iconId;
    @SerializedName("icon_value")
    @Expose
    private String iconValue;
    @SerializedName("original_icon_name")
    @Expose
    private String originalIconName;

    public Integer getIconId() {
        return this.iconId;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public String getIconValue() {
        return this.iconValue;
    }

    public void setIconValue(String iconValue) {
        this.iconValue = iconValue;
    }

    public String getOriginalIconName() {
        return this.originalIconName;
    }

    public void setOriginalIconName(String originalIconName) {
        this.originalIconName = originalIconName;
    }
}
