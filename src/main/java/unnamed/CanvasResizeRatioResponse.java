/*
 * Gson target for the resize catalog list; the list starts empty, so JSON without the key still
 * yields an empty list rather than null.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The canvas resize catalogs read from the canvas_resize_ratio*.json assets. */
public class CanvasResizeRatioResponse implements Serializable {
    @SerializedName("canvas_resize_ratio")
    @Expose
    private ArrayList<CanvasResizeRatio> canvasResizeRatio = new ArrayList<>();

    public ArrayList<CanvasResizeRatio> getCanvasResizeRatio() {
        return canvasResizeRatio;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setCanvasResizeRatio(ArrayList<CanvasResizeRatio> canvasResizeRatio) {
        this.canvasResizeRatio = canvasResizeRatio;
    }
}
