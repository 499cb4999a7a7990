package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One preset canvas size of the custom ratio screen (assets/custom_ratio.json). */
public class CustomRatioItem implements Serializable {
    @Expose
    @SerializedName("width")
    private Float width;

    @Expose
    @SerializedName("height")
    private Float height;

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }
}
