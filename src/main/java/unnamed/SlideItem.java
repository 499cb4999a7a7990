/*
 * Serializable data for one slide: a heading, a description and up to two image paths, which Gson
 * reads and writes under the same JSON key names. Getters and setters give plain access to the
 * four public fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlideItem implements Serializable {
    @SerializedName("heading")
    @Expose
    public String heading;

    @SerializedName("desc")
    @Expose
    public String desc;

    @SerializedName("imagePathOne")
    @Expose
    public String imagePathOne;

    @SerializedName("imagePathTwo")
    @Expose
    public String imagePathTwo;

    public SlideItem(String heading, String desc, String imageOne, String imageTwo) {
        this.heading = heading;
        this.desc = desc;
        this.imagePathOne = imageOne;
        this.imagePathTwo = imageTwo;
    }

    /**
     * Three-argument form for slides with one image; imagePathTwo stays null.
     */
    public SlideItem(String heading, String desc, String imageOne) {
        this.heading = heading;
        this.desc = desc;
        this.imagePathOne = imageOne;
        this.imagePathTwo = null;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeading() {
        return heading;
    }

    public String getImagePathOne() {
        return imagePathOne;
    }

    public String getImagePathTwo() {
        return imagePathTwo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImagePathOne(String imagePathOne) {
        this.imagePathOne = imagePathOne;
    }

    public void setImagePathTwo(String imagePathTwo) {
        this.imagePathTwo = imagePathTwo;
    }
}
