/*
 * Gson-mapped wrapper whose one field holds the list under the JSON key "icons"; the list is null
 * until set or deserialized, and the getter returns it without copying.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IconList implements Serializable {

    @Expose
    @SerializedName("icons")
    private ArrayList<IconItem> obIconsArrayList = null;

    public ArrayList<IconItem> getObIconsArrayList() {
        return obIconsArrayList;
    }

    public void setObIconsArrayList(ArrayList<IconItem> obIconsArrayList) {
        this.obIconsArrayList = obIconsArrayList;
    }
}
