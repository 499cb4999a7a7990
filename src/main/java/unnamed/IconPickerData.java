/*
 * Gson model carrying a list of IconModel under the JSON key obIconsPicker_iconArrayList; the list
 * starts empty rather than null, though setIconArrayList can still replace it with null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IconPickerData implements Serializable {
    @SerializedName(value = "obIconsPicker_iconArrayList")
    @Expose
    private ArrayList<IconModel> obIconsPicker_iconArrayList = new ArrayList<>();

    public ArrayList<IconModel> getIconArrayList() {
        return obIconsPicker_iconArrayList;
    }

    public void setIconArrayList(ArrayList<IconModel> list) {
        this.obIconsPicker_iconArrayList = list;
    }
}
