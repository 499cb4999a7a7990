/*
 * Gson model of one gradient preset: a colour array, a gradient type and an isFree value, read
 * from and written to the JSON keys colors, gradientType and isFree. Field initialisers supply the
 * values when the no-argument constructor is used.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ColorGradientPreset implements Serializable {

	@SerializedName("colors")
	@Expose
	private int[] colorList = null;

	@SerializedName("gradientType")
	@Expose
	private Integer gradientType = 0;

	@SerializedName("isFree")
	@Expose
	private int isFree = 1;

	public ColorGradientPreset() {

	}

	public ColorGradientPreset(int[] gradientList, int gradientType, int isFree) {
		this.colorList = gradientList;
		this.gradientType = gradientType;
		this.isFree = isFree;
	}

	public int[] getColorList() {
		return colorList;
	}

	public Integer getGradientType() {
		return gradientType;
	}

	public int getIsFree() {
		return isFree;
	}

	public void setColorList(int[] colorList) {
		this.colorList = colorList;
	}

	public void setGradientType(Integer gradientType) {
		this.gradientType = gradientType;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	@Override
	public String toString() {
		return "ObColorPickerGradientPresets{" +
				"colors=" + Arrays.toString(colorList) +
				", gradientType=" + gradientType +
				", isFree=" + isFree +
				'}';
	}
}
