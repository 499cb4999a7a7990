/*
 * Gson-mapped, serializable pair of frame settings, a colour and an image, each a String that
 * stays null when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrameConfig implements Serializable {
    @Expose
    @SerializedName("frame_color")
    private String frameColor = null;
    @Expose
    @SerializedName("frame_image")
    private String frameImage = null;

    public String getFrameColor() {
        return this.frameColor;
    }

    public String getFrameImage() {
        return this.frameImage;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }
}
