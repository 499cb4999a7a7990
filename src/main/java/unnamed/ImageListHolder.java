/*
 * Gson model holding the JsonListObj list read from the "json_list" key; the list is null until it
 * is set or deserialized.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageListHolder implements Serializable {
    @SerializedName("json_list")
    @Expose
    private ArrayList<JsonListObj> ImageList = null;

    public ArrayList<JsonListObj> getImageList() { return ImageList;}

    public void setImageList(ArrayList<JsonListObj> imageList) {this.ImageList = imageList;}
}
