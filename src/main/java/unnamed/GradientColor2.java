/*
 * Holds one gradient definition in the shape Gson reads and writes: each field maps to the JSON
 * key in its @SerializedName and is marked @Expose, so it is included even when Gson is set to
 * require that annotation. The no-argument constructor lets Gson keep the defaults of 1 for
 * isLinerHorizontal and isFree and -1 for gradientRadius and angle when those keys are absent.
 * Accessors hand out and store arrays by reference, and clone is shallow.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientColor2 implements Serializable, Cloneable {

    @Expose
    @SerializedName("colors")
    private String[] colorList;

    @Expose
    @SerializedName("gradientType")
    private Integer gradientType;

    @Expose
    @SerializedName("isLinerHorizontal")
    private Integer isLinerHorizontal = 1;

    @Expose
    @SerializedName("gradientRadius")
    private Float gradientRadius = -1f;

    @Expose
    @SerializedName("location")
    private int[] location;

    @Expose
    @SerializedName("startPointX")
    private Float startPointX;

    @Expose
    @SerializedName("startPointY")
    private Float startPointY;

    @Expose
    @SerializedName("endPointX")
    private Float endPointX;

    @Expose
    @SerializedName("endPointY")
    private Float endPointY;

    @Expose
    @SerializedName("angle")
    private Float angle = -1f;

    @Expose
    @SerializedName("isFree")
    private Integer isFree = 1;

    public GradientColor2() {
    }

    /**
     * Only the type is set; colors, location and the four point coordinates stay null while the
     * other fields keep their defaults.
     */
    public GradientColor2(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public Float getAngle() {
        return angle;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this object's colors.
     */
    public String[] getColorList() {
        return colorList;
    }

    public Float getEndPointX() {
        return endPointX;
    }

    public Float getEndPointY() {
        return endPointY;
    }

    public Float getGradientRadius() {
        return gradientRadius;
    }

    public Integer getGradientType() {
        return gradientType;
    }

    public Integer getIsFree() {
        return isFree;
    }

    /**
     * Returns the stored array itself, so changes made by the caller alter this object's location.
     */
    public int[] getLocation() {
        return location;
    }

    public Float getStartPointX() {
        return startPointX;
    }

    public Float getStartPointY() {
        return startPointY;
    }

    public Integer isLinerHorizontal() {
        return isLinerHorizontal;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setColorList(String[] colorList) {
        // Keeps the caller's array rather than a copy, so later edits to it show up here.
        this.colorList = colorList;
    }

    public void setEndPointX(Float endPointX) {
        this.endPointX = endPointX;
    }

    public void setEndPointY(Float endPointY) {
        this.endPointY = endPointY;
    }

    public void setGradientRadius(Float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setLinerHorizontal(Integer linerHorizontal) {
        isLinerHorizontal = linerHorizontal;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setStartPointX(Float startPointX) {
        this.startPointX = startPointX;
    }

    public void setStartPointY(Float startPointY) {
        this.startPointY = startPointY;
    }

    @Override
    public String toString() {
        // Prints the arrays by content through Arrays.toString, which yields "null" for a null
        // array, under the label OBGradientColor.
        return "OBGradientColor{colorList=" + Arrays.toString(colorList) + ", gradientType=" + gradientType + ", isLinerHorizontal=" + isLinerHorizontal + ", gradientRadius=" + gradientRadius + ", location=" + Arrays.toString(location) + ", startPointX=" + startPointX + ", startPointY=" + startPointY + ", endPointX=" + endPointX + ", endPointY=" + endPointY + ", angle=" + angle + ", isFree=" + isFree + '}';
    }

    @Override
    public GradientColor2 clone() throws CloneNotSupportedException {
        // Because the class implements Cloneable, super.clone does not throw here despite the
        // declared exception. It already copies every field, including both arrays by reference,
        // so the original and the copy share colorList and location, and the assignments below
        // store the same references again.
        GradientColor2 gradientColor = (GradientColor2) super.clone();
        gradientColor.colorList = this.colorList;
        gradientColor.gradientRadius = this.gradientRadius;
        gradientColor.gradientType = this.gradientType;
        gradientColor.angle = this.angle;
        gradientColor.isLinerHorizontal = this.isLinerHorizontal;
        gradientColor.isFree = this.isFree;
        return gradientColor;
    }
}
