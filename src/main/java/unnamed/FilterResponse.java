/*
 * Gson model for a filter catalogue. A response holds a list of categories, each category holds a
 * list of filter items, and each item carries integer adjustment values and an optional in-memory
 * bitmap. The JSON uses short keys, mapped through SerializedName, and the mapped fields also
 * carry Expose. Inside a category, key C holds the nested item list.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FilterResponse implements Serializable {

    @SerializedName("filter_cat_list")
    @Expose
    private List<FilterCategory> filterCatList = null;

    public List<FilterCategory> getFilterCatList() {
        return filterCatList;
    }

    public void setFilterCatList(List<FilterCategory> filterCatList) {
        this.filterCatList = filterCatList;
    }

    public static class FilterItem implements Serializable {
        /**
         * Through the implicit no-argument constructor, Gson keeps these initial values for keys
         * missing from the JSON. An explicit JSON null still replaces them with null, which breaks
         * code that unboxes the getters.
         */
        @SerializedName("A")
        @Expose
        private Integer id = -1;
        @SerializedName("B")
        @Expose
        private String name = "";
        @SerializedName("D")
        @Expose
        private Integer brightness = 0;
        @SerializedName("E")
        @Expose
        private Integer contrast = 0;
        @SerializedName("F")
        @Expose
        private Integer saturation = 0;
        @SerializedName("G")
        @Expose
        private Integer blur = 0;
        @SerializedName("H")
        @Expose
        private Integer temperature = 0;
        @SerializedName("I")
        @Expose
        private Integer tint = 0;
        /**
         * tintOpacity starts at 9, unlike the other adjustments, which start at 0.
         */
        @SerializedName("J")
        @Expose
        private Integer tintOpacity = 9;
        @SerializedName("K")
        @Expose
        private Integer vignette = 0;

        /**
         * Has no SerializedName or Expose, so it is not read from the JSON; it is filled only
         * through setFilterBitmap and is null until then.
         */
        private Bitmap filterBitmap = null;

        public Integer getBlur() {
            return blur;
        }

        public void setBlur(Integer blur) {
            this.blur = blur;
        }

        public Integer getBrightness() {
            return brightness;
        }

        public void setBrightness(Integer brightness) {
            this.brightness = brightness;
        }

        public Integer getContrast() {
            return contrast;
        }

        public void setContrast(Integer contrast) {
            this.contrast = contrast;
        }

        public Bitmap getFilterBitmap() {
            return filterBitmap;
        }

        public void setFilterBitmap(Bitmap filterBitmap) {
            this.filterBitmap = filterBitmap;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getSaturation() {
            return saturation;
        }

        public void setSaturation(Integer saturation) {
            this.saturation = saturation;
        }

        public Integer getTemperature() {
            return temperature;
        }

        public void setTemperature(Integer temperature) {
            this.temperature = temperature;
        }

        public Integer getTint() {
            return tint;
        }

        public void setTint(Integer tint) {
            this.tint = tint;
        }

        public Integer getTintOpacity() {
            return tintOpacity;
        }

        public void setTintOpacity(Integer tintOpacity) {
            this.tintOpacity = tintOpacity;
        }

        public Integer getVignette() {
            return vignette;
        }

        public void setVignette(Integer vignette) {
            this.vignette = vignette;
        }
    }

    /**
     * Uses the same A and B keys as FilterItem for id and name, with the same defaults of -1 and
     * an empty string.
     */
    public static class FilterCategory implements Serializable {
        @SerializedName("A")
        @Expose
        private Integer id = -1;
        @SerializedName("B")
        @Expose
        private String name = "";

        @SerializedName("C")
        @Expose
        private List<FilterItem> filterList = null;

        public List<FilterItem> getFilterList() {
            return filterList;
        }

        public void setFilterList(List<FilterItem> filterList) {
            this.filterList = filterList;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
