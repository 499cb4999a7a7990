/*
 * Serializable gradient description exchanged through Gson: colour strings, gradient type,
 * direction flag, radius, angle, location array and start and end points. It also carries
 * adapterType, a field without @Expose read through getAdapterViewType. angle and gradientRadius
 * start at -1, and isFree and isLinerHorizontal start at 1. clone gives a shallow copy that shares
 * the colour array, and toString prints the serialized fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GradientColor implements Serializable, Cloneable {
    int adapterType;
    /**
     * With the no-argument constructor in place, Gson keeps this -1 when the JSON has no "angle"
     * key, because it only overwrites fields that are present.
     */
    @Expose
    @SerializedName("angle")
    private Float angle = Float.valueOf(-1.0f);
    @Expose
    @SerializedName("colors")
    private String[] colorList;
    @Expose
    @SerializedName("endPointX")
    private Float endPointX;
    @Expose
    @SerializedName("endPointY")
    private Float endPointY;
    @Expose
    @SerializedName("gradientRadius")
    private Float gradientRadius = Float.valueOf(-1.0f);
    @Expose
    @SerializedName("gradientType")
    private Integer gradientType;
    /**
     * Starts at 1 and keeps that value when the key is absent, by the same rule as angle.
     */
    @Expose
    @SerializedName("isFree")
    private Integer isFree = 1;
    @Expose
    @SerializedName("isLinerHorizontal")
    private Integer isLinerHorizontal = 1;
    @Expose
    @SerializedName("location")
    private int[] location;
    @Expose
    @SerializedName("startPointX")
    private Float startPointX;
    @Expose
    @SerializedName("startPointY")
    private Float startPointY;

    public GradientColor() {
    }

    // Marker entries (StatusCodes) carry only a type.
    public GradientColor(Integer gradientType) {
        this.gradientType = gradientType;
    }

    @Override
    public GradientColor clone() throws CloneNotSupportedException {
        // super.clone already copies every field, including the points, location and adapterType.
        // The assignments below set the same references again, so colorList is one array shared by
        // the copy and the original.
        GradientColor gradientColor = (GradientColor) super.clone();
        gradientColor.colorList = this.colorList;
        gradientColor.gradientRadius = this.gradientRadius;
        gradientColor.gradientType = this.gradientType;
        gradientColor.angle = this.angle;
        gradientColor.isLinerHorizontal = this.isLinerHorizontal;
        gradientColor.isFree = this.isFree;
        return gradientColor;
    }

    public int getAdapterViewType() {
        return this.adapterType;
    }

    public Float getAngle() {
        return this.angle;
    }

    /**
     * Returns the stored array itself, so a caller's edits change this object.
     */
    public String[] getColorList() {
        return this.colorList;
    }

    /**
     * Copies into a new ArrayList so the result can grow or shrink without touching colorList. A
     * null colorList throws NullPointerException here.
     */
    public List<String> getColorsListNew() {
        return new ArrayList<>(Arrays.asList(this.colorList));
    }

    public Float getEndPointX() {
        return this.endPointX;
    }

    public Float getEndPointY() {
        return this.endPointY;
    }

    public Float getGradientRadius() {
        return this.gradientRadius;
    }

    public Integer getGradientType() {
        return this.gradientType;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    /**
     * Returns the stored array, not a copy.
     */
    public int[] getLocation() {
        return this.location;
    }

    public Float getStartPointX() {
        return this.startPointX;
    }

    public Float getStartPointY() {
        return this.startPointY;
    }

    public Integer isLinerHorizontal() {
        return this.isLinerHorizontal;
    }

    public void setAdapterViewType(int adapterType) {
        this.adapterType = adapterType;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setColorList(String[] colorList) {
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

    public void setLinerHorizontal(Integer isLinerHorizontal) {
        this.isLinerHorizontal = isLinerHorizontal;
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
        StringBuilder sb = new StringBuilder("OBGradientColor{colorList=");
        // Arrays are printed by content through Arrays.toString. adapterType is not included.
        sb.append(Arrays.toString(this.colorList));
        sb.append(", gradientType=");
        sb.append(this.gradientType);
        sb.append(", isLinerHorizontal=");
        sb.append(this.isLinerHorizontal);
        sb.append(", gradientRadius=");
        sb.append(this.gradientRadius);
        sb.append(", location=");
        sb.append(Arrays.toString(this.location));
        sb.append(", startPointX=");
        sb.append(this.startPointX);
        sb.append(", startPointY=");
        sb.append(this.startPointY);
        sb.append(", endPointX=");
        sb.append(this.endPointX);
        sb.append(", endPointY=");
        sb.append(this.endPointY);
        sb.append(", angle=");
        sb.append(this.angle);
        sb.append(", isFree=");
        sb.append(this.isFree);
        sb.append('}');
        return sb.toString();
    }
}
