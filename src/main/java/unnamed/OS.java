/*
 * Gson maps the JSON keys named in @SerializedName onto these fields, and @Expose marks them for a
 * Gson set up to read only exposed fields. Being Serializable, a whole gradient can also be
 * written with Java serialization.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A gradient offered by the gradient pickers: its colours, angle, radius (radial gradients) and
 * type, and whether it is free. Type 0 is linear, 1 radial and 2 sweep.
 */
public class OS implements Serializable {
    @SerializedName("colors")
    @Expose
    private int[] colorArray;

    @SerializedName("angle")
    @Expose
    private int angle;

    /**
     * Because a no-argument constructor exists, Gson starts from these initial values, so a JSON
     * object without gradient_radius or gradient_type keeps 100 and 0.
     */
    @SerializedName("gradient_radius")
    @Expose
    private Float gradientRadius = 100f;

    @SerializedName("gradient_type")
    @Expose
    private Integer gradientType = 0;

    /**
     * Stays 1 when the JSON has no is_free key.
     */
    @SerializedName("is_free")
    @Expose
    private int isFree = 1;

    public OS() {
    }

    /**
     * Leaves isFree at its initial 1.
     */
    public OS(int[] colorArray, int angle, Float gradientRadius, Integer gradientType) {
        this.colorArray = colorArray;
        this.angle = angle;
        this.gradientRadius = gradientRadius;
        this.gradientType = gradientType;
    }

    /**
     * Returns the stored array itself, so a caller that changes its entries changes this gradient.
     */
    public int[] getColorArray() {
        return colorArray;
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(Float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each colour as a signed int, and a missing array as "null".
        return "OS{colorArray=" + Arrays.toString(colorArray) + ", angle=" + angle + ", gradientRadius=" + gradientRadius
                + ", gradientType=" + gradientType + ", isFree=" + isFree + "}";
    }
}
