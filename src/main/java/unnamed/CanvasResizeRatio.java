/*
 * Gson model for a named custom canvas ratio group: a list of CanvasRatio entries under
 * "custom_ratio_items", a name and an "item_id". Every field starts null and stays null when its
 * key is missing from the JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CanvasResizeRatio implements Serializable {
    @SerializedName("custom_ratio_items")
    @Expose
    private ArrayList<CanvasRatio> items = null;
    @SerializedName("custom_ratio_name")
    @Expose
    private String customRatioName = null;
    @SerializedName("item_id")
    @Expose
    private Integer customRatioItemId = null;

    public CanvasResizeRatio() {
    }

    public Integer getCustomRatioItemId() {
        return customRatioItemId;
    }
    public String getCustomRatioName() {
        return customRatioName;
    }
    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this
     * object.
     */
    public ArrayList<CanvasRatio> getItems() {
        return items;
    }

    public void setCustomRatioItemId(Integer customRatioItemId) {
        this.customRatioItemId = customRatioItemId;
    }
    public void setCustomRatioName(String customRatioName) {
        this.customRatioName = customRatioName;
    }
    public void setItems(ArrayList<CanvasRatio> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // The item id is printed under the label customRatioTotalItem.
        return "CanvasResizeRatio{" +
                "items=" + items +
                ", customRatioName='" + customRatioName + '\'' +
                ", customRatioTotalItem=" + customRatioItemId +
                '}';
    }
}
