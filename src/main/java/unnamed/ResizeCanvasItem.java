/*
 * Gson model for one canvas size choice: a sample image, a float height and width, and a ratio
 * canvas number, each mapped from a snake_case JSON key.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResizeCanvasItem implements Serializable {

    /**
     * Expose matters only when Gson is built to exclude fields without it; a key missing from the
     * JSON leaves the field null or 0.
     */
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    @SerializedName("height")
    @Expose
    private float height;
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("ratio_canvas_no")
    @Expose
    private int ratioCanvasNo;


    public float getHeight() {
        return height;
    }

    public int getRatioCanvasNo() {
        return ratioCanvasNo;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setRatioCanvasNo(int ratioCanvasNo) {
        this.ratioCanvasNo = ratioCanvasNo;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * The text is labelled PreviewImage rather than with the class name.
     */
    @Override
    public String toString() {
        return "PreviewImage{" +
                "sampleImage='" + sampleImage + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", ratioCanvasNo=" + ratioCanvasNo +
                '}';
    }
}
