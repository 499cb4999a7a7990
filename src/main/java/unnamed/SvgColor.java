/*
 * Colour entry for an SVG that Gson maps through snake_case keys. Because every field carries
 * Expose, all fields are still included when Gson excludes unexposed fields. It implements
 * Serializable and has a shallow clone.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SvgColor implements Serializable, Cloneable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("original_color")
    @Expose
    private Integer originalColor;
    @SerializedName("replace_color")
    @Expose
    private Integer replaceColor;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("old_color")
    @Expose
    private String oldColor;
    @SerializedName("path_index")
    @Expose
    private List<Integer> pathIndex = null;


    @Override
    public SvgColor clone() throws CloneNotSupportedException {
        // super.clone already copies every field; the setters below store the same values again.
        // The pathIndex list is therefore shared, and changing it through the clone also changes
        // the original.
        SvgColor clonedObject = (SvgColor) super.clone();//obtain a clone of object
        clonedObject.setId(this.id);
        clonedObject.setOriginalColor(originalColor);
        clonedObject.setReplaceColor(replaceColor);
        clonedObject.setOldColor(oldColor);
        clonedObject.setColor(color);
        clonedObject.setPathIndex(pathIndex);
        return clonedObject;
    }


    public String getColor() {
        return color;
    }

    public int getId() {
        return id;
    }

    public String getOldColor() {
        return oldColor;
    }

    public Integer getOriginalColor() {
        return originalColor;
    }

    public List<Integer> getPathIndex() {
        return pathIndex;
    }

    public Integer getReplaceColor() {
        return replaceColor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOldColor(String oldColor) {
        this.oldColor = oldColor;
    }

    public void setOriginalColor(Integer originalColor) {
        this.originalColor = originalColor;
    }

    public void setPathIndex(List<Integer> pathIndex) {
        this.pathIndex = pathIndex;
    }

    public void setReplaceColor(Integer replaceColor) {
        this.replaceColor = replaceColor;
    }


    @Override
    public String toString() {
        // The label reads "SVGColor", and the fields follow in declaration order.
        return "SVGColor{" +
                "id=" + id +
                ", originalColor=" + originalColor +
                ", replaceColor=" + replaceColor +
                ", color=" + color +
                ", oldColor=" + oldColor +
                ", pathIndex=" + pathIndex
                + '}';
    }
}
