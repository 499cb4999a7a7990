/*
 * Gson model for a text stroke's settings, marked Serializable. Each field maps to the JSON key in
 * its SerializedName and carries Expose, so it is included even when Gson is set to honor only
 * Expose fields. The flags are nullable Integers, so an absent key stays null, and callers that
 * unbox them must check first. Accessors for isLine, isDots, isDash and isTriangle use
 * Stroke-prefixed names, while JSON keeps the is-prefixed keys.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextStroke implements Serializable {
    /**
     * Integer flag rather than boolean; it stays null when the key is missing.
     */
    @SerializedName("isStrokeEnable")
    @Expose
    private Integer isStrokeEnable;
    @SerializedName("isLine")
    @Expose
    private Integer isLine;
    @SerializedName("isDots")
    @Expose
    private Integer isDots;
    @SerializedName("isDash")
    @Expose
    private Integer isDash;
    @SerializedName("isTriangle")
    @Expose
    private Integer isTriangle;
    /**
     * Kept as the raw JSON string; its color format is not checked here.
     */
    @SerializedName("strokeColor")
    @Expose
    private String strokeColor;
    /**
     * Nullable Float, so getStrokeWidth can return null and unboxing it to float would throw.
     */
    @SerializedName("strokeWidth")
    @Expose
    private Float strokeWidth;
    @SerializedName("strokeOpacity")
    @Expose
    private Integer strokeOpacity;

    public Integer getIsStrokeEnable() {
        return isStrokeEnable;
    }

    public void setIsStrokeEnable(Integer isStrokeEnable) {
        this.isStrokeEnable = isStrokeEnable;
    }

    /**
     * The accessor name differs from the field, but serialization still uses the key isLine.
     */
    public Integer getStrokeLine() {
        return isLine;
    }

    public void setStrokeLine(Integer strokeLine) {
        this.isLine = strokeLine;
    }

    public Integer getStrokeDots() {
        return isDots;
    }

    public void setStrokeDots(Integer strokeDots) {
        this.isDots = strokeDots;
    }

    public Integer getStrokeDash() {
        return isDash;
    }

    public void setStrokeDash(Integer strokeDash) {
        this.isDash = strokeDash;
    }

    public Integer getStrokeTriangle() {
        return isTriangle;
    }

    public void setStrokeTriangle(Integer strokeTriangle) {
        this.isTriangle = strokeTriangle;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public Integer getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(Integer strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    @Override
    public String toString() {
        // Uses the label Stroke rather than the class name, prints unset fields as null, and
        // quotes the color.
        return "Stroke{" +
                "isStrokeEnable=" + isStrokeEnable +
                ", isLine=" + isLine +
                ", isDots=" + isDots +
                ", isDash=" + isDash +
                ", isTriangle=" + isTriangle +
                ", strokeColor='" + strokeColor + '\'' +
                ", strokeWidth=" + strokeWidth +
                ", strokeOpacity=" + strokeOpacity +
                '}';
    }
}
