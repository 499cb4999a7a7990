/*
 * Draws a photo collage. Copies of the source bitmaps are placed into cells taken from a layout
 * thumbnail. Each cell is a rounded path filled through a BitmapShader whose local matrix holds
 * the photo's pan and zoom. resetLayout rebuilds the per-cell lists (paths, regions, shaders,
 * paints, matrices, scales) together, and onDraw calls it whenever dirty is set or the border or
 * radius has changed. A touch picks a cell by its Region and then pans or pinches that cell's
 * matrix. A pending drag swaps two photos and marks the layout dirty, so every cell is refitted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Collage of 2 to 9 photos in rectangular cells; gridIndex picks the arrangement, the one its
 * thumbnail in the layout list shows (buildCells). Each photo covers its cell and can be moved and
 * zoomed inside it, a double tap refits it (DispatchingGestureListener kind 6) and a long press
 * starts a swap with the cell where the finger is lifted.
 */
public final class GridCollageView extends View {
    /**
     * This is static, so every instance of the view shares it.
     */
    public static CollageCallback collageListener;

    public int gridIndex;
    public int viewWidth;
    public int viewHeight;
    public DisplayMetrics displayMetrics;
    public Vibrator vibrator;
    public GestureDetector gestureDetector;
    public Object touchListener;
    public CloseFooterMenuListener closeFooterMenu;

    // the photos in cell order; a swap exchanges two of them
    public ArrayList bitmaps = new ArrayList();
    /**
     * These lists down to scales are parallel: entry i of each belongs to cell i. resetLayout
     * clears and refills all of them together so the indices stay aligned; cellBitmaps is the
     * exception.
     */
    public final ArrayList cellRects = new ArrayList();
    public final ArrayList cellPaths = new ArrayList();
    public final ArrayList regions = new ArrayList();
    public final ArrayList cellPoints = new ArrayList();
    /**
     * Holds the photo shown in each cell. It survives resetLayout, which refills it from bitmaps
     * only when it is empty.
     */
    public final ArrayList cellBitmaps = new ArrayList();
    public final ArrayList cellShaders = new ArrayList();
    public final ArrayList cellPaints = new ArrayList();
    // image matrix of each cell, the one at its last fit, and the one at the last refit
    public final ArrayList matrices = new ArrayList();
    public final ArrayList cellMatrices = new ArrayList();
    public final ArrayList displayMatrices = new ArrayList();
    // fit (cover) scale of each cell: first fit, last fit, current; zoom never goes below it
    public final ArrayList cellClips = new ArrayList();
    public final ArrayList cellRegions = new ArrayList();
    public final ArrayList scales = new ArrayList();

    /**
     * It is compared by identity with the entries of regions. A relayout replaces those Region
     * objects, so the selection outline disappears until the next touch picks a cell again.
     */
    public Region selectedCell;
    public boolean drawSelection = true;
    public boolean drawBorders = true;
    public float borderWidth;
    public float cornerRadius;
    public Paint borderPaint;
    public Paint selectionPaint;
    // background: a colour or pattern paint, or a bitmap (image or gradient)
    public Paint paint;
    public Paint backgroundPaint;
    public Bitmap backgroundBitmap;
    public Bitmap bitmap2;
    public GradientShaderDrawable gradientDrawable;
    public boolean gradientApplied;
    public boolean dirty;

    // touch state
    public float touchX;
    public float touchY;
    /**
     * Index of the touched cell, or -1 when the touch began outside every cell.
     */
    public int selectedIndex = -1;
    /**
     * Index of the cell whose photo is being dragged for a swap, or -1 for none; onDraw outlines
     * it while dragPending is set.
     */
    public int layoutMode = -1;
    public boolean isLocked;
    public boolean isScaling;
    public boolean dragPending;
    public boolean dragControlTouch;
    public final Matrix currentMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public float startDistance = 1.0F;
    public final PointF midPoint = new PointF();

