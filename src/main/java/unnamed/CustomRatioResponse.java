package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The preset sizes of assets/custom_ratio.json, in the order of the screen's buttons. */
public class CustomRatioResponse implements Serializable {
    @Expose
    @SerializedName("custom_ratio")
    private ArrayList<CustomRatioItem> customRatio;

    public ArrayList<CustomRatioItem> getCustomRatio() {
        return customRatio;
    }
}
