/*
 * Serializable data model for a color gradient, mapped to JSON by Gson through the SerializedName
 * and Expose annotations. Each field has a plain getter and setter, and toString prints all seven
 * fields on one line.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ColorGradient implements Serializable {
    /**
     * Named angle in code but read and written under the JSON key orientation; it starts at 0 when
     * the key is absent.
     */
    @SerializedName("orientation")
    @Expose
    private int angle = 0;
    /**
     * Starts at 0.1, which is kept when the JSON omits this key.
     */
    @SerializedName("calculated_gradient_radius_percentage")
    @Expose
    private float calculatedGradientRadiusPercentage = 0.1f;
    /**
     * Has no default, so it stays null when color_array is missing; toString then prints null for
     * it through Arrays.toString.
     */
    @SerializedName("color_array")
    @Expose
    private int[] colorArray;
    /**
     * Starts at 1 when isFree is absent from the JSON.
     */
    @SerializedName("isFree")
    @Expose
    private int isFree = 1;
    @SerializedName("gradient_radius")
    @Expose
    private float gradientRadius = 0.1f;
    /**
     * Boxed Integer, so a missing gradient_type stays null instead of becoming 0.
     */
    @SerializedName("gradient_type")
    @Expose
    private Integer gradientType;
    /**
     * Boxed for the same reason as gradientType: an absent shape stays null.
     */
    @SerializedName("shape")
    @Expose
    private Integer shape;

    public int getAngle() {
        return this.angle;
    }

    public float getCalculatedGradientRadiusPercentage() {
        return this.calculatedGradientRadiusPercentage;
    }

    public int[] getColorArray() {
        return this.colorArray;
    }

    public float getGradientRadius() {
        return this.gradientRadius;
    }

    public Integer getGradientType() {
        return this.gradientType;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public Integer getShape() {
        return this.shape;
    }

    public void setAngle(int i) {
        this.angle = i;
    }

    public void setCalculatedGradientRadiusPercentage(float calculatedGradientRadiusPercentage) {
        this.calculatedGradientRadiusPercentage = calculatedGradientRadiusPercentage;
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(int i) {
        this.isFree = i;
    }

    public void setShape(Integer shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        // The output starts with the label ObColorPickerGradientColor, not this class's name, so
        // any matching on log text has to use that label.
        StringBuilder stringBuilder = new StringBuilder("ObColorPickerGradientColor{colorArray=");
        stringBuilder.append(Arrays.toString(this.colorArray));
        stringBuilder.append(", gradientType=");
        stringBuilder.append(this.gradientType);
        stringBuilder.append(", shape=");
        stringBuilder.append(this.shape);
        stringBuilder.append(", angle=");
        stringBuilder.append(this.angle);
        stringBuilder.append(", gradientRadius=");
        stringBuilder.append(this.gradientRadius);
        stringBuilder.append(", calculatedGradientRadiusPercentage=");
        stringBuilder.append(this.calculatedGradientRadiusPercentage);
        stringBuilder.append(", isFree=");
        stringBuilder.append(this.isFree);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