    public GridCollageView(int gridIndex, Activity activity, ArrayList sourceBitmaps) {
        super(activity);
        this.gridIndex = gridIndex;
        this.displayMetrics = getResources().getDisplayMetrics();
        // Size estimate used until the view is measured, 1/1.1 of the screen: a 1080 by 2340
        // screen gives 981 by 2127.
        this.viewWidth = (int) (this.displayMetrics.widthPixels / 1.1F);
        this.viewHeight = (int) (this.displayMetrics.heightPixels / 1.1F);
        this.vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        this.gestureDetector = new GestureDetector(activity, new DispatchingGestureListener(this, 6));
        this.borderWidth = CollageConfig.borderWidth * this.displayMetrics.density;
        this.cornerRadius = CollageConfig.cornerRadius;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        (this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(Color.WHITE);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(CollageConfig.borderWidth);
        this.selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.selectionPaint.setStyle(Paint.Style.STROKE);
        this.selectionPaint.setStrokeWidth(5.0F);
        this.selectionPaint.setColor(ContextCompat.getColor(activity, RColor.ob_collage_grid_color_accent));
        (this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(CollageConfig.backgroundColor);
        // Each usable source is copied as a mutable ARGB_8888 bitmap, so the collage keeps its own
        // pixels. Null or recycled sources are skipped, so bitmaps may hold fewer entries than
        // sourceBitmaps.
        for (Object source : sourceBitmaps) {
            if (source != null && !((Bitmap) source).isRecycled()) {
                this.bitmaps.add(((Bitmap) source).copy(Bitmap.Config.ARGB_8888, true));
            }
        }
    }

    public void setCloseFooterMenu(CloseFooterMenuListener closeFooterMenu) {
        this.closeFooterMenu = closeFooterMenu;
    }

    /** Picks the arrangement for count photos; the cells are laid out on the next size or draw. */
    public void setupLayout(int count, int gridIndex) {
        // Only state changes here; dirty makes the next onDraw rebuild the cells and refit every
        // photo. A count larger than the number of photos is capped: count 4 with 3 photos takes
        // 3.
        this.gridIndex = gridIndex;
        this.selectedIndex = -1;
        this.layoutMode = -1;
        this.cellBitmaps.clear();
        for (int i = 0; i < Math.min(count, this.bitmaps.size()); i++) {
            this.cellBitmaps.add(this.bitmaps.get(i));
        }
        this.dirty = true;
    }

    /** Lays the cells out again for the current size, border and radius and refits every photo. */
    public void resetLayout() {
        // Falls back to the estimated size before the view is measured. If neither size is
        // positive, nothing is rebuilt and dirty keeps its value.
        int width = getWidth() > 0 ? getWidth() : this.viewWidth;
        int height = getHeight() > 0 ? getHeight() : this.viewHeight;
        if (width <= 0 || height <= 0) {
            return;
        }
        this.cellRects.clear();
        this.cellPaths.clear();
        this.regions.clear();
        this.cellPoints.clear();
        this.cellShaders.clear();
        this.cellPaints.clear();
        this.matrices.clear();
        this.cellMatrices.clear();
        this.displayMatrices.clear();
        this.cellClips.clear();
        this.cellRegions.clear();
        this.scales.clear();
        // An empty cellBitmaps, as before any setupLayout, gives every photo a cell.
        if (this.cellBitmaps.isEmpty()) {
            this.cellBitmaps.addAll(this.bitmaps);
        }
        int count = this.cellBitmaps.size();
        ArrayList<RectF> rects = buildCells(getContext(), count, this.gridIndex, width, height);
        Region clip = new Region(0, 0, width, height);
        for (int i = 0; i < rects.size(); i++) {
            RectF cell = rects.get(i);
            // Each cell shrinks by half the border on every side, so two cells that share an edge
            // end up a full borderWidth apart.
            cell.inset(this.borderWidth / 2.0F, this.borderWidth / 2.0F);
            this.cellRects.add(cell);
            Path path = new Path();
            path.addRoundRect(cell, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
            this.cellPaths.add(path);
            Region region = new Region();
            // The clip keeps the hit-test region inside the view; cellAt searches these regions to
            // find the touched cell.
            region.setPath(path, clip);
            this.regions.add(region);
            this.cellPoints.add(new PointF(cell.centerX(), cell.centerY()));
            Bitmap bitmap = (Bitmap) this.cellBitmaps.get(i);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            this.cellShaders.add(shader);
            Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            cellPaint.setShader(shader);
            this.cellPaints.add(cellPaint);
            Matrix matrix = new Matrix();
            // Each cell gets its own Matrix objects, so editing one cell never moves another
            // cell's photo.
            float scale = fitToCell(cell, bitmap, matrix);
            this.matrices.add(matrix);
            this.cellMatrices.add(new Matrix(matrix));
            this.displayMatrices.add(new Matrix(matrix));
            this.cellClips.add(Float.valueOf(scale));
            this.cellRegions.add(Float.valueOf(scale));
            this.scales.add(Float.valueOf(scale));
        }
        // Clearing dirty lets a later relayout caused only by a border or radius change keep the
        // user's matrices (keepMatricesAcrossLayout).
        this.dirty = false;
    }

    /**
     * Cell rectangles for count photos in layout gridIndex: the cells of that layout's thumbnail in
     * the layout list (CollageView, drawn square), in its order, stretched to width by height.
     */
    public static ArrayList<RectF> buildCells(Context context, int count, int gridIndex, float width, float height) {
        // Reuses the thumbnail's drawing to get the cell outlines. The thumbnail is given a
        // 1200-pixel square and drawn onto a Canvas with no bitmap, and only its paths are read
        // afterwards.
        CollageView thumbnail = new CollageView(context);
        thumbnail.width = 1200;
        thumbnail.height = 1200;
        thumbnail.layoutIndex = gridIndex;
        // CollageConfig.imageCount is shared state. It is set to count only for this draw and then
        // restored, so the thumbnail draws with count and the shared value is left unchanged.
        int shown = CollageConfig.imageCount;
        CollageConfig.imageCount = count;
        thumbnail.onDraw(new Canvas());
        CollageConfig.imageCount = shown;
        ArrayList<RectF> cells = new ArrayList<>();
        for (Object outline : thumbnail.paths) {
            // Bounds snap to whole twelfths. On the 1200 square one twelfth is 100, so a left edge
            // at 198.5 rounds to 2 and becomes 2 * width / 12, which is 160 on a 960-wide view.
            RectF cell = new RectF();
            ((Path) outline).computeBounds(cell, true);
            // its edges lie on twelfths of the side, the outer ones a padding inside
            cell.set(Math.round(cell.left / 100) * width / 12, Math.round(cell.top / 100) * height / 12,
                    Math.round(cell.right / 100) * width / 12, Math.round(cell.bottom / 100) * height / 12);
            cells.add(cell);
        }
        return cells;
    }

    /** Sets matrix so that the bitmap covers the cell, centred; returns the scale used. */
    public static float fitToCell(RectF cell, Bitmap bitmap, Matrix matrix) {
        // The larger ratio makes the photo cover the cell and crops the other side. A 300 by 200
        // cell and a 600 by 600 photo give scale 0.5, a 300 by 300 image. It is shifted 0 across
        // and (200 - 300) / 2 = -50 down from the cell's top, so it stays centred.
        float scale = Math.max(cell.width() / bitmap.getWidth(), cell.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(cell.left + (cell.width() - bitmap.getWidth() * scale) / 2.0F,
                cell.top + (cell.height() - bitmap.getHeight() * scale) / 2.0F);
        return scale;
    }

    public void setPatternPaintColor(int color) {
        // Clears any background resource and an unrecycled backgroundBitmap, removes the pattern
        // shader from paint, and marks no gradient as applied, so the plain colour is what shows.
        setBackgroundResource(0);
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap = null;
        }
        if (this.paint == null) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        this.paint.setShader(null);
        this.paint.setColor(color);
        this.backgroundPaint.setColor(color);
        this.gradientApplied = false;
        setBackgroundColor(color);
        postInvalidate();
    }

    /** A bitmap of the view's size filled with paint (a colour or a tiled pattern). */
    public Bitmap drawPaintToBitmap(Paint fill) {
        // Returns null when neither the measured size nor the estimated size is positive.
        int width = getWidth() > 0 ? getWidth() : this.viewWidth;
        int height = getHeight() > 0 ? getHeight() : this.viewHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawRect(0, 0, width, height, fill);
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // A new size means new cells. dirty makes the next draw rebuild them and refit every photo
        // instead of keeping the old matrices.
        this.dirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background bitmap is stretched over the whole view and drawn only while no view
        // background is set, so a colour set through setBackgroundColor takes its place.
        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled() && getBackground() == null) {
            canvas.drawBitmap(this.backgroundBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        // A relayout also happens when the number of cell paths no longer matches the photos, for
        // example after setupLayout changed the count. It also happens when the border width or
        // corner radius differs from the values used in the last layout.
        if (this.dirty || this.cellPaths.size() != this.cellBitmaps.size()
                || this.borderWidth != this.lastBorder || this.cornerRadius != this.lastRadius) {
            this.lastBorder = this.borderWidth;
            this.lastRadius = this.cornerRadius;
            keepMatricesAcrossLayout();
        }
        for (int i = 0; i < this.cellPaths.size(); i++) {
            BitmapShader shader = (BitmapShader) this.cellShaders.get(i);
            // Setting the shader's local matrix on every frame applies the current pan and zoom.
            // Drawing the cell path with this paint confines the photo to the rounded cell.
            shader.setLocalMatrix((Matrix) this.matrices.get(i));
            canvas.drawPath((Path) this.cellPaths.get(i), (Paint) this.cellPaints.get(i));
            if (this.drawSelection && this.selectedCell != null && this.selectedCell == this.regions.get(i)) {
                canvas.drawPath((Path) this.cellPaths.get(i), this.selectionPaint);
            }
            // While a drag is pending, the cell it started from is outlined as well.
            if (this.dragPending && i == this.layoutMode) {
                canvas.drawPath((Path) this.cellPaths.get(i), this.selectionPaint);
            }
        }
    }

    /**
     * -1 makes the first comparison in onDraw differ from any non-negative border width or radius,
     * so the first draw lays the cells out.
     */
    public float lastBorder = -1.0F;
    public float lastRadius = -1.0F;

    // A border or radius change keeps the photos where the user put them; a new layout refits.
    private void keepMatricesAcrossLayout() {
        // Read before resetLayout, which clears dirty and refills matrices. It is true when dirty
        // is unset and there is one matrix per photo, that is, a relayout caused by border or
        // radius alone.
        boolean sameCells = !this.dirty && this.matrices.size() == this.cellBitmaps.size();
        // A shallow copy: it keeps the old Matrix objects alive after resetLayout clears the list.
        // Their values are then copied into the new matrices, so the photos stay where the user
        // put them.
        ArrayList kept = new ArrayList(this.matrices);
        resetLayout();
        if (sameCells) {
            for (int i = 0; i < kept.size() && i < this.matrices.size(); i++) {
                ((Matrix) this.matrices.get(i)).set((Matrix) kept.get(i));
            }
        }
    }

    private int cellAt(float x, float y) {
        // Returns the first cell, in cell order, whose region contains the point, with coordinates
        // truncated to whole pixels, or -1 when no cell does.
        for (int i = 0; i < this.regions.size(); i++) {
            if (((Region) this.regions.get(i)).contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so double taps and long presses are recognised
        // alongside the manual pan and pinch handling below.
        this.gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchX = event.getX();
                this.touchY = event.getY();
                this.selectedIndex = cellAt(this.touchX, this.touchY);
                if (this.selectedIndex != -1) {
                    this.selectedCell = (Region) this.regions.get(this.selectedIndex);
                    // currentMatrix is the matrix at touch-down. Each move rebuilds the cell's
                    // matrix from it using the total offset since the touch began, rather than
                    // adding step by step.
                    this.currentMatrix.set((Matrix) this.matrices.get(this.selectedIndex));
                    this.inverseMatrix.set(this.currentMatrix);
                    this.isLocked = true;
                    invalidate();
                }
                // Returning true for every down, even outside the cells, keeps the rest of the
                // gesture coming to this view.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch starts only with exactly two fingers, a touched cell and no drag
                // pending. inverseMatrix then holds the matrix at pinch start, and midPoint is
                // fixed as the zoom centre.
                if (event.getPointerCount() == 2 && this.selectedIndex != -1 && !this.dragPending) {
                    this.startDistance = spacing(event);
                    this.midPoint.set((event.getX(0) + event.getX(1)) / 2.0F, (event.getY(0) + event.getY(1)) / 2.0F);
                    this.inverseMatrix.set((Matrix) this.matrices.get(this.selectedIndex));
                    this.isScaling = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored when no cell was touched, while a swap drag is pending, or
                // once the gesture has ended (isLocked false).
                if (this.selectedIndex == -1 || this.dragPending || !this.isLocked) {
                    return true;
                }
                Matrix matrix = (Matrix) this.matrices.get(this.selectedIndex);
                if (this.isScaling && event.getPointerCount() >= 2) {
                    // The zoom is recomputed from the pinch-start matrix on each move. Fingers 200
                    // pixels apart at the start and 300 now give a factor of 1.5 around the start
                    // midpoint.
                    float scale = spacing(event) / this.startDistance;
                    matrix.set(this.inverseMatrix);
                    matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    // never smaller than the cell
                    float current = matrixScale(matrix);
                    float min = (Float) this.scales.get(this.selectedIndex);
                    // With a fit scale of 0.5 and a zoomed scale of 0.4, the corrective factor is
                    // 1.25 about the same centre, which brings the scale back to 0.5.
                    if (current < min) {
                        matrix.postScale(min / current, min / current, this.midPoint.x, this.midPoint.y);
                    }
                } else if (!this.isScaling) {
                    matrix.set(this.currentMatrix);
                    matrix.postTranslate(event.getX() - this.touchX, event.getY() - this.touchY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (this.selectedIndex != -1) {
                    // a finger left: the next move pans from here
                    this.currentMatrix.set((Matrix) this.matrices.get(this.selectedIndex));
                    // Picks a finger that is still down: if the lifted pointer is index 0 the
                    // other is 1, otherwise 0. Its position becomes the new pan origin, so the
                    // photo does not jump.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    this.touchX = event.getX(remaining);
                    this.touchY = event.getY(remaining);
                }
                this.isScaling = false;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.dragPending && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Only a lift, not a cancel, completes a swap, and only onto a different cell.
                    // The two cells exchange photos in cellBitmaps, and dirty makes the next draw
                    // refit every cell.
                    int target = cellAt(event.getX(), event.getY());
                    if (target != -1 && this.layoutMode != -1 && target != this.layoutMode) {
                        Object moved = this.cellBitmaps.get(this.layoutMode);
                        this.cellBitmaps.set(this.layoutMode, this.cellBitmaps.get(target));
                        this.cellBitmaps.set(target, moved);
                        this.dirty = true;
                    }
                }
                // Every gesture flag is cleared on lift or cancel, so the next touch starts fresh.
                this.dragPending = false;
                this.dragControlTouch = false;
                this.isScaling = false;
                this.isLocked = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /**
     * Distance between the first two pointers; both callers check first that at least two are
     * down.
     */
    private static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static float matrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Length of the matrix's first column. For a scale plus translation, as fitToCell and the
        // pinch produce, this equals the scale factor.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }
}
