/*
 * Holds one recorded drawing stroke: its type, the Path drawn, its bounding RectF, whether it
 * erases, and its pixel and paint data. Gson annotations give each field its JSON name. Callers
 * fill it through setters and read it through getters, and clearAllMemory empties and drops the
 * referenced objects when the stroke is discarded.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawingPathData implements Serializable {

    @SerializedName("currentDrawingType")
    @Expose
    private int currentDrawingType;

    @SerializedName("originalPath")
    @Expose
    private Path originalPath;

    @SerializedName("finalRectF")
    @Expose
    private RectF finalRectF;

    @SerializedName("isEraserOn")
    @Expose
    private boolean isEraserOn;

    @SerializedName("obDrawingPixelData")
    @Expose
    private PixelData obDrawingPixelData;

    @SerializedName("obDrawingPaintData")
    @Expose
    private ObDrawingPaint obDrawingPaintData;

    @SerializedName("_id")
    @Expose
    private Integer _id;

    /**
     * A new stroke starts with type -1, an empty non-null bounds rectangle and the eraser off;
     * path, pixel data, paint data and id stay null until set.
     */
    public DrawingPathData() {
        currentDrawingType = -1;
        finalRectF = new RectF();
        isEraserOn = false;
    }

    /**
     * The Path and RectF are reset or emptied before their references are dropped, so any other
     * holder of the same objects also sees them cleared. Paint data gets refreshAllValues before
     * release. Afterwards every reference field is null and the type is -1 again.
     */
    public void clearAllMemory() {
        currentDrawingType = -1;
        if (originalPath != null) {
            originalPath.reset();
            originalPath = null;
        }
        if (finalRectF != null) {
            finalRectF.setEmpty();
            finalRectF = null;
        }
        isEraserOn = false;
        if (obDrawingPixelData != null) {
            obDrawingPixelData = null;
        }
        if (obDrawingPaintData != null) {
            obDrawingPaintData.refreshAllValues();
            obDrawingPaintData = null;
        }
    }

    public int getCurrentDrawingType() {
        return currentDrawingType;
    }

    public RectF getFinalRectF() {
        return finalRectF;
    }

    public ObDrawingPaint getObDrawingPaintData() {
        return obDrawingPaintData;
    }

    public PixelData getObDrawingPixelData() {
        return obDrawingPixelData;
    }

    /**
     * Delegates to the stored paint data, so it throws NullPointerException when none was set or
     * after clearAllMemory.
     */
    public Paint getObPaint(Paint paint) {
        return obDrawingPaintData.getPaint(paint);
    }

    public Path getOriginalPath() {
        return originalPath;
    }

    /**
     * Boxed, so it is null until set_id is called.
     */
    public Integer get_id() {
        return _id;
    }

    public boolean isEraserOn() {
        return isEraserOn;
    }

    public void setCurrentDrawingType(int drawingType) {
        currentDrawingType = drawingType;
    }

    public void setEraserOn(boolean eraserOn) {
        isEraserOn = eraserOn;
    }

    public void setFinalRectF(RectF rectF) {
        finalRectF = rectF;
    }

    public void setObDrawingPaintData(ObDrawingPaint obDrawingPaint) {
        obDrawingPaintData = obDrawingPaint;
    }

    public void setObDrawingPixelData(PixelData obDrawingPixelData) {
        this.obDrawingPixelData = obDrawingPixelData;
    }

    public void setOriginalPath(Path path) {
        originalPath = path;
    }

    public void set_id(Integer id) {
        _id = id;
    }

    @Override
    public String toString() {
        return "ObDrawingPathData{currentDrawingType=" + currentDrawingType + ", originalPath=" + originalPath + ", finalRectF=" + finalRectF + ", isEraserOn=" + isEraserOn + ", obDrawingPixelData=" + obDrawingPixelData + ", obDrawingPaint=" + obDrawingPaintData + '}';
    }
}
