/*
 * Holds a background's settings (image, color, gradient, filter, blend, texture and border), and
 * Gson reads and writes each field under the JSON key in its @SerializedName. Gson builds each
 * instance through the class's no-argument constructor, so any key missing from the JSON keeps the
 * initial value given in the field's declaration. Apart from the plain getters and setters, two
 * methods move whole sets of values between instances. clone returns a copy whose two
 * GradientColor fields are separate objects. setAllValues overwrites this instance from another
 * one through the setters and shares that instance's object references.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BackgroundJson2 implements Serializable, Cloneable {

    /**
     * Nullable: no image means null here, not an empty string, and the getter and setter carry the
     * same annotation.
     */
    @Expose
    @SerializedName("background_image")
    @Nullable
    private String backgroundImage;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Boxed, so an absent status stays null rather than becoming 0. setAllValues never copies it,
     * so the target keeps its own status.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Starts at 0, the value that stays when the JSON has no blur key.
     */
    @Expose
    @SerializedName("background_blur")
    private int backgroundBlur = 0;

    /**
     * One of two GradientColor fields; clone copies it as a separate object, but setAllValues
     * shares the source's reference.
     */
    @Nullable
    @Expose
    @SerializedName("background_gradient")
    private GradientColor obGradientColor;

    @Expose
    @SerializedName("background_filter_name")
    private String backgroundFilterName;

    @Expose
    @SerializedName("background_filter_intensity")
    private int backgroundFilterIntensity;

    @Expose
    @SerializedName("background_blend_name")
    private String backgroundBlendName;

    @Expose
    @SerializedName("background_blend_opacity")
    private int backgroundBlendOpacity;

    /**
     * Starts at 1, not 0, so a JSON without this key yields scale 1; the texture type below uses
     * the same default.
     */
    @Expose
    @SerializedName("background_image_scale")
    private int backgroundImageScale = 1;

    @Expose
    @SerializedName("background_texture")
    @Nullable
    private String backgroundTexture;

    @Expose
    @SerializedName("background_texture_type")
    private int backgroundTextureType = 1;

    /**
     * Boxed and may be null, while the intensity next to it is a primitive that defaults to 0.
     */
    @Expose
    @SerializedName("background_custom_filter_id")
    private Integer backgroundCustomFilterId;

    @Expose
    @SerializedName("background_custom_filter_intensity")
    private int backgroundCustomFilterIntensity;

    @Expose
    @SerializedName("background_border_enabled")
    private boolean backgroundBorderEnabled = false;

    /**
     * A missing key leaves the border size at -1 and the solid color below at 9999.
     */
    @Expose
    @SerializedName("background_border_size")
    private int backgroundBorderSize = -1;

    /**
     * Stored as a primitive int but exposed through an Integer getter and setter, so passing null
     * to the setter throws NullPointerException on unboxing.
     */
    @Expose
    @SerializedName("background_border_solid_color")
    private int backgroundBorderSolidColor = 9999;

    @Nullable
    @Expose
    @SerializedName("background_border_gradient_color")
    private GradientColor backgroundBorderGradientColor;

    @Expose
    @SerializedName("background_border_texture")
    @Nullable
    private String backgroundBorderTexture;

    @Expose
    @SerializedName("background_border_texture_type")
    private int backgroundBorderTextureType;

    /**
     * Copy in which both GradientColor fields get their own clones, so editing a gradient on the
     * copy leaves the source as it was. Strings and boxed Integers are immutable and are shared.
     */
    @Override
    public BackgroundJson2 clone() throws CloneNotSupportedException {
        // super.clone already copies every field, backgroundBorderEnabled included, so the plain
        // assignments below store the same values. Only the two gradient branches change what the
        // copy holds.
        BackgroundJson2 clone = (BackgroundJson2) super.clone();
        clone.backgroundImage = backgroundImage;
        clone.backgroundColor = backgroundColor;
        clone.status = status;
        clone.backgroundBlur = backgroundBlur;
        // The null check is needed because calling clone on a null gradient would throw. A null
        // gradient stays null in the copy.
        if (obGradientColor != null) {
            clone.obGradientColor = obGradientColor.clone();
        } else {
            clone.obGradientColor = null;
        }
        clone.backgroundFilterName = backgroundFilterName;
        clone.backgroundFilterIntensity = backgroundFilterIntensity;
        clone.backgroundBlendName = backgroundBlendName;
        clone.backgroundBlendOpacity = backgroundBlendOpacity;
        clone.backgroundImageScale = backgroundImageScale;
        clone.backgroundTexture = backgroundTexture;
        clone.backgroundTextureType = backgroundTextureType;
        clone.backgroundCustomFilterId = backgroundCustomFilterId;
        clone.backgroundCustomFilterIntensity = backgroundCustomFilterIntensity;
        clone.backgroundBorderSize = backgroundBorderSize;
        clone.backgroundBorderSolidColor = backgroundBorderSolidColor;
        if (backgroundBorderGradientColor != null) {
            clone.backgroundBorderGradientColor = backgroundBorderGradientColor.clone();
        } else {
            clone.backgroundBorderGradientColor = null;
        }
        clone.backgroundBorderTexture = backgroundBorderTexture;
        clone.backgroundBorderTextureType = backgroundBorderTextureType;
        return clone;
    }

    public String getBackgroundBlendName() {
        return backgroundBlendName;
    }

    public int getBackgroundBlendOpacity() {
        return backgroundBlendOpacity;
    }

    public int getBackgroundBlur() {
        return backgroundBlur;
    }

    @Nullable
    public GradientColor getBackgroundBorderGradientColor() {
        return backgroundBorderGradientColor;
    }

    public int getBackgroundBorderSize() {
        return backgroundBorderSize;
    }

    /**
     * Autoboxes the int field, so the result is never null.
     */
    public Integer getBackgroundBorderSolidColor() {
        return backgroundBorderSolidColor;
    }

    @Nullable
    public String getBackgroundBorderTexture() {
        return backgroundBorderTexture;
    }

    public int getBackgroundBorderTextureType() {
        return backgroundBorderTextureType;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBackgroundCustomFilterId() {
        return backgroundCustomFilterId;
    }

    public int getBackgroundCustomFilterIntensity() {
        return backgroundCustomFilterIntensity;
    }

    public int getBackgroundFilterIntensity() {
        return backgroundFilterIntensity;
    }

    public String getBackgroundFilterName() {
        return backgroundFilterName;
    }

    @Nullable
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getBackgroundImageScale() {
        return backgroundImageScale;
    }

    @Nullable
    public String getBackgroundTexture() {
        return backgroundTexture;
    }

    public int getBackgroundTextureType() {
        return backgroundTextureType;
    }

    @Nullable
    public GradientColor getObGradientColor() {
        return obGradientColor;
    }

    @Nullable
    public Integer getStatus() {
        return status;
    }

    public boolean isBackgroundBorderEnabled() {
        return backgroundBorderEnabled;
    }

    /**
     * Copies every field except status from json, one setter at a time, and throws
     * NullPointerException if json is null. The two GradientColor references are shared, not
     * cloned, so later edits made to a gradient through either object show up in both.
     */
    public void setAllValues(@NonNull final BackgroundJson2 json) {
        setBackgroundImage(json.getBackgroundImage());
        setBackgroundColor(json.getBackgroundColor());
        setBackgroundBlur(json.getBackgroundBlur());
        setObGradientColor(json.getObGradientColor());
        setBackgroundFilterName(json.getBackgroundFilterName());
        setBackgroundFilterIntensity(json.getBackgroundFilterIntensity());
        setBackgroundBlendName(json.getBackgroundBlendName());
        setBackgroundBlendOpacity(json.getBackgroundBlendOpacity());
        setBackgroundImageScale(json.getBackgroundImageScale());
        setBackgroundTexture(json.getBackgroundTexture());
        setBackgroundTextureType(json.getBackgroundTextureType());
        setBackgroundCustomFilterId(json.getBackgroundCustomFilterId());
        setBackgroundCustomFilterIntensity(json.getBackgroundCustomFilterIntensity());
        setBackgroundBorderEnabled(json.isBackgroundBorderEnabled());
        setBackgroundBorderSize(json.getBackgroundBorderSize());
        // The value is boxed by the getter and unboxed by the setter, so the int arrives unchanged
        // and can never be null here.
        setBackgroundBorderSolidColor(json.getBackgroundBorderSolidColor());
        setBackgroundBorderGradientColor(json.getBackgroundBorderGradientColor());
        setBackgroundBorderTexture(json.getBackgroundBorderTexture());
        setBackgroundBorderTextureType(json.getBackgroundBorderTextureType());
    }

    public void setBackgroundBlendName(String backgroundBlendName) {
        this.backgroundBlendName = backgroundBlendName;
    }

    public void setBackgroundBlendOpacity(int backgroundBlendOpacity) {
        this.backgroundBlendOpacity = backgroundBlendOpacity;
    }

    public void setBackgroundBlur(int backgroundBlur) {
        this.backgroundBlur = backgroundBlur;
    }

    public void setBackgroundBorderEnabled(boolean backgroundBorderEnabled) {
        this.backgroundBorderEnabled = backgroundBorderEnabled;
    }

    public void setBackgroundBorderGradientColor(@Nullable GradientColor backgroundBorderGradientColor) {
        this.backgroundBorderGradientColor = backgroundBorderGradientColor;
    }

    public void setBackgroundBorderSize(int backgroundBorderSize) {
        this.backgroundBorderSize = backgroundBorderSize;
    }

    public void setBackgroundBorderSolidColor(Integer backgroundBorderSolidColor) {
        this.backgroundBorderSolidColor = backgroundBorderSolidColor;
    }

    public void setBackgroundBorderTexture(@Nullable String backgroundBorderTexture) {
        this.backgroundBorderTexture = backgroundBorderTexture;
    }

    public void setBackgroundBorderTextureType(int backgroundBorderTextureType) {
        this.backgroundBorderTextureType = backgroundBorderTextureType;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundCustomFilterId(Integer backgroundCustomFilterId) {
        this.backgroundCustomFilterId = backgroundCustomFilterId;
    }

    public void setBackgroundCustomFilterIntensity(int backgroundCustomFilterIntensity) {
        this.backgroundCustomFilterIntensity = backgroundCustomFilterIntensity;
    }

    public void setBackgroundFilterIntensity(int backgroundFilterIntensity) {
        this.backgroundFilterIntensity = backgroundFilterIntensity;
    }

    public void setBackgroundFilterName(String backgroundFilterName) {
        this.backgroundFilterName = backgroundFilterName;
    }

    public void setBackgroundImage(@Nullable String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setBackgroundImageScale(int backgroundImageScale) {
        this.backgroundImageScale = backgroundImageScale;
    }

    public void setBackgroundTexture(@Nullable String backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
    }

    public void setBackgroundTextureType(int backgroundTextureType) {
        this.backgroundTextureType = backgroundTextureType;
    }

    public void setObGradientColor(@Nullable GradientColor obGradientColor) {
        this.obGradientColor = obGradientColor;
    }

    public void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    @NonNull
    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, and so is the custom filter id. A null
        // field prints as the word null, and the gradients print through their own toString.
        return "BackgroundJson{" +
                "backgroundImage='" + backgroundImage + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", status=" + status +
                ", backgroundBlur=" + backgroundBlur +
                ", obGradientColor=" + obGradientColor +
                ", backgroundFilterName='" + backgroundFilterName + '\'' +
                ", backgroundFilterIntensity=" + backgroundFilterIntensity +
                ", backgroundBlendName='" + backgroundBlendName + '\'' +
                ", backgroundBlendOpacity=" + backgroundBlendOpacity +
                ", backgroundImageScale=" + backgroundImageScale +
                ", backgroundTexture='" + backgroundTexture + '\'' +
                ", backgroundTextureType=" + backgroundTextureType +
                ", backgroundCustomFilterId='" + backgroundCustomFilterId + '\'' +
                ", backgroundCustomFilterIntensity=" + backgroundCustomFilterIntensity +
                ", backgroundBorderEnabled=" + backgroundBorderEnabled +
                ", backgroundBorderSize=" + backgroundBorderSize +
                ", backgroundBorderSolidColor=" + backgroundBorderSolidColor +
                ", backgroundBorderGradientColor=" + backgroundBorderGradientColor +
                ", backgroundBorderTexture='" + backgroundBorderTexture + '\'' +
                ", backgroundBorderTextureType=" + backgroundBorderTextureType +
                '}';
    }
}
