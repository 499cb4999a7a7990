/*
 * Holds one sticker's placement on a canvas as a single Matrix plus a large set of editing
 * attributes, and leaves the drawable, local size, text and drawing to subclasses. The geometry
 * methods start from getWidth and getHeight to build the local box, centre and eight box points,
 * then map them through the matrix. Scale, rotation angle and translation are read back from the
 * matrix's nine values. contains undoes only the rotation on both the mapped box and the touch
 * point, then runs an axis-aligned test, using scratch arrays held in fields. The shadow, stroke,
 * filter, mask, blend, link and SVG colour fields are kept with mostly plain accessors, and none
 * of them is applied here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public abstract class Sticker implements Serializable {

    /**
     * Codes for the stickerType field. The field starts at 1, the same value as TEXT_STICKER, and
     * setStickerType stores any int without checking it against these five.
     */
    public static final int DEFAULT_STICKER = 0;
    public static final int TEXT_STICKER = 1;
    public static final int IMAGE_STICKER = 2;
    public static final int LOGO_STICKER = 3;
    public static final int FRAME_STICKER = 4;

    /**
     * Scratch buffer that getMatrixValue refills with all nine values on every call, whichever
     * matrix is passed. A value read from it is only good until the next matrix query on this
     * sticker.
     */
    private final float[] matrixValues = new float[9];
    /**
     * Scratch arrays for contains: the 16 floats hold the eight box points after rotation is
     * undone, and the 2 floats hold the touch point. Being fields, they keep the last call's
     * values, which toString prints.
     */
    private final float[] unrotatedWrapperCorner = new float[16];
    private final float[] unrotatedPoint = new float[2];
    /**
     * Also scratch for contains: the local box points and the same points mapped onto the canvas.
     * Reusing them avoids an allocation per touch, but two overlapping calls on one sticker would
     * overwrite each other's data.
     */
    private final float[] boundPoints = new float[16];
    private final float[] mappedBounds = new float[16];
    /**
     * Axis-aligned box built from the unrotated points in contains and tested against the
     * unrotated touch point.
     */
    private final RectF trappedRect = new RectF();
    /**
     * Local-to-canvas transform behind every mapped, scale and angle method. setMatrix copies
     * values into this object, while getMatrix hands out this same object, so editing what
     * getMatrix returns moves the sticker.
     */
    private Matrix matrix = new Matrix();
    /**
     * Flip flags read only by getBoundPoints in this class. They reorder the box points but leave
     * the matrix unchanged. They are separate from isStickerFlipHorizontally and
     * isStickerFlipVertically, which are only stored.
     */
    private boolean flippedHorizontally = false;
    private boolean flippedVertically = false;
    /**
     * Both start at -1. id is a primitive int, and index is a boxed Integer filled from an int.
     */
    private int id = -1;
    private Integer index = -1;
    private String url = "";
    private boolean isStickerColorChange = false;
    /**
     * Starts at -2, the same start value as stickerMaskColor.
     */
    private int color = -2;
    private int stickerType = 1;

    private boolean isStickerLock = false;
    private boolean isStickerVisible = true;
    private Integer isFree = 1;

    /**
     * Accumulated turn values, changed in steps of X_Y_ROTATE_SPEED by the setRotate methods. They
     * are not wrapped to any range and never touch the matrix.
     */
    private float xrotate = 0;
    private float yrotate = 0;
    /**
     * Public and mutable, so callers can change the step size for this one instance. With the
     * default 1, three setRotateClockX calls take xrotate from 0 to 3.
     */
    public float X_Y_ROTATE_SPEED = 1;

    private boolean isStickerFlipHorizontally = false;
    private boolean isStickerFlipVertically = false;

    /**
     * Shadow settings kept for other code to apply. shadowPaint and shadowBitmap stay null until
     * set.
     */
    private boolean isShadowEnabled = false;
    private int shadowColor = Color.BLACK;
    private int shadowOpacity = 50;
    private float shadowBlurRadius = 50;
    private float shadowDx = 2.5f;
    private float shadowDy = 2.5f;
    private Paint shadowPaint;
    private Bitmap shadowBitmap = null;


    /**
     * Adjustment values: most start at 50, highlight starts at 100, and vignette and blur start at
     * 0. The boxed fields are written only through float setters, so the unboxing getters never
     * meet null.
     */
    private String filterName = "";
    private int filterValue = 0;
    private Float brightness = 50f;
    private Float contrast = 50f;
    private Float exposure = 50f;
    private Float saturation = 50f;
    private Float warmth = 50f;
    private Float sharpness = 50f;
    private Float highlight = 100f;
    private Float vignette = 0f;
    private Float blurValue = 0f;

    private float stickerFirstTimeDrawWidth = 0;
    private float stickerFirstTimeDrawHeight = 0;

    /**
     * Stored position, independent of the matrix translation that getMatrixTranslateX and
     * getMatrixTranslateY report.
     */
    private float stickerXPos = 0;
    private float stickerYPos = 0;


    /**
     * Mask state: three bitmaps, the raw pixel array and the mask image name. Each setter stores
     * the reference it is given, with no copy.
     */
    private Bitmap maskBitmap = null;

    private Bitmap maskOriginalBitmap = null;
    private Bitmap beforeMaskBitmap = null;

    private int[] maskPixels;
    private String maskImage = "";
    private String stickerBlendFilter = "None";
    private Paint blendPaint;

    private Bitmap blendBitmap = null;
    /**
     * Set only through setStickerAngle and not tied to the matrix. getCurrentAngle derives its
     * angle from the matrix instead.
     */
    private float stickerAngle = 0;
    private boolean isStickerResized = false;
    private float density;
    private String symbolBullet;
    private String textColorStart = "#000000";
    private String textStartFontPath = "";
    private boolean isDrawingSticker = false;

    private float stickerShadowWidth = 0;
    private float stickerShadowHeight = 0;

    private StickerLink linkJson;
    private boolean isLinkAdded;

    /**
     * Starts at 1. It is only stored and plays no part in the scale calculations below.
     */
    private float tempScale = 1f;

    /**
     * Stroke settings, stored only. oldStrokeSize is a second size slot, starting at 0, kept next
     * to strokeSize.
     */
    private boolean isStrokeEnabled = false;
    private int strokeColor = Color.BLACK;
    private int strokeOpacity = 100;
    private float strokeSize = 50;
    private float strokeGlow = 10;
    private float oldStrokeSize = 0;
    private Bitmap strokeBitmap = null;
    private Drawable strokeDrawble = null;


    //Mask colors
    private int stickerMaskColor = -2;
    /**
     * Mask colour state: the gradient, pattern name, pattern type, effect name, and the SVG target
     * with its colour list and current colour. All start empty or null except the pattern type,
     * which starts at 2.
     */
    private GradientColor stickerMaskObGradientColor = null;
    private String stickerMaskPattern = "";
    private Integer stickerMaskPatternType = 2;
    private String stickerMaskEffect = "";
    private ImageCallbackTarget svg = null;
    private ArrayList<SvgColor> svgColorList;
    private SvgColor currentSvgColor;


    /**
     * Subclasses supply the drawable, alpha, text and paint. getText and getTextPaint are marked
     * nullable, so a sticker without text can return null.
     */
    @NonNull
    public abstract Drawable getDrawable();

    @NonNull
    public abstract Sticker setDrawable(@NonNull Drawable drawable);

    @NonNull
    public abstract Sticker setDrawable(@NonNull Drawable drawable, float width, float height);

    @NonNull
    public abstract Sticker setAlpha(@IntRange(from = 0, to = 255) int alpha);

    @Nullable
    public abstract String getText();

    @Nullable
    public abstract TextPaint getTextPaint();

    /**
     * Local width and height. Every bound, centre, contains and size method below starts from
     * these two values.
     */
    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * Does nothing here; subclasses can override it to free what they hold.
     */
    public void release() {
    }

    /**
     * Wraps the coordinates in a new two-float array for the array form.
     */
    public boolean contains(float x, float y) {
        return contains(new float[]{x, y});
    }

    /**
     * Undoes only the rotation, about the canvas origin, on both the mapped box and the point, so
     * a rotated hit test becomes an axis-aligned one. Take a 100x50 sticker rotated 90 degrees and
     * then moved by (100,0). Its mapped corners (100,0),(100,100),(50,0),(50,100) unrotate to
     * (0,-100),(100,-100),(0,-50),(100,-50), and the touch (75,50) becomes (50,-75), which lies
     * inside. Only the first two floats of point are read.
     */
    public boolean contains(float[] point) {
        Matrix tempMatrix = new Matrix();
        // The angle comes from the live matrix, not from stickerAngle.
        tempMatrix.setRotate(-getCurrentAngle());
        getBoundPoints(boundPoints);
        getMappedPoints(mappedBounds, boundPoints);
        tempMatrix.mapPoints(unrotatedWrapperCorner, mappedBounds);
        tempMatrix.mapPoints(unrotatedPoint, point);
        // RectF.contains counts the left and top edges as inside but not the right and bottom
        // ones, and it returns false for an empty rectangle.
        MatrixUtils.rectFromPoints(trappedRect, unrotatedWrapperCorner);
        return trappedRect.contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    /**
     * Local box from the origin, before any scale, rotation or translation.
     */
    public void getBound(@NonNull RectF bound) {
        bound.set(0, 0, getWidth(), getHeight());
    }

    @NonNull
    public RectF getBound() {
        RectF bound = new RectF();
        getBound(bound);
        return bound;
    }

    /**
     * Fills dst with local, unmapped coordinates of the sticker box, 4 corners and 4 midpoints;
     * dst must hold 16 floats. Horizontal flip swaps the x values of each pair,
     * vertical flip swaps the y values, so index 0 always holds the corner drawn at top-left after
     * flipping.
     */
    public void getBoundPoints(@NonNull float[] dst) {

        // Unflipped order: top-left, top-right, bottom-left, bottom-right, then the top, right,
        // bottom and left midpoints. A 200x100 sticker yields
        // (0,0),(200,0),(0,100),(200,100),(100,0),(200,50),(100,100),(0,50). The midpoints divide
        // by 2.0f, so odd sizes keep their half.
        if (flippedHorizontally == false) {
            if (flippedVertically == false) {
                dst[0] = 0;
                dst[1] = 0;
                dst[2] = getWidth();
                dst[3] = 0;
                dst[4] = 0;
                dst[5] = getHeight();
                dst[6] = getWidth();
                dst[7] = getHeight();
                dst[8] = getWidth() / 2.0f; // 4 corners & 4 midpoints
                dst[9] = 0;
                dst[10] = getWidth();
                dst[11] = getHeight() / 2.0f;
                dst[12] = getWidth() / 2.0f;
                dst[13] = getHeight();
                dst[14] = 0;
                dst[15] = getHeight() / 2.0f;
            } else {
                // Vertical flip: top and bottom rows trade places, so with 200x100 the first pair
                // is (0,100). The top and bottom midpoints trade y as well.
                dst[0] = 0;
                dst[1] = getHeight();
                dst[2] = getWidth();
                dst[3] = getHeight();
                dst[4] = 0;
                dst[5] = 0;
                dst[6] = getWidth();
                dst[7] = 0;
                dst[8] = getWidth() / 2.0f; // 4 corners & 4 midpoints
                dst[9] = getHeight();
                dst[10] = getWidth();
                dst[11] = getHeight() / 2.0f;
                dst[12] = getWidth() / 2.0f;
                dst[13] = 0;
                dst[14] = 0;
                dst[15] = getHeight() / 2.0f;
            }
        } else {
            // Horizontal flip only: the left and right columns trade places, so with 200x100 the
            // first pair is (200,0). The right and left midpoints trade x as well.
            if (flippedVertically == false) {
                dst[0] = getWidth();
                dst[1] = 0;
                dst[2] = 0;
                dst[3] = 0;
                dst[4] = getWidth();
                dst[5] = getHeight();
                dst[6] = 0;
                dst[7] = getHeight();
                dst[8] = getWidth() / 2.0f; // 4 corners & 4 midpoints
                dst[9] = 0;
                dst[10] = 0;
                dst[11] = getHeight() / 2.0f;
                dst[12] = getWidth() / 2.0f;
                dst[13] = getHeight();
                dst[14] = getWidth();
                dst[15] = getHeight() / 2.0f;
            } else {
                // Both flips: each corner is the diagonally opposite one, with 200x100 the first
                // pair is (200,100). Each midpoint is the opposite one as well.
                dst[0] = getWidth();
                dst[1] = getHeight();
                dst[2] = 0;
                dst[3] = getHeight();
                dst[4] = getWidth();
                dst[5] = 0;
                dst[6] = 0;
                dst[7] = 0;
                dst[8] = getWidth() / 2.0f; // 4 corners & 4 midpoints
                dst[9] = getHeight();
                dst[10] = 0;
                dst[11] = getHeight() / 2.0f;
                dst[12] = getWidth() / 2.0f;
                dst[13] = 0;
                dst[14] = getWidth();
                dst[15] = getHeight() / 2.0f;
            }
        }


    }

    /**
     * Allocating form of the method above, returning a new 16-float array.
     */
    @NonNull
    public float[] getBoundPoints() {
        float[] dst = new float[16];
        getBoundPoints(dst);
        return dst;
    }

    /**
     * Box points in canvas coordinates, with flips applied before mapping. With a matrix that
     * scales by 2 and then translates by (10,20), an unflipped 200x100 sticker has its first point
     * at (10,20) and its bottom-right at (410,220).
     */
    @NonNull
    public float[] getMappedBoundPoints() {
        float[] dst = new float[16];
        getMappedPoints(dst, getBoundPoints());
        return dst;
    }

    /**
     * Local centre, not mapped. The 1.0f factor forces float division, so a 201-wide sticker gives
     * x 100.5 rather than 100.
     */
    public void getCenterPoint(@NonNull PointF center) {
        center.set(getWidth() * 1.0f / 2, getHeight() * 1.0f / 2);
    }

    @NonNull
    public PointF getCenterPoint() {
        PointF center = new PointF();
        getCenterPoint(center);
        return center;
    }

    /**
     * Matrix.mapRect returns the axis-aligned box around the transformed rectangle. For a rotated
     * sticker dst is larger than the sticker itself: a 100x100 box turned 45 degrees maps to about
     * 141x141.
     */
    public void getMappedBound(@NonNull RectF dst, @NonNull RectF bound) {
        matrix.mapRect(dst, bound);
    }

    /**
     * Mapped axis-aligned box of the local bound, returned in a new RectF.
     */
    @NonNull
    public RectF getMappedBound() {
        RectF tempRectF = new RectF();
        getMappedBound(tempRectF, getBound());
        return tempRectF;
    }

    /**
     * dst first receives the local centre and is then overwritten with the mapped one.
     * centerPoints and mappedPoints are scratch arrays that must each hold at least two floats,
     * and both are overwritten.
     */
    public void getMappedCenterPoint(@NonNull PointF dst, @NonNull float[] mappedPoints, @NonNull float[] centerPoints) {
        getCenterPoint(dst);
        centerPoints[0] = dst.x;
        centerPoints[1] = dst.y;
        getMappedPoints(mappedPoints, centerPoints);
        dst.set(mappedPoints[0], mappedPoints[1]);
    }

    /**
     * getCenterPoint supplies a new PointF, which the call below overwrites with the mapped
     * centre. The two arrays are fresh, so this form needs no caller buffers.
     */
    @NonNull
    public PointF getMappedCenterPoint() {
        PointF dst = getCenterPoint();
        getMappedCenterPoint(dst, new float[2], new float[2]);
        return dst;
    }

    /**
     * dst must hold at least src.length floats, and points are read as x,y pairs.
     */
    public void getMappedPoints(@NonNull float[] dst, @NonNull float[] src) {
        matrix.mapPoints(dst, src);
    }

    /**
     * Returns a new array the length of src.
     */
    @NonNull
    public float[] getMappedPoints(@NonNull float[] src) {
        float[] dst = new float[src.length];
        matrix.mapPoints(dst, src);
        return dst;
    }

    /**
     * Subclasses render here. This class applies none of its stored shadow, stroke, mask or filter
     * values itself.
     */
    public abstract void draw(@NonNull Canvas canvas);

    /**
     * Reads all nine values into the shared matrixValues buffer and returns one of them.
     * valueIndex must be one of the Matrix index constants, 0 to 8; anything else throws
     * ArrayIndexOutOfBoundsException. The parameter shadows the matrix field, so any matrix can be
     * queried.
     */
    public float getMatrixValue(@NonNull Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * Length of the first column, MSCALE_X and MSKEW_Y, which rotation does not change. Scale 2
     * with a 30 degree turn gives about 1.732 and 1, so sqrt(3+1)=2. Under unequal x and y scaling
     * it reports the x-axis factor.
     */
    public float getMatrixScale(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) +
                Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2));
    }

    /**
     * Length of the first row, MSCALE_X and MSKEW_X. After a 2x horizontal stretch followed by a
     * 90 degree rotation, the values are MSCALE_X 0, MSKEW_X -1, MSKEW_Y 2 and MSCALE_Y 0. This
     * returns 1, while getMatrixScale returns 2.
     */
    public float getMatrixScaleX(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) +
                Math.pow(getMatrixValue(matrix, Matrix.MSKEW_X), 2));
    }

    /**
     * Length of the second row, MSKEW_Y and MSCALE_Y, which gives 2 for the stretched, rotated
     * example above. With no rotation the two rows give the plain x and y scale factors.
     */
    public float getMatrixScaleY(@NonNull Matrix matrix) {
        return (float) Math.sqrt(Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2) +
                Math.pow(getMatrixValue(matrix, Matrix.MSCALE_Y), 2));
    }

    /**
     * For a rotation by t, MSKEW_X is -sin t and MSCALE_X is cos t, both times the scale. atan2
     * therefore gives -t, and the minus sign restores t in degrees, between -180 and 180. A 90
     * degree rotation reads MSKEW_X -1 and MSCALE_X 0, giving 90.
     */
    public float getMatrixAngle(@NonNull Matrix matrix) {
        return (float) Math.toDegrees(-(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X))));
    }

    /**
     * Where local point (0,0) lands on the canvas, not the sticker's centre.
     */
    public float getMatrixTranslateX(@NonNull Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_X);
    }

    public float getMatrixTranslateY(@NonNull Matrix matrix) {
        return getMatrixValue(matrix, Matrix.MTRANS_Y);
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    @NonNull
    public Sticker setMatrix(@NonNull Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }


    /**
     * Flip setters only change the getBoundPoints output and return this for chaining.
     */
    public Sticker setFlippedVertically(boolean flipped) {
        flippedVertically = flipped;
        return this;
    }

    public boolean isFlippedVertically() {
        return flippedVertically;
    }

    public Sticker setFlippedHorizontally(boolean flipped) {
        flippedHorizontally = flipped;
        return this;
    }

    public boolean isFlippedHorizontally() {
        return flippedHorizontally;
    }

    /**
     * These four read from the live matrix, so they change as soon as the matrix does.
     */
    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentScaleX() {
        return getMatrixScaleX(matrix);
    }

    public float getCurrentScaleY() {
        return getMatrixScaleY(matrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    /**
     * Width and height both use getMatrixScale, the x-axis factor. A 200x100 sticker at scale 2
     * gives 400 and 200, and under unequal scaling the height still uses the x factor.
     */
    public float getCurrentWidth() {
        return getMatrixScale(matrix) * getWidth();
    }

    public float getCurrentHeight() {
        return getMatrixScale(matrix) * getHeight();
    }

    /**
     * Width is paired with the second-row scale and height with the first-row one. In the
     * stretched, rotated example, a 200x100 sticker gives 400 and 100, its size along its own axes
     * after the stretch.
     */
    public float getCurrentWidthNEW() {
        return getMatrixScaleY(matrix) * getWidth();
    }

    public float getCurrentHeightNEW() {
        return getMatrixScaleX(matrix) * getHeight();
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The int is boxed into index. getIndex returns that Integer, which is -1 until set.
     */
    public void setIndex(int pos) {
        this.index = pos;
    }

    public Integer getIndex() {
        return index;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isStickerColorChange() {
        return isStickerColorChange;
    }

    public void setStickerColorChange(boolean stickerColorChange) {
        isStickerColorChange = stickerColorChange;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public int getStickerType() {
        return stickerType;
    }

    public boolean isStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    public boolean isStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(boolean visible) {
        isStickerVisible = visible;
    }

    /**
     * Stored boxed, so it can be set to null; it starts at 1.
     */
    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getIsFree() {
        return isFree;
    }

    /**
     * Each call moves xrotate or yrotate by one X_Y_ROTATE_SPEED step. From 0 with speed 1, two
     * clockwise calls and one anticlockwise call leave 1. The matrix is not changed.
     */
    public void setRotateClockX() {
        xrotate = xrotate + X_Y_ROTATE_SPEED;
    }

    public void setRotateClockY() {
        yrotate = yrotate + X_Y_ROTATE_SPEED;
    }

    public void setRotateAntiClockX() {
        xrotate = xrotate - X_Y_ROTATE_SPEED;
    }

    public void setRotateAntiClockY() {
        yrotate = yrotate - X_Y_ROTATE_SPEED;
    }

    public void setXrotate(float xrotate) {
        this.xrotate = xrotate;
    }

    public float getXrotate() {
        return xrotate;
    }

    public void setYrotate(float yrotate) {
        this.yrotate = yrotate;
    }

    public float getYrotate() {
        return yrotate;
    }

    /**
     * Position setters return this for chaining. The values are separate from the matrix
     * translation.
     */
    public Sticker setStickerXpos(float stickerXPos) {
        this.stickerXPos = stickerXPos;
        return this;
    }

    public float getStickerXpos() {
        return stickerXPos;
    }

    public Sticker setStickerYpos(float stickerYPos) {
        this.stickerYPos = stickerYPos;
        return this;
    }

    public float getStickerYpos() {
        return stickerYPos;
    }

    public Sticker setStickerFlipHorizontally(boolean isStickerFlipHorizontally) {
        this.isStickerFlipHorizontally = isStickerFlipHorizontally;
        return this;
    }

    public boolean isStickerFlipHorizontally() {
        return isStickerFlipHorizontally;
    }

    public Sticker setStickerFlipVertically(boolean isStickerFlipVertically) {
        this.isStickerFlipVertically = isStickerFlipVertically;
        return this;
    }

    public boolean isStickerFlipVertically() {
        return isStickerFlipVertically;
    }

    /**
     * The enable getters for shadow, stroke and link box primitive fields into Boolean, so they
     * never return null.
     */
    public void setShadowEnable(boolean shadowEnable) {
        isShadowEnabled = shadowEnable;
    }

    public Boolean isShadowEnable() {
        return isShadowEnabled;
    }

    public void setStickerFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getStickerFilterName() {
        return filterName;
    }

    public void setStickerFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public int getStickerFilterValue() {
        return filterValue;
    }

    public void setStickerResized(boolean resized) {
        isStickerResized = resized;
    }

    public boolean isStickerResized() {
        return isStickerResized;
    }

    public void setStickerAngle(float stickerAngle) {
        this.stickerAngle = stickerAngle;
    }

    public float getStickerAngle() {
        return stickerAngle;
    }

    public void setStickerFirstTimeDrawWidth(float stickerFirstTimeDrawWidth) {
        this.stickerFirstTimeDrawWidth = stickerFirstTimeDrawWidth;
    }

    public float getStickerFirstTimeDrawWidth() {
        return stickerFirstTimeDrawWidth;
    }

    public void setStickerFirstTimeDrawHeight(float stickerFirstTimeDrawHeight) {
        this.stickerFirstTimeDrawHeight = stickerFirstTimeDrawHeight;
    }

    public float getStickerFirstTimeDrawHeight() {
        return stickerFirstTimeDrawHeight;
    }

    public String getStickerBlendFilter() {
        return stickerBlendFilter;
    }

    public void setStickerBlendFilter(String stickerBlendFilter) {
        this.stickerBlendFilter = stickerBlendFilter;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    public Bitmap getMaskingOriginalBitmap() {
        return maskOriginalBitmap;
    }

    public void setMaskingOriginalBitmap(Bitmap maskOriginalBitmap) {
        this.maskOriginalBitmap = maskOriginalBitmap;
    }

    public Bitmap getBeforeMaskBitmap() {
        return beforeMaskBitmap;
    }

    public void setBeforeMaskBitmap(Bitmap beforeMaskBitmap) {
        this.beforeMaskBitmap = beforeMaskBitmap;
    }

    public int[] getMaskPixels() {
        return maskPixels;
    }

    public void setMaskPixels(int[] maskPixels) {
        this.maskPixels = maskPixels;
    }

    public void setSymbolBullet(String symbolBullet) {
        this.symbolBullet = symbolBullet;
    }

    public String getSymbolBullet() {
        return symbolBullet;
    }

    public float getStickerExposureChange() {
        return exposure;
    }

    public void setStickerExposureChange(float exposure) {
        this.exposure = exposure;
    }

    public float getStickerContrastChange() {
        return contrast;
    }

    public void setStickerContrastChange(float contrast) {
        this.contrast = contrast;
    }

    public float getStickerHighlightChange() {
        return highlight;
    }

    public void setStickerHighlightChange(float highlight) {
        this.highlight = highlight;
    }

    public float getStickerBlurChange() {
        return blurValue;
    }

    public void setStickerBlurChange(float blurValue) {
        this.blurValue = blurValue;
    }

    public float getStickerSaturartionChange() {
        return saturation;
    }

    public void setStickerSaturationChange(float saturation) {
        this.saturation = saturation;
    }

    public float getStickerSharpnessChange() {
        return sharpness;
    }

    public void setStickerSharpnessChange(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getStickerBrightnessChange() {
        return brightness;
    }

    public void setStickerBrightnessChange(float brightness) {
        this.brightness = brightness;
    }

    public float getStickerShadowBlurRadius() {
        return shadowBlurRadius;
    }

    public void setStickerShadowBlurRadius(float shadowBlurRadius) {
        this.shadowBlurRadius = shadowBlurRadius;
    }

    public Integer getStickerShadowColor() {
        return shadowColor;
    }

    /**
     * The Integer is unboxed into the int field, so passing null throws NullPointerException.
     */
    public void setStickerShadowColor(Integer shadowColor) {
        this.shadowColor = shadowColor;
    }

    public float getStickerShadowDx() {
        return shadowDx;
    }

    public void setStickerShadowDx(float shadowDx) {
        this.shadowDx = shadowDx;
    }

    public float getStickerShadowDy() {
        return shadowDy;
    }

    public void setStickerShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
    }

    public int getStickerShadowOpacity() {
        return shadowOpacity;
    }

    public void setStickerShadowOpacity(int shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public String getTextColorStart() {
        return textColorStart;
    }

    public void setTextColorStart(String textColorStart) {
        this.textColorStart = textColorStart;
    }

    public String getTextStartFontPath() {
        return textStartFontPath;
    }

    public void setTextStartFontPath(String textStartFontPath) {
        this.textStartFontPath = textStartFontPath;
    }

    public boolean isDrawingSticker() {
        return isDrawingSticker;
    }

    public void setDrawingSticker(boolean drawingSticker) {
        isDrawingSticker = drawingSticker;
    }

    public float getStickerShadowHeight() {
        return stickerShadowHeight;
    }

    public void setStickerShadowHeight(float stickerShadowHeight) {
        this.stickerShadowHeight = stickerShadowHeight;
    }

    public float getStickerShadowWidth() {
        return stickerShadowWidth;
    }

    public void setStickerShadowWidth(float stickerShadowWidth) {
        this.stickerShadowWidth = stickerShadowWidth;
    }

    public Paint getStickerShadowPaint() {
        return shadowPaint;
    }

    public void setStickerShadowPaint(Paint shadowPaint) {
        this.shadowPaint = shadowPaint;
    }

    public Bitmap getStickerShadowBitmap() {
        return shadowBitmap;
    }

    public void setStickerShadowBitmap(Bitmap shadowBitmap) {
        this.shadowBitmap = shadowBitmap;
    }

    public float getStickerWarmthChange() {
        return warmth;
    }

    public void setStickerWarmthChange(float warmth) {
        this.warmth = warmth;
    }

    public float getStickerVignetteChange() {
        return vignette;
    }

    public void setStickerVignetteChange(float vignetteChange) {
        this.vignette = vignetteChange;
    }

    public StickerLink getStickerLink() {
        return linkJson;
    }

    public Sticker setStickerLink(StickerLink linkJson) {
        this.linkJson = linkJson;
        return this;
    }

    /**
     * Kept apart from linkJson: setting the flag does not change the link, and setting the link
     * does not change the flag.
     */
    public Sticker setISStickerLinkAdded(boolean linkAdded) {
        isLinkAdded = linkAdded;
        return this;
    }

    public Boolean isStickerLinkAdded() {
        return isLinkAdded;
    }

    public float getTempScale() {
        return tempScale;
    }

    public void setTempScale(float tempScale) {
        this.tempScale = tempScale;
    }

    public void setStickerStrokeEnable(boolean strokeEnable) {
        isStrokeEnabled = strokeEnable;
    }

    public Boolean isStickerStrokeEnable() {
        return isStrokeEnabled;
    }

    public Integer getStickerStrokeColor() {
        return strokeColor;
    }

    /**
     * Same unboxing rule as setStickerShadowColor: null throws NullPointerException.
     */
    public void setStickerStrokeColor(Integer strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getStickerStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStickerStrokeOpacity(int strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public float getStickerStrokeSize() {
        return strokeSize;
    }

    public void setStickerStrokeSize(float strokeSize) {
        this.strokeSize = strokeSize;
    }

    public float getStickerStrokeGlow() {
        return strokeGlow;
    }

    public void setStickerStrokeGlow(float strokeGlow) {
        this.strokeGlow = strokeGlow;
    }

    public float getOldStrokeSize() {
        return oldStrokeSize;
    }

    public void setOldStrokeSize(float strokeSizeOld) {
        this.oldStrokeSize = strokeSizeOld;
    }

    public int getStickerMaskColor() {
        return stickerMaskColor;
    }

    public void setStickerMaskColor(int stickerMaskColor) {
        this.stickerMaskColor = stickerMaskColor;
    }

    public GradientColor getStickerMaskObGradientColor() {
        return stickerMaskObGradientColor;
    }

    public void setStickerMaskObGradientColor(GradientColor stickerMaskGradientColor) {
        this.stickerMaskObGradientColor = stickerMaskGradientColor;
    }

    public String getStickerMaskPattern() {
        return stickerMaskPattern;
    }

    public void setStickerMaskPattern(String stickerMaskPattern) {
        this.stickerMaskPattern = stickerMaskPattern;
    }

    public Integer getStickerMaskPatternType() {
        return stickerMaskPatternType;
    }

    public void setStickerMaskPatternType(Integer stickerMaskPatternType) {
        this.stickerMaskPatternType = stickerMaskPatternType;
    }

    public String getStickerMaskEffect() {
        return stickerMaskEffect;
    }

    public void setStickerMaskEffect(String stickerMaskEffect) {
        this.stickerMaskEffect = stickerMaskEffect;
    }

    public ImageCallbackTarget getSVG() {
        return svg;
    }

    public void setSVG(ImageCallbackTarget svg) {
        this.svg = svg;
    }

    public ArrayList<SvgColor> getSVGColorList() {
        return svgColorList;
    }

    /**
     * Stores the given list reference. getSVGColorList returns that same list, so changes made
     * through either side are shared.
     */
    public void setSVGColorList(ArrayList<SvgColor> svgColorList) {
        this.svgColorList = svgColorList;
    }

    public SvgColor getCurrentSVGColor() {
        return currentSvgColor;
    }

    public void setCurrentSVGColor(SvgColor currentSvgColor) {
        this.currentSvgColor = currentSvgColor;
    }

    /**
     * Shallow copy through Object.clone: bitmaps, paints, lists and arrays are shared with the
     * source, and the final scratch arrays are the same instances; the matrix is the clone's own.
     * Returns null only if cloning is refused.
     */
    @Override
    @Nullable
    public Sticker clone() {
        // Object.clone throws unless the runtime class implements Cloneable, which Sticker does
        // not declare itself. In that case the trace is printed and control falls through to the
        // null return.
        try {
            Sticker sticker = (Sticker) super.clone();
            // Gives the clone its own matrix object, reset to identity.
            sticker.matrix = new Matrix();
            return sticker;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a description from most fields, including the scratch arrays with whatever the last
     * contains or getMatrixValue call left in them; svg and currentSvgColor are not included.
     * Arrays.toString prints null for an unset maskPixels and every value otherwise, so a large
     * mask makes a long string.
     */
    @Override
    public String toString() {
        return "Sticker{matrixValues=" + Arrays.toString(matrixValues) + ", unrotatedWrapperCorner="
                + Arrays.toString(unrotatedWrapperCorner) + ", unrotatedPoint=" + Arrays.toString(unrotatedPoint)
                + ", boundPoints=" + Arrays.toString(boundPoints) + ", mappedBounds=" + Arrays.toString(mappedBounds)
                + ", trappedRect=" + trappedRect + ", matrix=" + matrix + ", isFlippedHorizontally="
                + flippedHorizontally + ", isFlippedVertically=" + flippedVertically + ", id=" + id + ", index="
                + index + ", url='" + url + "', isStickerColorChange=" + isStickerColorChange + ", color=" + color
                + ", stickerType=" + stickerType + ", isStickerLock=" + isStickerLock + ", isStickerVisible="
                + isStickerVisible + ", isFree=" + isFree + ", xAngle=" + xrotate + ", yAngle=" + yrotate
                + ", X_Y_ROTATE_SPEED=" + X_Y_ROTATE_SPEED + ", isStickerFlipHorizontally=" + isStickerFlipHorizontally
                + ", isStickerFlipVertically=" + isStickerFlipVertically + ", isShadowEnabled=" + isShadowEnabled
                + ", shadowColor=" + shadowColor + ", shadowOpacity=" + shadowOpacity + ", shadowBlurRadius="
                + shadowBlurRadius + ", shadowDx=" + shadowDx + ", shadowDy=" + shadowDy + ", shadowPaint="
                + shadowPaint + ", shadowBitmap=" + shadowBitmap + ", filterName='" + filterName + "', filterValue="
                + filterValue + ", brightness=" + brightness + ", contrast=" + contrast + ", exposure=" + exposure
                + ", saturation=" + saturation + ", warmth=" + warmth + ", sharpness=" + sharpness + ", highlight="
                + highlight + ", vignette=" + vignette + ", blurValue=" + blurValue + ", stickerFirstTimeDrawWidth="
                + stickerFirstTimeDrawWidth + ", stickerFirstTimeDrawHeight=" + stickerFirstTimeDrawHeight
                + ", stickerXPos=" + stickerXPos + ", stickerYPos=" + stickerYPos + ", maskBitmap=" + maskBitmap
                + ", maskOriginalBitmap=" + maskOriginalBitmap + ", beforeMaskBitmap=" + beforeMaskBitmap
                + ", maskPixels=" + Arrays.toString(maskPixels) + ", maskImage='" + maskImage
                + "', stickerBlendFilter='" + stickerBlendFilter + "', blendPaint=" + blendPaint + ", blendBitmap="
                + blendBitmap + ", stickerAngle=" + stickerAngle + ", isStickerResized=" + isStickerResized
                + ", density=" + density + ", symbolBullet='" + symbolBullet + "', textColorStart='" + textColorStart
                + "', textStartFontPath='" + textStartFontPath + "', isDrawingSticker=" + isDrawingSticker
                + ", stickerShadowWidth=" + stickerShadowWidth + ", stickerShadowHeight=" + stickerShadowHeight
                + ", linkJson=" + linkJson + ", isLinkAdded=" + isLinkAdded + ", tempScale=" + tempScale
                + ", isStrokeEnabled=" + isStrokeEnabled + ", strokeColor=" + strokeColor + ", strokeOpacity="
                + strokeOpacity + ", strokeSize=" + strokeSize + ", strokeGlow=" + strokeGlow + ", oldStrokeSize="
                + oldStrokeSize + ", strokeBitmap=" + strokeBitmap + ", strokeDrawble=" + strokeDrawble
                + ", stickerMaskColor=" + stickerMaskColor + ", stickerMaskObGradientColor="
                + stickerMaskObGradientColor + ", stickerMaskPattern='" + stickerMaskPattern
                + "', stickerMaskPatternType=" + stickerMaskPatternType + ", stickerMaskEffect='" + stickerMaskEffect
                + "', svgColorList ='" + svgColorList + "'}";
    }

}
