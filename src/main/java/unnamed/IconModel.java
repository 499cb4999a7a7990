/*
 * Serializable model of one icon, read and written by Gson under the keys in each @SerializedName.
 * Without JSON input an icon has empty names, a null iconValue and is active; setIconValue returns
 * the object so it can be chained after construction.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IconModel implements Serializable {
    @Expose
    @SerializedName("iconId")
    private int iconId;
    @Expose
    @SerializedName("iconName")
    private String iconName = "";
    @Expose
    @SerializedName("iconValue")
    private IconValue iconValue;
    @Expose
    @SerializedName("originalIconName")
    private String originalIconName = "";
    /**
     * Gson builds this class with its no-arg constructor, so a missing key keeps this default of
     * true, but an explicit JSON null leaves the boxed Boolean null.
     */
    @Expose
    @SerializedName("isIconActive")
    private Boolean isIconActive = true;

    public Boolean getIconActive() {
        return this.isIconActive;
    }

    public int getIconId() {
        return this.iconId;
    }

    public String getIconName() {
        return this.iconName;
    }

    public IconValue getIconValue() {
        return this.iconValue;
    }

    public String getOriginalIconName() {
        return this.originalIconName;
    }

    public void setIconActive(Boolean isIconActive) {
        this.isIconActive = isIconActive;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Returns this, e.g. new IconModel().setIconValue(v), unlike the other setters.
     */
    public IconModel setIconValue(IconValue iconValue) {
        this.iconValue = iconValue;
        return this;
    }

    public void setOriginalIconName(String originalIconName) {
        this.originalIconName = originalIconName;
    }
}
