/*
 * Gson model mapping the json_list key to a list of MockJsonListObj; the list stays null until
 * parsed or set, so callers must allow for null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListData implements Serializable {
    @SerializedName("json_list")
    @Expose
    private ArrayList<MockJsonListObj> ImageList = null;

    public ArrayList<MockJsonListObj> getImageList() {
        return ImageList;
    }

    public void setImageList(ArrayList<MockJsonListObj> ImageList) {
        this.ImageList = ImageList;
    }

}
