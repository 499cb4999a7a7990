/*
 * Holds a frame's image and color strings, which Gson maps to the JSON keys frame_image and
 * frame_color. Both fields carry @Expose, so they are included when Gson is set to require that
 * annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrameJson implements Serializable, Cloneable {

    @SerializedName("frame_image")
    @Expose
    private String frameImage;

    @SerializedName("frame_color")
    @Expose
    private String frameColor;

    public String getFrameImage() {
        return frameImage;
    }

    public void setFrameImage(String frameImage) {
        this.frameImage = frameImage;
    }

    public String getFrameColor() {
        return frameColor;
    }

    public void setFrameColor(String frameColor) {
        this.frameColor = frameColor;
    }

    @Override
    public FrameJson clone() throws CloneNotSupportedException {
        FrameJson json = (FrameJson) super.clone();
        json.setFrameImage(frameImage);
        json.setFrameColor(frameColor);
        return json;
    }

    @Override
    public String toString() {
        return "FrameJson{" +
                "frameImage='" + frameImage + '\'' +
                ", frameColor='" + frameColor + '\'' +
                '}';
    }
}
