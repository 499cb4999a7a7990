/*
 * A Gson-serializable description of stroke paint settings, where only fields marked @Expose take
 * part when Gson is set up to require that annotation. refreshAllValues fills in the default
 * settings, and setAllData or the single setters change them. getPaint then copies the stored
 * values onto a Paint passed in by the caller and returns it. Until one of the setup methods runs,
 * every field keeps its Java default: null, 0 or false.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Xfermode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ObDrawingPaint implements Serializable {
    @Expose
    @SerializedName("colorFilter")
    private ColorFilter colorFilter;
    @Expose
    @SerializedName("xfermode")

    private Xfermode xfermode;
    /**
     * Custom Property
     */
    @Expose
    @SerializedName("obDrawingShadowLayer")
    private ColorInfo obDrawingShadowLayer;
    /**
     * Written only by getPaint, as a copy of the shadow layer it last applied; it is also
     * serialized and shown in toString.
     */
    @Expose
    @SerializedName("tempObDrawingShadowLayer")
    private ColorInfo tempObDrawingShadowLayer;
    @Expose
    @SerializedName("color")
    private int color;
    @Expose
    @SerializedName("strokeWidth")
    private float strokeWidth;
    @Expose
    @SerializedName("alpha")
    private int alpha;
    /**
     * Predefined Paint properties.
     */
    @Expose
    @SerializedName("style")
    private Paint.Style style;
    @Expose
    @SerializedName("strokeJoin")
    private Paint.Join strokeJoin;
    @Expose
    @SerializedName("strokeCap")
    private Paint.Cap strokeCap;

    @Expose
    @SerializedName("antiAlias")
    private boolean antiAlias;
    @Expose
    @SerializedName("dither")
    private boolean dither;

    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    public ColorInfo getObDrawingShadowLayer() {
        return obDrawingShadowLayer;
    }

    /**
     * reset() comes first because the color filter and shadow layer are only set when present;
     * without it, a reused Paint would keep those from an earlier call. setColor writes the full
     * ARGB value, alpha included, and setAlpha then overrides the alpha. For example, color
     * 0xFF000000 with alpha 128 gives a paint alpha of 128.
     */
    public Paint getPaint(Paint paint) {
        paint.reset();
        paint.setDither(isDither());
        paint.setAntiAlias(isAntiAlias());
        paint.setStyle(getStyle());
        paint.setStrokeJoin(getStrokeJoin());
        paint.setStrokeCap(getStrokeCap());
        paint.setStrokeWidth(getStrokeWidth());
        paint.setXfermode(getXfermode());
        paint.setColor(getColor());
        paint.setAlpha(getAlpha());
        if (getColorFilter() != null) {
            paint.setColorFilter(getColorFilter());
        }
        // Custom settings
        if (getObDrawingShadowLayer() != null) {
            tempObDrawingShadowLayer = getObDrawingShadowLayer();
            // Only radius, dx and color come from the ColorInfo; the vertical offset is always 0.
            paint.setShadowLayer(tempObDrawingShadowLayer.radius, tempObDrawingShadowLayer.dx, 0, tempObDrawingShadowLayer.color);
        }
        return paint;
    }

    public Paint.Cap getStrokeCap() {
        return strokeCap;
    }

    public Paint.Join getStrokeJoin() {
        return strokeJoin;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public Xfermode getXfermode() {
        return xfermode;
    }

    public boolean isAntiAlias() {
        return antiAlias;
    }

    public boolean isDither() {
        return dither;
    }

    public void refreshAllValues() {
        // Default predefined Paint properties
        setDither(true);
        setAntiAlias(true);
        setStyle(Paint.Style.STROKE);
        setStrokeJoin(Paint.Join.ROUND);
        setStrokeCap(Paint.Cap.ROUND);
        setXfermode(null);
        setStrokeWidth(15.0f);
        setColor(Color.BLACK);
        // Turns a percentage into Paint's 0 to 255 alpha: 100 * 2.55f is about 255.0, which rounds
        // to 255, fully opaque.
        setAlpha(Math.round(100 * 2.55f));
        setColorFilter(null);
        setObDrawingShadowLayer(null);
    }

    /**
     * Overwrites every stored setting in one call and leaves tempObDrawingShadowLayer as it was.
     * opacity is stored as alpha unchanged, so it must already be on the 0 to 255 scale that
     * getPaint passes to Paint.setAlpha.
     */
    public void setAllData(Paint.Style style, Paint.Join strokeJoin, Paint.Cap strokeCap, Xfermode xfermode, ColorFilter colorFilter,
                           ColorInfo shadowLayer, int color, int opacity, float strokeWidth, float cornerRadius, boolean antiAlias, boolean dither) {
        this.style = style;
        this.strokeJoin = strokeJoin;
        this.strokeCap = strokeCap;
        this.xfermode = xfermode;
        this.colorFilter = colorFilter;
        this.obDrawingShadowLayer = shadowLayer;
        this.color = color;
        this.alpha = opacity;
        this.strokeWidth = strokeWidth;
        this.antiAlias = antiAlias;
        this.dither = dither;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
    }

    public void setDither(boolean dither) {
        this.dither = dither;
    }

    public void setObDrawingShadowLayer(ColorInfo obDrawingShadowLayer) {
        this.obDrawingShadowLayer = obDrawingShadowLayer;
    }

    public void setStrokeCap(Paint.Cap strokeCap) {
        this.strokeCap = strokeCap;
    }

    public void setStrokeJoin(Paint.Join strokeJoin) {
        this.strokeJoin = strokeJoin;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public void setXfermode(Xfermode xfermode) {
        this.xfermode = xfermode;
    }

    /**
     * Includes the temporary shadow copy, so output after getPaint can differ from output before
     * it even though no setter ran.
     */
    @Override
    public String toString() {
        return "ObDrawingPaint{" +
                "style=" + style +
                ", strokeJoin=" + strokeJoin +
                ", strokeCap=" + strokeCap +
                ", xfermode=" + xfermode +
                ", colorFilter=" + colorFilter +
                ", shadowLayer=" + obDrawingShadowLayer +
                ", tempShadowLayer=" + tempObDrawingShadowLayer +
                ", color=" + color +
                ", alpha=" + alpha +
                ", strokeWidth=" + strokeWidth +
                ", antiAlias=" + antiAlias +
                ", dither=" + dither +
                '}';
    }
}
