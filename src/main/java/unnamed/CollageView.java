/*
 * Draws white outlines of collage cells on top of the view's image. Every onDraw empties the
 * outline list and uses the static CollageConfig.imageCount to pick a builder for 2 to 9 cells.
 * That builder appends one Path per cell for the current layoutIndex, in a fixed order. Rectangles
 * are new paths from rectPath, while shaped cells reuse nine Path fields that each branch resets,
 * so list entries only hold until the next draw. Sizes come from onSizeChanged and are split by
 * integer division, with outer edges inset by padding. The list is then stroked in order, with
 * some centre shapes filled first.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * Image view that strokes the outlines of collage cells over its drawable.
 * CollageConfig.imageCount picks the cell count and layoutIndex picks the arrangement for
 * that count.
 */
public final class CollageView extends AppCompatImageView {
    /**
     * Only its size is read in this class: each onDraw creates one Matrix and one Region per
     * entry, plus one extra of each for the first entry.
     */
    public final ArrayList cells = new ArrayList();
    /**
     * Outlines to stroke, in drawing order, rebuilt from empty at the start of every onDraw. The
     * list is raw, so onDraw casts each entry to Path. Shaped layouts store the shared path fields
     * here rather than copies, so an entry changes as soon as the next draw resets that field.
     */
    public final ArrayList paths = new ArrayList();
    /**
     * View width in pixels, copied in onSizeChanged and 0 until then; a draw before that would
     * shrink the cells toward the top-left corner. All horizontal split points are integer
     * divisions of it, e.g. 1000 / 3 = 333 and (1000 / 3) * 2 = 666.
     */
    public int width;
    /**
     * View height in pixels, stored alongside width; vertical splits divide it the same way, e.g.
     * 1200 / 3 = 400 and 1200 / 4 = 300, both exact, while 1000 / 3 drops the remainder and gives
     * 333.
     */
    public int height;
    /**
     * Picks the arrangement within the current image count, starting at 0. Valid ranges differ per
     * count (0 to 5 for nine images, 0 to 18 for three, 0 to 20 for four), and a value with no
     * matching branch adds no cells, so the view then strokes nothing. It is public and never
     * clamped here, so whoever changes the image count must also set an index that count accepts.
     */
    public int layoutIndex = 0;
    /**
     * White anti-aliased stroke shared by every outline; its width is set once, in the
     * initializer.
     */
    public final Paint strokePaint;
    /**
     * Set to a 180-degree rotation about the view centre by three-image layouts 4 and 11, where it
     * maps the top-half cell onto the bottom half; each use resets it first.
     */
    public final Matrix flipMatrix;
    /**
     * Scratch matrix for rotating polygons, copying a half by 180 degrees, or moving a star toward
     * the centre. Every branch resets it before use, so nothing carries over between layouts or
     * draws.
     */
    public final Matrix transformMatrix;
    /**
     * Fill-style paint whose colour is fully transparent.
     */
    public final Paint fillPaint;
    /**
     * Inset in pixels for the outer border only: outer edges sit at padding and at width - padding
     * or height - padding, while inner split lines are not inset. Under integer division padding /
     * 2 is 1 and padding / 4 is 0, which matters wherever those fractions appear.
     */
    public final int padding = 3;
    /**
     * Cleared and refilled on each draw with one new Region per entry of cells, plus an extra one
     * when cells is not empty.
     */
    public final ArrayList regions = new ArrayList();
    /**
     * Built alongside regions in the same loop, so the two lists always have the same length.
     */
    public final ArrayList matrices = new ArrayList();
    /**
     * First of nine reusable outlines for non-rectangular cells. Because a Path keeps appending
     * until it is reset, every branch that uses one calls reset() before drawing into it.
     */
    public final Path pathFirst;
    /**
     * In two-image layouts this holds the inner shape, and in three-image layouts 4 to 13 the
     * centre shape, which is added last so onDraw can fill it.
     */
    public Path pathSecond;
    /**
     * In three-image layouts 4 to 13 this holds the second outer cell, several times built as a
     * 180-degree copy of pathFirst.
     */
    public final Path pathThird;
    public final Path pathFourth;
    public final Path pathFifth;
    public final Path pathSixth;
    public final Path pathSeventh;
    public final Path pathEighth;
    /**
     * Only the nine-image layout 5 uses all nine shared outlines.
     */
    public final Path pathNinth;
    /**
     * Receives the exact bounds of a freshly built star; its width then sets the translation that
     * moves the star toward the view centre.
     */
    public final RectF bounds;

    {
        new Paint();
        new BitmapFactory.Options().inSampleSize = 2;

        // All nine outlines are allocated once and reused by every draw, so a draw creates new
        // Path objects only for rectangular cells.
        pathFirst = new Path();
        pathSecond = new Path();
        pathThird = new Path();
        pathFourth = new Path();
        pathFifth = new Path();
        pathSixth = new Path();
        pathSeventh = new Path();
        pathEighth = new Path();
        pathNinth = new Path();

        bounds = new RectF();
        pathSecond = new Path();

        strokePaint = new Paint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        int defaultBorderSize = CollageConfig.imageCount;
        // This block runs as an instance initializer, after the superclass constructor, which is
        // why getResources() is already usable here. 4dp becomes pixels for the screen density,
        // e.g. 8px at density 2.0 or 12px at 3.0; a stroke straddles its path, so half of that
        // width falls outside each cell edge.
        strokePaint.setStrokeWidth(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        getResources().getDisplayMetrics()
                )
        );

        new Paint().setStyle(Paint.Style.FILL);
        new Matrix();

        flipMatrix = new Matrix();
        transformMatrix = new Matrix();

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * Only constructor; it passes a null attribute set, so no layout attributes reach the image
     * view. The field initializers and the initializer block run right after the super call.
     */
    public CollageView(Context context) {
        super(context, null);
    }

    // Rebuilds the cell outlines for the current layout, then strokes each one.
    @Override
    public final void onDraw(Canvas canvas) {
        // The superclass draws the drawable first, so the outlines land on top of the image.
        super.onDraw(canvas);
        // Every pass starts empty; rectangle cells are new objects each time and the shared shaped
        // paths are reset by their branch, so nothing from an earlier layout survives.
        paths.clear();
        // Dispatch on the static image count: 8 goes to addLayoutA, 2 to B, 3 to C, 4 to D, 5 to
        // E, 6 to F, 7 to G, and 9 is built inline below. Any other count, including 0 and 1,
        // leaves the list empty, so nothing is stroked.
        if (CollageConfig.imageCount == 8) {
            addLayoutA();
        } else if (CollageConfig.imageCount == 2) {
            addLayoutB();
        } else if (CollageConfig.imageCount == 3) {
            addLayoutC();
        } else if (CollageConfig.imageCount == 4) {
            addLayoutD();
        } else if (CollageConfig.imageCount == 5) {
            addLayoutE();
        } else if (CollageConfig.imageCount == 6) {
            addLayoutF();
        } else if (CollageConfig.imageCount == 7) {
            addLayoutG();
        } else if (CollageConfig.imageCount == 9) {
            // Nine cells in four quarter-height bands; for 900 by 1200 the bands split at y 300,
            // 600 and 900. The top and bottom bands hold two halves each; the middle two bands
            // hold a left strip 3..225 split at 600, a centre block 225..675 spanning 300..900,
            // and a right strip 675..897 also split at 600.
            if (layoutIndex == 0) {
                paths.add(rectPath(padding,
                        padding,
                        width / 2,
                        height / 4));

                paths.add(rectPath(width / 2,
                        padding,
                        width - padding,
                        height / 4));

                paths.add(rectPath(padding,
                        height / 4,
                        width / 4,
                        height / 2));

                paths.add(rectPath(padding,
                        height / 2,
                        width / 4,
                        (height / 4) * 3));

                paths.add(rectPath(width / 4,
                        height / 4,
                        (width / 4) * 3,
                        (height / 4) * 3));

                paths.add(rectPath((width / 4) * 3,
                        (height / 4),
                        width - padding,
                        height / 2));

                paths.add(rectPath((width / 4) * 3,
                        (height / 2),
                        width - padding,
                        (height / 4) * 3));

                paths.add(rectPath(padding,
                        (height / 4) * 3,
                        width / 2,
                        height - padding));

                paths.add(rectPath(width / 2,
                        (height / 4) * 3,
                        width - padding,
                        height - padding));

            } else if (layoutIndex == 1) {
                // Plain three-by-three grid, added row by row. Integer division shows at the
                // edges: for width 1000 the columns run 3..333, 333..666 and 666..997, so the last
                // column is 331 wide against 333 for the middle one.
                paths.add(rectPath(padding, padding, width / 3, height / 3));
                paths.add(rectPath(width / 3, padding, (width / 3) * 2, height / 3));
                paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
                paths.add(rectPath(padding, height / 3, width / 3, (height / 3) * 2));
                paths.add(rectPath(width / 3, height / 3, (width / 3) * 2, (height / 3) * 2));
                paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
                paths.add(rectPath(padding, (height / 3) * 2, width / 3, height - padding));
                paths.add(rectPath(width / 3, (height / 3) * 2, (width / 3) * 2, height - padding));
                paths.add(rectPath((width / 3) * 2, (height / 3) * 2, width - padding, height - padding));

            } else if (layoutIndex == 2) {
                // The top third holds a narrow cell 3..300 and a wide cell 300..897 (for 900 by
                // 1200). Below y 400 a left strip 3..225 runs to the bottom, and the rest forms a
                // three-column, two-row grid with column lines at 450 and 675 and the row split at
                // 800.
                paths.add(rectPath(padding, padding, width / 3, height / 3));
                paths.add(rectPath(width / 3, padding, width - padding, height / 3));
                paths.add(rectPath(padding, height / 3, width / 4, height - padding));
                paths.add(rectPath(width / 4, height / 3, width / 2, (height / 3) * 2));
                paths.add(rectPath(width / 2, height / 3, (width / 4) * 3, (height / 3) * 2));
                paths.add(rectPath((width / 4) * 3, height / 3, width - padding, (height / 3) * 2));
                paths.add(rectPath(width / 4, (height / 3) * 2, width / 2, height - padding));
                paths.add(rectPath(width / 2, (height / 3) * 2, (width / 4) * 3, height - padding));
                paths.add(rectPath((width / 4) * 3, (height / 3) * 2, width - padding, height - padding));

            } else if (layoutIndex == 3) {
                // Four quarter-height rows: the upper three are split into halves, giving six
                // cells, and the bottom row holds three cells, e.g. 3..225, 225..675 and 675..897
                // for width 900, with the wide one centred.
                paths.add(rectPath(padding, padding, width / 2, height / 4));
                paths.add(rectPath(width / 2, padding, width - padding, height / 4));
                paths.add(rectPath(padding, height / 4, width / 2, height / 2));
                paths.add(rectPath(width / 2, height / 4, width - padding, height / 2));
                paths.add(rectPath(padding, height / 2, width / 2, (height / 4) * 3));
                paths.add(rectPath(width / 2, height / 2, width - padding, (height / 4) * 3));
                paths.add(rectPath(padding, (height / 4) * 3, width / 4, height - padding));
                paths.add(rectPath(width / 4, (height / 4) * 3, (width / 4) * 3, height - padding));
                paths.add(rectPath((width / 4) * 3, (height / 4) * 3, width - padding, height - padding));

            } else if (layoutIndex == 4) {
                // Two upper rows of three cells, each row a quarter of the height, then a lower
                // half made of one wide cell and a right column split in two.
                paths.add(rectPath(padding, padding, width / 3, height / 4));
                paths.add(rectPath(width / 3, padding, (width / 3) * 2, height / 4));
                paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 4));
                paths.add(rectPath(padding, height / 4, width / 3, height / 2));
                paths.add(rectPath(width / 3, height / 4, (width / 3) * 2, height / 2));
                paths.add(rectPath((width / 3) * 2, height / 4, width - padding, height / 2));
                // The wide cell's right edge is (width / 3) * 2 - padding / 2, e.g. 600 - 1 = 599
                // for width 900, one pixel left of the column line at 600 that its neighbours use.
                paths.add(rectPath(padding, height / 2, (width / 3) * 2 - padding / 2, height - padding));
                // These two cells split at three quarters of the height.
                paths.add(rectPath((width / 3) * 2, height / 2, width - padding, (height / 4) * 3));
                paths.add(rectPath((width / 3) * 2, (height / 4) * 3, width - padding, height - padding));

            } else if (layoutIndex == 5) {
                // Three rows of three four-sided cells whose column lines slant. For 900 by 1200
                // the rows split at y 400 and 800; the left column line runs from (225, 3) to
                // (300, 400), then to (450 - 90, 800) = (360, 800), then to (450 - 50, 1197) =
                // (400, 1197), and the right line mirrors it through 675, 600, 540 and 500. The
                // centre column therefore narrows from 450 wide at the top to 100 at the bottom.
                pathFirst.reset();
                pathFirst.moveTo(padding, padding);
                pathFirst.lineTo(width / 4, padding);
                pathFirst.lineTo(width / 3, height / 3);
                pathFirst.lineTo(padding, height / 3);
                pathFirst.close();
                pathSecond.reset();
                pathSecond.moveTo(width / 4, padding);
                pathSecond.lineTo(width - width / 4, padding);
                pathSecond.lineTo(width - width / 3, height / 3);
                pathSecond.lineTo(width / 3, height / 3);
                pathSecond.close();
                pathThird.reset();
                pathThird.moveTo(width - width / 4, padding);
                pathThird.lineTo(width - padding, padding);
                pathThird.lineTo(width - padding, height / 3);
                pathThird.lineTo(width - width / 3, height / 3);
                pathThird.close();
                pathFourth.reset();
                pathFourth.moveTo(padding, height / 3);
                pathFourth.lineTo(width / 3, height / 3);
                pathFourth.lineTo(width / 2 - width / 10, height - height / 3);
                pathFourth.lineTo(padding, height - height / 3);
                pathFourth.close();
                pathFifth.reset();
                pathFifth.moveTo(width / 3, height / 3);
                pathFifth.lineTo(width - width / 3, height / 3);
                pathFifth.lineTo(width / 2 + width / 10, height - height / 3);
                pathFifth.lineTo(width / 2 - width / 10, height - height / 3);
                pathFifth.close();
                pathSixth.reset();
                pathSixth.moveTo(width - width / 3, height / 3);
                pathSixth.lineTo(width - padding, height / 3);
                pathSixth.lineTo(width - padding, height - height / 3);
                pathSixth.lineTo(width / 2 + width / 10, height - height / 3);
                pathSixth.close();
                pathSeventh.reset();
                pathSeventh.moveTo(padding, height - height / 3);
                pathSeventh.lineTo(width / 2 - width / 10, height - height / 3);
                pathSeventh.lineTo(width / 2 - width / 18, height - padding);
                pathSeventh.lineTo(padding, height - padding);
                pathSeventh.close();
                pathEighth.reset();
                pathEighth.moveTo(width / 2 - width / 18, height - padding);
                pathEighth.lineTo(width / 2 - width / 10, height - height / 3);
                pathEighth.lineTo(width / 2 + width / 10, height - height / 3);
                pathEighth.lineTo(width / 2 + width / 18, height - padding);
                pathEighth.close();
                pathNinth.reset();
                pathNinth.moveTo(width / 2 + width / 10, height - height / 3);
                pathNinth.lineTo(width - padding, height - height / 3);
                pathNinth.lineTo(width - padding, height - padding);
                pathNinth.lineTo(width / 2 + width / 18, height - padding);
                pathNinth.close();
                // Cells are added row by row, left to right, so index i is the i-th cell reading
                // across, as in the rectangle layouts.
                paths.add(pathFirst);
                paths.add(pathSecond);
                paths.add(pathThird);
                paths.add(pathFourth);
                paths.add(pathFifth);
                paths.add(pathSixth);
                paths.add(pathSeventh);
                paths.add(pathEighth);
                paths.add(pathNinth);
            }
        }
        // Rebuilt on every draw from cells: both lists end up empty when cells is empty, and
        // otherwise hold cells.size() + 1 entries because the first pass adds two of each; e.g. 3
        // cells give 4 matrices and 4 regions.
        matrices.clear();
        regions.clear();
        for (int i = 0; i < cells.size(); i++) {
            matrices.add(new Matrix());
            regions.add(new Region());
            if (i == 0) {
                matrices.add(new Matrix());
                regions.add(new Region());
            }
        }
        // Outlines are stroked in list order, so a later one draws over an earlier one, and an
        // edge shared by two neighbouring cells is stroked twice in the same place.
        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                // Five outlines only come from the five-image builder, and its layout 7 puts the
                // heart at index 4; that heart is filled with the grid colour resource just before
                // its stroke. A new Paint is created for this on each draw.
                if (paths.size() == 5 && layoutIndex == 7) {
                    if (i == 4) {
                        Paint paint = new Paint();
                        paint.setColor(getResources().getColor(R.color.ob_collage_grid_white));
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawPath((Path) paths.get(i), paint);
                    }
                }
                // Three outlines only come from the three-image builder. For its layouts 4 to 13
                // the centre shape is added last, at index 2, so filling it here paints over the
                // parts of the two outer cells' strokes that cross the centre, and then its own
                // stroke is drawn. Layouts 0 to 3 and 14 to 18 get no fill.
                if (paths.size() == 3) {
                    if (layoutIndex == 4 || layoutIndex == 5 || layoutIndex == 6 || layoutIndex == 7 || layoutIndex == 8 || layoutIndex == 9 || layoutIndex == 10 || layoutIndex == 11 || layoutIndex == 12 || layoutIndex == 13) {
                        if (i == 2) {
                            Paint paint = new Paint();
                            paint.setColor(getResources().getColor(R.color.ob_collage_grid_white));
                            paint.setStyle(Paint.Style.FILL);
                            canvas.drawPath((Path) paths.get(i), paint);
                        }
                    }
                }

                // Every outline, filled or not, is stroked with the same white paint.
                canvas.drawPath((Path) paths.get(i), strokePaint);
            }
        }
    }

    /**
     * Appends eight cells for layoutIndex 0 to 7: indices 0 to 4 use rectPath rectangles, 5 to 7
     * draw into pathFirst to pathEighth, and any other index adds nothing.
     */
    public final void addLayoutA() {
        if (layoutIndex == 0) {
            // For 900 by 1200: the top-left quarter is two columns (3..225 and 225..450) down to y
            // 600, the top-right quarter two rows split at 300, the bottom-left quarter two rows
            // split at 900, and the bottom-right quarter two columns split at 675.
            paths.add(rectPath(padding, padding, width / 4, height / 2));
            paths.add(rectPath(width / 4, padding, width / 2, height / 2));
            paths.add(rectPath(width / 2, padding, width - padding, height / 4));
            paths.add(rectPath(width / 2, height / 4, width - padding, height / 2));
            paths.add(rectPath(padding, height / 2, width / 2, (height / 4) * 3));
            paths.add(rectPath(padding, (height / 4) * 3, width / 2, height - padding));
            // Its top is padding / 2 + height / 2, e.g. 1 + 600 = 601, one pixel below the line at
            // 600 used by the cell beside it.
            paths.add(rectPath(width / 2, padding / 2 + height / 2, (width / 4) * 3, height - padding));
            paths.add(rectPath((width / 4) * 3, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 1) {
            // Three rows split at height / 3 and (height / 3) * 2, i.e. 400 and 800 for height
            // 1200: the top and bottom rows have three cells split at 300 and 600 for width 900,
            // and the middle row two halves split at 450.
            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height / 3));

            paths.add(rectPath(width / 3,
                    padding,
                    (width / 3)*2,
                    height / 3));

            paths.add(rectPath((width / 3)*2,
                    padding,
                    width-padding,
                    height / 3));

            paths.add(rectPath(padding,
                    (height / 3),
                    width/2,
                    (height / 3) * 2));

            paths.add(rectPath(width / 2,
                    height / 3,
                    width-padding,
                    (height / 3 )* 2));

            paths.add(rectPath(padding,
                    (height / 3) * 2,
                    width / 3,
                    height-padding));

            // The right edge is (width / 3) * 2 - padding / 2, e.g. 599 for width 900, one pixel
            // short of the next cell's left edge at 600.
            paths.add(rectPath(width / 3,
                    (height / 3) * 2,
                    (width / 3)*2-padding / 2,
                    height-padding));

            paths.add(rectPath((width/3)*2,
                    (height / 3)* 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 2) {
            // Three columns split at 300 and 600 for width 900: the outer columns hold three cells
            // each, split at 400 and 800, and the middle column two cells split at height / 2, so
            // its split at 600 falls between the outer ones.
            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height / 3));

            paths.add(rectPath(width / 3,
                    padding,
                    (width / 3)*2,
                    height / 2));

            paths.add(rectPath((width / 3)*2,
                    padding,
                    width-padding,
                    height / 3));

            paths.add(rectPath(padding,
                    (height / 3),
                    width/3,
                    (height / 3) * 2));

            paths.add(rectPath(width / 3,
                    height / 2,
                    (width / 3)*2,
                    height -padding));

            // This cell's bottom is (height / 3) * 2 - padding, e.g. 797 for height 1200, three
            // pixels above the top of the cell below it at 800.
            paths.add(rectPath((width / 3) * 2,
                    (height / 3),
                    width-padding,
                    (height / 3 )* 2-padding));

            paths.add(rectPath(padding,
                    (height / 3) * 2,
                    width / 3,
                    height-padding));

            paths.add(rectPath((width / 3) * 2,
                    (height / 3) * 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 3) {
            // Three rows split at 400 and 800 for height 1200: the top row has cells 3..225,
            // 225..450 and 450..897 for width 900, the middle row two halves, and the bottom row a
            // left half followed by two cells split at three quarters of the width.
            paths.add(rectPath(padding,
                    padding,
                    width / 4,
                    height / 3));

            paths.add(rectPath(width / 4,
                    padding,
                    width / 2,
                    height / 3));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height / 3));

            paths.add(rectPath(padding,
                    (height / 3),
                    width/2,
                    (height / 3) * 2));

            paths.add(rectPath(width / 2,
                    height / 3,
                    width-padding,
                    (height / 3 )* 2));

            paths.add(rectPath(padding,
                    (height / 3) * 2,
                    width / 2,
                    height-padding));

            // Right edge (width / 4) * 3 - padding / 2, e.g. 675 - 1 = 674 for width 900, one
            // pixel left of where the last cell starts.
            paths.add(rectPath(width / 2,
                    (height / 3) * 2,
                    (width / 4)*3-padding / 2,
                    height-padding));

            paths.add(rectPath((width/4) *3,
                    (height / 3)* 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 4) {
            // Four equal columns at width / 4, width / 2 and (width / 4) * 3, in two rows split at
            // height / 2, added top row first.
            paths.add(rectPath(padding,
                    padding,
                    width / 4,
                    height / 2));

            paths.add(rectPath(width / 4,
                    padding,
                    width / 2,
                    height / 2));

            paths.add(rectPath(width / 2,
                    padding,
                    (width / 4)*3,
                    height / 2));

            paths.add(rectPath((width / 4)*3,
                    padding,
                    width-padding,
                    height / 2));

            paths.add(rectPath(padding,
                    (height / 2),
                    width/4,
                    height-padding));

            paths.add(rectPath(width / 4,
                    height / 2,
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    (height / 2),
                    (width /4)* 3,
                    height-padding));

            paths.add(rectPath((width / 4) * 3,
                    (height / 2),
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 5) {
            // Eight cells around a centre rectangle from (width / 3, height / 3) to (width - width
            // / 3, height - height / 3), e.g. (300, 400) to (600, 800) for 900 by 1200. Diagonal
            // edges run from each view corner to the nearest rectangle corner; the top and bottom
            // strips are halved at width / 2, the left strip is halved at height / 2, and the
            // right strip stays one cell.
            pathFirst.reset();
            pathFirst.moveTo(padding,
                    padding);
            pathFirst.lineTo(width / 2,
                    padding);
            pathFirst.lineTo(width / 2,
                    height / 3);
            pathFirst.lineTo(width / 3,
                    height / 3);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding,
                    padding);
            pathSecond.lineTo(padding,
                    height / 2);
            pathSecond.lineTo(width / 3,
                    height / 2);
            pathSecond.lineTo(width / 3,
                    height / 3);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding,
                    height - padding);
            pathThird.lineTo(width / 2,
                    height - padding);
            pathThird.lineTo(width / 2,
                    height - height / 3);
            pathThird.lineTo(width / 3,
                    height - height / 3);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width / 2,
                    height - padding);
            pathFourth.lineTo(width - padding,
                    height - padding);
            pathFourth.lineTo(width-  width/3,
                    height - height / 3);
            pathFourth.lineTo( width /2,
                    height - height / 3);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(padding,
                    height / 2);
            pathFifth.lineTo(padding,
                    height - padding);
            pathFifth.lineTo(width / 3,
                    height - height / 3);
            pathFifth.lineTo( width /3,
                    height / 2);
            pathFifth.close();

            pathSixth.reset();
            pathSixth.moveTo(width - padding,
                    height - padding);
            pathSixth.lineTo(width - width / 3,  height -  height / 3);
            pathSixth.lineTo(width -  width / 3, height / 3);
            pathSixth.lineTo(width - padding, padding);
            pathSixth.close();

            pathSeventh.reset();
            pathSeventh.moveTo(width - padding,
                    padding);
            pathSeventh.lineTo(width / 2,
                    padding);
            pathSeventh.lineTo(width / 2,
                    height / 3);
            pathSeventh.lineTo(width - width / 3,
                    height / 3);
            pathSeventh.close();

            pathEighth.reset();
            pathEighth.moveTo(width/3, height/3);
            pathEighth.lineTo(width-width/3, height/3);
            pathEighth.lineTo(width-width/3, height-height/3);
            pathEighth.lineTo(width/3, height-height/3);
            pathEighth.close();

            // List order: top strip left half, left strip upper half, bottom strip left half,
            // bottom strip right half, left strip lower half, right strip, top strip right half,
            // then the centre rectangle last.
            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);
            paths.add(pathSixth);
            paths.add(pathSeventh);
            paths.add(pathEighth);
        }else if (layoutIndex == 6) {

            // Eight triangles sharing the centre (width / 2, height / 2), (450, 600) for 900 by
            // 1200: lines run from the centre to all four view corners and to the midpoints of all
            // four sides, giving two triangles per quadrant.
            pathFirst.reset();
            pathFirst.moveTo(padding,padding);
            pathFirst.lineTo(width/2, padding /2);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width/2, padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding,padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.lineTo(padding, height/2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(padding, height/2);
            pathFourth.lineTo(width/2, height/2);
            pathFourth.lineTo(padding, height-padding);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(padding, height-padding);
            pathFifth.lineTo(width/2, height/2);
            pathFifth.lineTo(width/2, height-padding);
            pathFifth.close();

            pathSixth.reset();
            pathSixth.moveTo(width/2, height-padding);
            pathSixth.lineTo(width/2, height/2);
            pathSixth.lineTo(width-padding, height-padding);
            pathSixth.close();

            pathSeventh.reset();
            pathSeventh.moveTo(width-padding, height-padding);
            pathSeventh.lineTo(width/2, height/2);
            pathSeventh.lineTo(width-padding, height/2);
            pathSeventh.close();

            pathEighth.reset();
            pathEighth.moveTo(width-padding,height/2);
            pathEighth.lineTo(width/2, height/2);
            pathEighth.lineTo((float) width -padding,(float)  padding);
            pathEighth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);
            paths.add(pathSixth);
            paths.add(pathSeventh);
            paths.add(pathEighth);
        }else if (layoutIndex == 7) {

            // A three-by-three frame without a centre cell: the four corner cells are rectangles,
            // and each side cell is a five-sided shape whose inner point reaches the view centre,
            // so the four side cells share out the middle square. For 900 by 1200 the grid lines
            // are at x 300 and 600 and y 400 and 800, and the shared point is (450, 600).
            pathFirst.reset();
            pathFirst.moveTo(padding,padding);
            pathFirst.lineTo(width/3, padding);
            pathFirst.lineTo(width/3, height/3);
            pathFirst.lineTo(padding, height/3);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height/3);
            pathSecond.lineTo(width/3, height/3);
            pathSecond.lineTo((width/2), (height/2));
            pathSecond.lineTo(width/3, height-height/3);
            pathSecond.lineTo(padding, height-height/3);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height-height/3);
            pathThird.lineTo(width/3, height-height/3);
            pathThird.lineTo(width/3, height-padding);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo((width/3), padding);
            pathFourth.lineTo((width/3), (height/3));
            pathFourth.lineTo((width/2), (height/2));
            pathFourth.lineTo(width-width/3, (height/3));
            pathFourth.lineTo(width-width/3, padding);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width-width/3, padding);
            pathFifth.lineTo(width-padding, padding);
            pathFifth.lineTo(width-padding, (height/3));
            pathFifth.lineTo(width-width/3, (height/3));
            pathFifth.close();

            pathSixth.reset();
            pathSixth.moveTo(width-padding, (height/3));
            pathSixth.lineTo((width-width/3), (height/3));
            pathSixth.lineTo((width/2), (height/2));
            pathSixth.lineTo(width-width/3, height-height/3);
            pathSixth.lineTo(width-padding, height-height/3);
            pathSixth.close();

            pathSeventh.reset();
            pathSeventh.moveTo(width-width/3, height-height/3);
            pathSeventh.lineTo(width-padding, height-height/3);
            pathSeventh.lineTo(width-padding, height-padding);
            pathSeventh.lineTo(width-width/3, height-padding);
            pathSeventh.close();

            pathEighth.reset();
            pathEighth.moveTo(width-width/3,height-padding);
            pathEighth.lineTo(width-width/3, height-height/3);
            pathEighth.lineTo((width/2), (height/2));
            pathEighth.lineTo(width/3, height-height/3);
            pathEighth.lineTo(width/3, height-padding);
            pathEighth.close();

            // List order: top-left corner, left side, bottom-left corner, top side, top-right
            // corner, right side, bottom-right corner, bottom side.
            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);
            paths.add(pathSixth);
            paths.add(pathSeventh);
            paths.add(pathEighth);
        }
    }

    /**
     * Appends two cells for layoutIndex 0 to 15: 0 and 1 are halves, 2 to 12 pair an outer frame
     * with a shape inside it, added frame first, and 13 to 15 split the view along a slanted line.
     */
    public final void addLayoutB() {
        if (layoutIndex == 0) {
            // Side-by-side halves meeting at width / 2; the next index stacks them at height / 2
            // instead.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 1) {
            paths.add(rectPath(padding,
                    padding,
                    width - padding,
                    height / 2));

            paths.add(rectPath(padding,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 2) {
            // Layouts 2 to 12 all start with the same frame tracing the padded border; it covers
            // the whole view, inner shape included, so the inner area lies inside both outlines.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            // The inner square uses width * 3 / 4, which divides once after multiplying: for width
            // 1003 that is 752, whereas (1003 / 4) * 3 would give 750. For 900 by 1200 the square
            // runs from (225, 300) to (675, 900).
            pathSecond.moveTo(width/4, height/4);
            pathSecond.lineTo(width*3/4, height/4);
            pathSecond.lineTo(width*3/4, height*3/4);
            pathSecond.lineTo(width/4, height*3/4);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 3) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            // Hexagon centred in the view with radius width * 3 / 8, e.g. 2700 / 8 = 337 for width
            // 900. buildPolygon puts the first vertex straight right of the centre, so the hexagon
            // has points at the left and right and flat top and bottom edges. The reset above
            // matters because buildPolygon only appends.
            buildPolygon(width/2, height/2, width*3/8, 6, pathSecond);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 4) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            // setRotate with -90 turns points counter-clockwise on screen about the centre. The
            // triangle's first vertex, (787, 600) for 900 by 1200, moves to (450, 263), so the
            // apex points up and the base lies near y 768.
            transformMatrix.reset();
            transformMatrix.setRotate(-90f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 3, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 5) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            // A 180-degree turn moves the heptagon's first vertex from the right of the centre to
            // the left, e.g. from (787, 600) to (113, 600) for 900 by 1200, so it points left.
            transformMatrix.reset();
            transformMatrix.setRotate(-180f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 7, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 6) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            // +90 turns clockwise on screen, so the triangle's first vertex moves from (787, 600)
            // to (450, 937) and the apex points down, the opposite of layout 4.
            transformMatrix.reset();
            transformMatrix.setRotate(+90f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 3, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 7) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width/4, height/4);
            // Circle centred in the view with radius width / 4, e.g. 225 for width 900, whatever
            // the height.
            pathSecond.addCircle(width/2, height/2, width/4, Path.Direction.CW);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 8) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            // Heart drawn as two open cubic curves with no close(). With padding 3, padding / 4 is
            // 0, so both curves start at (width / 2, height / 4), e.g. (450, 300), and both end at
            // (450, 900). The left curve pulls toward controls (180, 150) and (168, 720), where
            // width / 8 * 3 / 2 = 112 * 3 / 2 = 168; the right one toward (720, 150) and (787,
            // 720).
            pathSecond.moveTo(width/2+padding/4, height/4);
            pathSecond.cubicTo(width/5,height/8, width/8*3/2, height*3/5, width/2, height*3/4);
            pathSecond.moveTo(width/2-padding/4, height/4);
            pathSecond.cubicTo(width*4/5,height/8, width*7/8, height*3/5, width/2, height*3/4);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 9) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            transformMatrix.reset();
            // A square turned by 90 degrees lands on itself, because its four vertices already sit
            // 90 degrees apart on the axes; the outline is a diamond with points at (787, 600),
            // (450, 937), (113, 600) and (450, 263) for 900 by 1200.
            transformMatrix.setRotate(90f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 4, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 10) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            transformMatrix.reset();
            // The -90 turn moves the pentagon's first vertex to the top, (450, 263) for 900 by
            // 1200, so one point faces up and a flat edge faces down.
            transformMatrix.setRotate(-90f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 5, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 11) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            transformMatrix.reset();
            // The octagon's vertices sit every 45 degrees starting on the horizontal axis, so the
            // -90 turn maps them onto each other; the outline has points at top, bottom, left and
            // right, 337 from the centre for width 900.
            transformMatrix.setRotate(-90f, width /2, height/2);

            pathSecond.reset();
            buildPolygon(width/2,height/2, width*3/8, 8, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 12) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            // Star with 8 outer points, built near the origin: size is width * 3 / 4 - padding *
            // 4, e.g. 675 - 12 = 663 for width 900, giving an outer radius of 331.5 and an inner
            // one of 165.75.
            buildStar(width * 3 / 4 - padding * 4, 8, pathSecond);
            pathSecond.computeBounds(bounds, true);

            transformMatrix.reset();
            // The two translations add up: the first moves the star's box to (width / 2 - w / 2,
            // height / 2 - w / 2), where w is the computed bounds width, and the second adds
            // padding * 2 = 6 to both. For 900 by 1200 with w = 663 the star moves by (124.5,
            // 274.5).
            transformMatrix.postTranslate(
                    width / 2 - bounds.width() / 2f,
                    height / 2 - bounds.width() / 2f
            );
            transformMatrix.postTranslate(padding * 2f, padding * 2f);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 13) {
            // Split by one slanted line from (width / 4, bottom) to (width - width / 4, top), e.g.
            // (225, 1197) to (675, 3) for 900 by 1200; the left piece is added first.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width/4, height-padding);
            pathFirst.lineTo(width-width/4, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, height-padding);
            pathSecond.lineTo(width/4, height-padding);
            pathSecond.lineTo(width-width/4, padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 14) {
            // Split by a line falling from (padding, height / 4 * 3) on the left to (width -
            // padding, height / 4) on the right, e.g. (3, 900) to (897, 300); the upper piece is
            // added first.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height/4*3);
            pathFirst.lineTo(width-padding, height/4);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height/4*3);
            pathSecond.lineTo(width-padding, height/4);
            pathSecond.lineTo(width-padding, height-padding);
            pathSecond.lineTo(padding, height-padding);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathSecond);

        } else if (layoutIndex == 15) {
            // Two triangles split along the diagonal from the top-left to the bottom-right corner:
            // the lower-left one first, then the upper-right one. Each contour gets three points,
            // and close() draws the third edge.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, height-padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.lineTo(padding, padding);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathSecond);

        }
    }

    /**
     * Appends three cells for layoutIndex 0 to 18. For 4 to 13 the order is pathFirst, pathThird,
     * pathSecond, which leaves the centre shape at index 2 where onDraw fills it; 14 to 18 use
     * first, second, third order and get no fill.
     */
    public final void addLayoutC() {
        if (layoutIndex == 0) {
            // Three full-height columns at width / 3 and width * 2 / 3, e.g. 300 and 600 for width
            // 900; for width 1000 these are 333 and 666, the latter from 2000 / 3.
            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height-padding));

            paths.add(rectPath(width / 3,
                    padding,
                    width*2/3,
                    height-padding));

            paths.add(rectPath(width*2/3,
                    padding,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 1) {
            // Two quarters on top, split at width / 2, over one full-width bottom half.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height / 2));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height/2));

            paths.add(rectPath(padding,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 2) {
            // A full-height left half beside two stacked right quarters.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height / 2));

            paths.add(rectPath(width / 2,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 3) {
            // Two stacked left quarters and a full-height right half; the list order is top-left,
            // right, bottom-left.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height / 2));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height-padding));

            paths.add(rectPath(padding,
                    height / 2,
                    width / 2,
                    height-padding));

        } else if (layoutIndex == 4) {
            // Top half as a rectangle; a 180-degree copy about the centre then gives the bottom
            // half, since each point (x, y) maps to (width - x, height - y), so for 900 by 1200 y
            // 3..600 becomes 600..1197. pathThird is reset first because addPath appends the
            // turned copy.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.lineTo(width-padding, height/2);
            pathFirst.lineTo(padding, height/2);
            pathFirst.close();

            flipMatrix.reset();
            flipMatrix.setRotate(180f, width/2, height/2);
            pathThird.reset();
            pathThird.addPath(pathFirst, flipMatrix);

            pathSecond.reset();
            pathSecond.moveTo(width/4, height/4);
            // Centre circle of radius width / 4, laid over the line where the two halves meet.
            pathSecond.addCircle(width/2, height/2, width/4, Path.Direction.CW);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 5) {
            // The same copy step sideways: the left half from padding to width / 2, turned 180
            // degrees, becomes the right half, e.g. x 3..450 to 450..897 for width 900. The centre
            // cell is the rectangle from (width / 4, height / 4) to (width * 3 / 4, height * 3 /
            // 4).
            transformMatrix.reset();
            transformMatrix.setRotate(180f, width/2, height/2);

            pathFirst.reset();
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width/2, padding);
            pathFirst.lineTo(width/2, height-padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, transformMatrix);

            pathSecond.reset();
            pathSecond.reset();
            pathSecond.moveTo(width/4, height/4);
            pathSecond.lineTo(width*3/4, height/4);
            pathSecond.lineTo(width*3/4, height*3/4);
            pathSecond.lineTo(width/4, height*3/4);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 6) {
            // Split along the diagonal from bottom-left to top-right: the first triangle holds the
            // top-left corner and the second the bottom-right one, with the same centre rectangle
            // as layout 5.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.lineTo(padding, padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            pathSecond.reset();
            pathSecond.moveTo(width/4, height/4);
            pathSecond.lineTo(width*3/4, height/4);
            pathSecond.lineTo(width*3/4, height*3/4);
            pathSecond.lineTo(width/4, height*3/4);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 7) {
            // Split along the other diagonal, top-left to bottom-right: the first triangle holds
            // the bottom-left corner, the second the top-right one; the centre rectangle is
            // unchanged.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, padding);
            pathThird.close();

            pathSecond.reset();
            pathSecond.reset();
            pathSecond.moveTo(width/4, height/4);
            pathSecond.lineTo(width*3/4, height/4);
            pathSecond.lineTo(width*3/4, height*3/4);
            pathSecond.lineTo(width/4, height*3/4);
            pathSecond.close();

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 8) {
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, padding);
            pathThird.close();

            pathSecond.reset();
            // Six-point star of size width * 3 / 4 - padding * 4, e.g. 663 for width 900. Six
            // points include outer points at 0 and 180 degrees, so the bounds width is about the
            // full 663 and the shift works out as in the two-image star, about (124.5, 274.5) for
            // 900 by 1200.
            buildStar(width * 3 / 4 - padding * 4, 6, pathSecond);
            pathSecond.computeBounds(bounds, true);

            transformMatrix.reset();
            transformMatrix.postTranslate(
                    width / 2 - bounds.width() / 2f,
                    height / 2 - bounds.width() / 2f
            );
            transformMatrix.postTranslate(padding * 2f, padding * 2f);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 9) {
            // The main-diagonal split of layout 7 with the heart from two-image layout 8 in the
            // middle; the heart is two open curves, and onDraw's fill closes each one along the
            // vertical line at width / 2.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.lineTo(padding, padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, padding);
            pathThird.close();

            pathSecond.reset();
            pathSecond.moveTo(width/2+padding/4, height/4);
            pathSecond.cubicTo(width/5,height/8, width/8*3/2, height*3/5, width/2, height*3/4);
            pathSecond.moveTo(width/2-padding/4, height/4);
            pathSecond.cubicTo(width*4/5,height/8, width*7/8, height*3/5, width/2, height*3/4);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 10) {
            // The anti-diagonal split of layout 6, with an octagon of radius width * 3 / 8 in the
            // centre, turned -90 degrees.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            transformMatrix.reset();
            transformMatrix.setRotate(-90f, width/2, height/2);

            pathSecond.reset();
            buildPolygon(width/2, height/2, width*3/8, 8, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 11) {
            flipMatrix.reset();
            flipMatrix.setRotate(180f, width/2, height/2);
            pathThird.addPath(pathSecond, flipMatrix);

            // The top half is built here and turned 180 degrees into pathThird below, giving the
            // bottom half; the centre is the diamond from two-image layout 9.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width-padding, padding);
            pathFirst.lineTo(width-padding, height/2);
            pathFirst.lineTo(padding, height/2);
            pathFirst.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, flipMatrix);

            transformMatrix.reset();
            transformMatrix.setRotate(90f, width/2, height/2);

            pathSecond.reset();
            buildPolygon(width/2, height/2, width*3/8, 4, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 12) {
            // Left and right halves through the 180-degree copy, plus a centre octagon.
            transformMatrix.reset();
            transformMatrix.setRotate(180f, width/2, height/2);

            pathFirst.reset();
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width/2, padding);
            pathFirst.lineTo(width/2, height-padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, transformMatrix);

            // Resetting transformMatrix for the octagon does not touch pathThird: addPath has
            // already stored the turned points, so one matrix can serve both steps.
            transformMatrix.reset();
            transformMatrix.setRotate(-90f, width/2, height/2);

            pathSecond.reset();
            buildPolygon(width/2, height/2, width*3/8, 8, pathSecond);
            pathSecond.transform(transformMatrix);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 13) {
            // Local matrices are used here instead of the shared fields; this 180-degree flip
            // turns the left half into the right half.
            Matrix flip = new Matrix();
            flip.setRotate(180f, width/2, height/2);

            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            // The outline starts at the top centre and bends through two quadratic curves: control
            // (width * 5 / 8, height / 4) down to the centre, then control (width * 3 / 8, height
            // * 3 / 4) down to the bottom, e.g. (562, 300) and (337, 900) for 900 by 1200. Turned
            // 180 degrees these controls land near (338, 900) and (563, 300), so the copy's curve
            // matches this one and the halves share the wavy edge.
            pathFirst.moveTo(width/2, padding);
            pathFirst.quadTo(width*5/8, height/4, width/2, height/2);
            pathFirst.quadTo(width*3/8, height*3/4, width/2, height-padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(padding, padding);
            pathFirst.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, flip);

            Matrix rotation = new Matrix();
            rotation.setRotate(90f, width/2, height/2);

            pathSecond.reset();
            buildPolygon(width/2, height/2, width*3/8, 4, pathSecond);
            pathSecond.transform(rotation);

            paths.add(pathFirst);
            paths.add(pathThird);
            paths.add(pathSecond);

        } else if (layoutIndex == 14) {
            // A vertical line from the top centre down to the view centre, then two lines from the
            // centre to the bottom corners: a left piece, a bottom triangle and a right piece.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height-padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(width-padding, height-padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.lineTo(width/2, padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);

        } else if (layoutIndex == 15) {
            // Two lines from the top centre (width / 2, padding) to both bottom corners: a left
            // triangle, an upward-pointing middle triangle and a right triangle.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height-padding);
            pathSecond.lineTo(width/2, padding);
            pathSecond.lineTo(width-padding, height-padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, padding);
            pathThird.lineTo(width/2, padding);
            pathThird.lineTo(width-padding, height-padding);
            pathThird.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);

        } else if (layoutIndex == 16) {
            // The diagonal from the bottom-left to the top-right corner, plus a line from the
            // top-left corner to the centre, which lies on that diagonal: a left triangle, a top
            // triangle and the lower-right half.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);

        } else if (layoutIndex == 17) {
            // The main diagonal gives a lower-left half; the upper-right half is split by a line
            // from the top-right corner to the centre into a top triangle and a right triangle.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height-padding);
            pathFirst.lineTo(width-padding, height-padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width-padding, padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);

        } else if (layoutIndex == 18) {
            // The top-left quarter as a rectangle, and a diagonal from the centre to the
            // bottom-right corner splitting the remaining L shape into a right piece and a bottom
            // piece.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height/2);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, height-padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(width/2, padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height-padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.lineTo(padding, height/2);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);

        }
    }

    /**
     * Appends four cells for layoutIndex 0 to 20: 0 to 11 are rectangle arrangements, 12 to 20
     * shaped ones drawn into pathFirst to pathFourth.
     */
    public final void addLayoutD() {
        if (layoutIndex == 0) {
            // A two-by-two grid of quarters, added row by row.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height / 2));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height / 2));

            paths.add(rectPath(padding,
                    height / 2,
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 1) {
            // A full-width top third, two halves in the middle third and a full-width bottom
            // third. 2 * (height / 3) equals (height / 3) * 2, e.g. 800 for height 1200 and 666
            // for 1000.
            paths.add(rectPath(padding,
                    padding,
                    width - padding,
                    height / 3));

            paths.add(rectPath(padding,
                    height / 3,
                    width / 2,
                    2 *(height / 3)));

            paths.add(rectPath(width/2,
                    height / 3,
                    width-padding,
                    2  * (height /3)));

            paths.add(rectPath(padding,
                    (height / 3) * 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 2) {
            // A left third split into two stacked halves, beside two full-height columns from
            // width / 3 to 2 * (width / 3) and from there to the right border.
            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height / 2));

            paths.add(rectPath(padding,
                    height / 2,
                    width / 3,
                    height -padding));

            paths.add(rectPath(width / 3,
                    padding,
                    2 * (width /3),
                    height -padding));

            paths.add(rectPath(2 * (width /3),
                    padding,
                    width -padding,
                    height -padding));

        } else if (layoutIndex == 3) {
            // Two halves across the top third, then two full-width rows below.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height / 3));

            paths.add(rectPath(width/2,
                    padding,
                    width-padding,
                    height/3));

            paths.add(rectPath(padding,
                    height / 3,
                    width-padding,
                    2 * (height /3)));

            paths.add(rectPath(padding,
                    (height /3) * 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 4) {
            // Two full-height columns in the left two thirds, and the right third split at height
            // / 2.
            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height-padding));

            paths.add(rectPath(width/3,
                    padding,
                    width/3 *2,
                    height-padding));

            paths.add(rectPath(width / 3 * 2,
                    padding,
                    width-padding,
                    height / 2));

            paths.add(rectPath(width / 3 * 2,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 5) {
            // The left half as three stacked thirds, the right half as one tall cell added last.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height / 3));

            paths.add(rectPath(padding,
                    height / 3,
                    width / 2,
                    2 * (height / 3)));

            paths.add(rectPath(padding,
                    2 * (height / 3),
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    padding,
                    width -padding,
                    height-padding));

        } else if (layoutIndex == 6) {
            // The left half as one tall cell, the right half as three stacked thirds.
            paths.add(rectPath(padding,
                    padding,
                    width / 2,
                    height-padding));

            paths.add(rectPath(width / 2,
                    padding,
                    width-padding,
                    height / 3));

            paths.add(rectPath(width / 2,
                    height/3,
                    width-padding,
                    2 *(height /3)));

            paths.add(rectPath(width / 2,
                    (height / 3)* 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 7) {
            // A full-width top half over three bottom columns split at width / 3 and width / 3 *
            // 2.
            paths.add(rectPath(padding,
                    padding,
                    width -padding,
                    height / 2));

            paths.add(rectPath(padding,
                    height / 2,
                    width / 3,
                    height-padding));

            paths.add(rectPath(width/3,
                    (height / 2),
                    width/3 * 2,
                    height-padding));

            paths.add(rectPath(width / 3 * 2,
                    height / 2,
                    width-padding,
                    height-padding));

        } else if (layoutIndex == 8) {
            // The full-width bottom half is added first here, then the three top columns, so index
            // 0 is the bottom cell.
            paths.add(rectPath(padding,
                    height / 2,
                    width -padding,
                    height-padding));

            paths.add(rectPath(padding,
                    padding,
                    width / 3,
                    height / 2));

            paths.add(rectPath(width/3,
                    padding,
                    width/3 * 2,
                    height / 2));

            paths.add(rectPath(width / 3 * 2,
                    padding,
                    width-padding,
                    height/2));

        } else if (layoutIndex == 9) {
            // Four full-height columns at quarters of the width, e.g. split at 225, 450 and 675
            // for width 900.
            paths.add(rectPath(padding,
                    padding,
                    width / 4,
                    height-padding));

            paths.add(rectPath(width / 4,
                    padding,
                    width / 2,
                    height -padding));

            paths.add(rectPath(width / 2,
                    padding,
                    width/4 * 3,
                    height-padding));

            paths.add(rectPath(width / 4 * 3,
                    padding,
                    width-padding ,
                    height -padding));

        } else if (layoutIndex == 10) {
            // Two full-width thirds stacked above a bottom third split into halves.
            paths.add(rectPath(padding,
                    padding,
                    width-padding,
                    height / 3));

            paths.add(rectPath(padding,
                    height / 3,
                    width-padding,
                    2 * (height /3)));

            paths.add(rectPath(padding,
                    2 * (height / 3),
                    width / 2,
                    height-padding));

            paths.add(rectPath(width/2,
                    (2 * (height / 3)),
                    width -padding,
                    height-padding));

        } else if (layoutIndex == 11) {
            // A wide top-left cell over two bottom-left cells, with a full-height right third
            // added last; the two small cells come first in the list.
            paths.add(rectPath(padding,
                    height / 2,
                    width / 3,
                    height));

            paths.add(rectPath(width / 3,
                    height / 2,
                    width * 2/3,
                    height));

            paths.add(rectPath(padding,
                    padding,
                    width / 3 * 2,
                    height / 2));

            paths.add(rectPath(width / 3 * 2,
                    padding,
                    width,
                    height));

        } else if (layoutIndex == 12) {
            // Four quadrants whose borders are curves through the centre. For 900 by 1200 the
            // vertical border bows right above the centre (control (562, 300)) and left below it
            // (control (337, 900)); the horizontal border bows up on the left (control (225, 450))
            // and down on the right (control (675, 750)). Neighbouring cells repeat each curve
            // with the same control point, some traced backward, so the edges coincide.
            pathFirst.reset();
            pathFirst.moveTo(width/2, padding);
            pathFirst.quadTo(width*5/8, height/4, width/2, height/2);
            pathFirst.quadTo(width/4, height*3/8, padding, height/2);
            pathFirst.lineTo(padding, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, height/2);
            pathSecond.quadTo(width*3/4, height*5/8, width/2, height/2);
            pathSecond.quadTo(width*5/8, height/4, width/2, padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height/2);
            pathThird.quadTo(width/4, height*3/8, width/2, height/2);
            pathThird.quadTo(width*3/8, height*3/4, width/2, height-padding);
            pathThird.lineTo(padding, height-padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height/2);
            pathFourth.quadTo(width*3/4, height*5/8, width/2, height/2);
            pathFourth.quadTo(width*3/8, height*3/4, width/2, height-padding);
            pathFourth.lineTo(width-padding, height-padding);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 13) {
            // Four cells around the centre in a pinwheel: from the centre, lines run to (width * 3
            // / 4, top), (right, height * 3 / 4), (width / 4, bottom) and (left, height / 4), e.g.
            // (675, 3), (897, 900), (225, 1197) and (3, 300) for 900 by 1200.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width*3/4, padding);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.lineTo(padding, height/4);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width*3/4, padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.lineTo(width-padding, height*3/4);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height*3/4);
            pathThird.lineTo(width-padding, height-padding);
            pathThird.lineTo(width/4, height-padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width/4, height-padding);
            pathFourth.lineTo(padding, height-padding);
            pathFourth.lineTo(padding, height/4);
            pathFourth.lineTo(width/2, height/2);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 14) {
            // Four quadrant cells whose borders kink once between each side's midpoint and the
            // centre; for 900 by 1200 the kinks are at (width * 7 / 16, height / 4) = (393, 300)
            // above, (675, 525) right, (506, 900) below and (225, 675) left. Each kink appears in
            // both neighbouring cells, so the borders line up.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width/2, padding);
            pathFirst.lineTo(width*7/16, height/4);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.lineTo(width/4, height*9/16);
            pathFirst.lineTo(padding, height/2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width/2, padding);
            pathSecond.lineTo(width-padding, padding);
            pathSecond.lineTo(width-padding, height/2);
            pathSecond.lineTo(width*3/4, height*7/16);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(width*7/16, height/4);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, height/2);
            pathThird.lineTo(width-padding, height-padding);
            pathThird.lineTo(width/2, height-padding);
            pathThird.lineTo(width*9/16, height*3/4);
            pathThird.lineTo(width/2, height/2);
            pathThird.lineTo(width*3/4, height*7/16);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width/2, height-padding);
            pathFourth.lineTo(padding, height-padding);
            pathFourth.lineTo(padding, height/2);
            pathFourth.lineTo(width/4, height*9/16);
            pathFourth.lineTo(width/2, height/2);
            pathFourth.lineTo(width*9/16, height*3/4);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 15) {
            // Four circles of radius width / 4 - padding, e.g. 222 for width 900: the two built
            // here sit at height / 4, and their 180-degree copies at height - height / 4, so for
            // 900 by 1200 the centres are (675, 300), (225, 300), (225, 900) and (675, 900), in
            // that list order.
            transformMatrix.reset();
            transformMatrix.setRotate(180f, width/2, height/2);

            pathFirst.reset();
            pathFirst.moveTo(width/2 + padding, height/2 + padding);
            pathFirst.addCircle(width/4*3, height/4, width/4 - padding, Path.Direction.CW);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width/4 + padding, height/4 + padding);
            // This circle is centred at (width / 4, height / 4), mirroring the first circle
            // across the vertical centre line.
            pathSecond.addCircle(width/4, height/4, width/4 - padding, Path.Direction.CW);
            pathSecond.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, transformMatrix);
            pathFourth.reset();
            pathFourth.addPath(pathSecond, transformMatrix);

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 16) {
            // Corner rectangles at the top-left and bottom-right, plus two cells split by a
            // diagonal between them. The inner corners are at (width / 2 - width / 6, height / 2 -
            // height / 6) and (width / 2 + width / 6, height / 2 + height / 6), e.g. (300, 400)
            // and (600, 800) for 900 by 1200, and the diagonal joins those two points.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height/2 - height/6);
            pathFirst.lineTo(width/2 - width/6, height/2 - height/6);
            pathFirst.lineTo(width/2 - width/6, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height-padding);
            pathSecond.lineTo(padding, height/2 - height/6);
            pathSecond.lineTo(width/2 - width/6, height/2 - height/6);
            pathSecond.lineTo(width/2 + width/6, height/2 + height/6);
            pathSecond.lineTo(width/2 + width/6, height-padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, padding);
            pathThird.lineTo(width/2 - width/6, padding);
            pathThird.lineTo(width/2 - width/6, height/2 - height/6);
            pathThird.lineTo(width/2 + width/6, height/2 + height/6);
            pathThird.lineTo(width-padding, height/2 + height/6);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height-padding);
            pathFourth.lineTo(width-padding, height/2 + height/6);
            pathFourth.lineTo(width/2 + width/6, height/2 + height/6);
            pathFourth.lineTo(width/2 + width/6, height-padding);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 17) {
            // A vertical line at width / 2, plus a diagonal from the top-left corner to the centre
            // and from the centre to the bottom-right corner: two small triangles, top-left and
            // bottom-right, and two large cells.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width/2, height/2);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height-padding);
            pathSecond.lineTo(padding, padding);
            pathSecond.lineTo(width/2, height/2);
            pathSecond.lineTo(width/2, height-padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, padding);
            pathThird.lineTo(width-padding, height-padding);
            pathThird.lineTo(width/2, height/2);
            pathThird.lineTo(width/2, padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height-padding);
            pathFourth.lineTo(width/2, height-padding);
            pathFourth.lineTo(width/2, height/2);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 18) {
            // A vertical line at width / 2; the left half is cut by a line from (padding, height -
            // height / 4) up to (width / 2, height / 4), and the right half by a line from (width
            // - padding, height / 4) down to (width / 2, height - height / 4), e.g. (3, 900) to
            // (450, 300) and (897, 300) to (450, 900).
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height - height/4);
            pathFirst.lineTo(width/2, height/4);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height - height/4);
            pathSecond.lineTo(padding, height-padding);
            pathSecond.lineTo(width/2, height-padding);
            pathSecond.lineTo(width/2, height/4);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, padding);
            pathThird.lineTo(width-padding, height/4);
            pathThird.lineTo(width/2, height - height/4);
            pathThird.lineTo(width/2, padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height-padding);
            pathFourth.lineTo(width/2, height-padding);
            pathFourth.lineTo(width/2, height - height/4);
            pathFourth.lineTo(width-padding, height/4);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 19) {
            // The top third holds two halves; below it the diagonal from the bottom-left corner to
            // (width - padding, height / 3) leaves an upper-left and a lower-right triangle.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height/3);
            pathFirst.lineTo(width/2, height/3);
            pathFirst.lineTo(width/2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width-padding, padding);
            pathSecond.lineTo(width/2, padding);
            pathSecond.lineTo(width/2, height/3);
            pathSecond.lineTo(width-padding, height/3);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height/3);
            pathThird.lineTo(padding, height-padding);
            pathThird.lineTo(width-padding, height/3);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height-padding);
            pathFourth.lineTo(width-padding, height/3);
            pathFourth.lineTo(padding, height-padding);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        } else if (layoutIndex == 20) {
            // Top and bottom halves, each cut by a slanted line parallel to the other: (width -
            // width / 4, top) to (width / 4, height / 2), and (width - width / 4, height / 2) to
            // (width / 4, bottom). List order: top-left, bottom-left, top-right, bottom-right.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width - width/4, padding);
            pathFirst.lineTo(width/4, height/2);
            pathFirst.lineTo(padding, height/2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height-padding);
            pathSecond.lineTo(padding, height/2);
            pathSecond.lineTo(width - width/4, height/2);
            pathSecond.lineTo(width/4, height-padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width-padding, padding);
            pathThird.lineTo(width-padding, height/2);
            pathThird.lineTo(width/4, height/2);
            pathThird.lineTo(width - width/4, padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width-padding, height-padding);
            pathFourth.lineTo(width/4, height-padding);
            pathFourth.lineTo(width - width/4, height/2);
            pathFourth.lineTo(width-padding, height/2);
            pathFourth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);

        }
    }

    /**
     * Appends five cells for layoutIndex 0 to 12: 0 to 4 are rectangles, 5 to 12 shaped cells in
     * pathFirst to pathFifth.
     */
    public final void addLayoutE() {
        if (layoutIndex == 0) {
            // For 900 by 1200: a wide top-left cell 3..600 by 3..400, a right column from the top
            // down to 800, two middle cells split at x 300, and a full-width bottom third.
            paths.add(rectPath(padding,
                    padding,
                    (width /3) * 2,
                    height /3));

            paths.add(rectPath((width /3) * 2,
                    padding,
                    width-padding,
                    height /3 * 2));

            paths.add(rectPath(padding,
                    height / 3,
                    width / 3, (2 * (height/3))));

            paths.add(rectPath(width / 3,
                    height / 3,
                    2 * (width /3),
                    2 * (height /3)));

            paths.add(rectPath(padding, 2 * (height / 3), width - padding, height - padding));

        } else if (layoutIndex == 1) {
            // A full-width top third, a left column from 400 down to the bottom, two middle cells
            // split at 2 * (width / 3), and a bottom cell from width / 3 to the right border (rows
            // split at 400 and 800 for height 1200).
            paths.add(rectPath(padding,
                    padding,
                    width - padding,
                    height / 3));

            paths.add(rectPath(padding,
                    height / 3,
                    width / 3,
                    height -padding));

            paths.add(rectPath(width / 3,
                    height / 3,
                    2 * (width /3),
                    2 * (height / 3)));

            paths.add(rectPath(2 * (width /3),
                    height / 3,
                    width -padding,
                    2 *(height /3)));

            paths.add(rectPath(width / 3,
                    2 * (height / 3),
                    width -padding,
                    height -padding));

        } else if (layoutIndex == 2) {
            // A wide and a narrow cell on top, a full-width middle third, and a narrow and a wide
            // cell at the bottom, the wide ones on opposite sides.
            paths.add(rectPath(padding, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 3, height - padding));
            paths.add(rectPath(width / 3, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 3) {
            // A full-height left third, with the remaining two thirds as a two-by-two grid split
            // at (width / 3) * 2 and height / 2.
            paths.add(rectPath(padding, padding, width / 3, height - padding));
            paths.add(rectPath(width / 3, padding, (width / 3) * 2, height / 2));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 2));
            paths.add(rectPath(width / 3, height / 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 4) {
            // A narrow and a wide cell across the top third, a large lower-left block out to
            // (width / 3) * 2, and the right third below the top row split at (height / 3) * 2.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(width / 3, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 5) {
            // Five circles: for 900 by 1200 the two top ones sit at (225, 300) and (675, 300) with
            // radius 900 / 5 - 3 = 177, their 180-degree copies at (675, 900) and (225, 900), and
            // a centre circle at (450, 600) with radius 900 / 7 - 3 = 125. The
            // centre-to-corner-circle distance is 375, more than 177 + 125, so no circles overlap.
            transformMatrix.reset();
            transformMatrix.setRotate(180f, width / 2, height / 2);

            pathFirst.reset();
            // Circle centres use width for x and height for y, so they follow the view's
            // proportions.
            pathFirst.addCircle(width / 4, height / 4, width / 5 - padding, Path.Direction.CW);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.addCircle(width / 2 + width / 4, height / 4, width / 5 - padding, Path.Direction.CW);
            pathSecond.close();

            pathThird.reset();
            pathThird.addPath(pathFirst, transformMatrix);
            pathFourth.reset();
            pathFourth.addPath(pathSecond, transformMatrix);

            pathFifth.reset();
            pathFifth.addCircle(width / 2, height / 2, width / 7 - padding, Path.Direction.CW);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 6) {
            // Four cells wrap a centre square from (width / 3, height / 3) to (width * 2 / 3,
            // height * 2 / 3): a top band, a full-height right strip, a left piece and a bottom
            // piece, with slanted edges running from the square's corners toward the top-right and
            // bottom-left of the view.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width, padding);
            pathFirst.lineTo(width * 2 / 3, height / 3);
            pathFirst.lineTo(padding, height / 3);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width - padding, padding);
            pathSecond.lineTo(width - padding, height - padding);
            pathSecond.lineTo(width * 2 / 3, height - padding);
            pathSecond.lineTo(width * 2 / 3, height / 3);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height / 3);
            pathThird.lineTo(width / 3, height / 3);
            pathThird.lineTo(width / 3, height * 2 / 3);
            pathThird.lineTo(padding, height - padding * 2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(padding, height - padding);
            pathFourth.lineTo(width / 3, height * 2 / 3);
            pathFourth.lineTo(width * 2 / 3, height * 2 / 3);
            pathFourth.lineTo(width * 2 / 3, height - padding);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 3, height / 3);
            pathFifth.lineTo(width * 2 / 3, height / 3);
            pathFifth.lineTo(width * 2 / 3, height * 2 / 3);
            pathFifth.lineTo(width / 3, height * 2 / 3);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 7) {
            // The same four wavy quadrants as four-image layout 12, with a heart added fifth so
            // onDraw's layout-7 rule fills it.
            pathFirst.reset();
            pathFirst.moveTo(width / 2, padding);
            pathFirst.quadTo(width * 5 / 8, height / 4, width / 2, height / 2);
            pathFirst.quadTo(width / 4, height * 3 / 8, padding, height / 2);
            pathFirst.lineTo(padding, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width - padding, height / 2);
            pathSecond.quadTo(width * 3 / 4, height * 5 / 8, width / 2, height / 2);
            pathSecond.quadTo(width * 5 / 8, height / 4, width / 2, padding);
            pathSecond.lineTo(width - padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height / 2);
            pathThird.quadTo(width / 4, height * 3 / 8, width / 2, height / 2);
            pathThird.quadTo(width * 3 / 8, height * 3 / 4, width / 2, height - padding);
            pathThird.lineTo(padding, height - padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width - padding, height / 2);
            pathFourth.quadTo(width * 3 / 4, height * 5 / 8, width / 2, height / 2);
            pathFourth.quadTo(width * 3 / 8, height * 3 / 4, width / 2, height - padding);
            pathFourth.lineTo(width - padding, height - padding);
            pathFourth.close();

            // Heart outline in the middle.
            pathFifth.reset();
            // Both halves start at (width / 2, height / 4 + padding) and end at (width / 2, height
            // * 3 / 4 - padding), e.g. (450, 303) and (450, 897); padding * 3 / 2 is 4, so the
            // lower controls are (116, 720) and (783, 720) for width 900.
            pathFifth.moveTo(width / 2, height / 4 + padding);
            pathFifth.cubicTo(width / 5 + padding, height / 8 + padding, padding * 3 / 2 + width / 8, height * 3 / 5, width / 2, height * 3 / 4 - padding);
            pathFifth.moveTo(width / 2, height / 4 + padding);
            pathFifth.cubicTo(width * 4 / 5 - padding, height / 8 + padding, width * 7 / 8 - padding * 3 / 2, height * 3 / 5, width / 2, height * 3 / 4 - padding);

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 8) {
            // A centre diamond with its points at the four side midpoints, e.g. (450, 3), (3,
            // 600), (450, 1197) and (897, 600) for 900 by 1200, and four corner triangles; the
            // diamond comes last.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width / 2, padding);
            pathFirst.lineTo(padding, height / 2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height - padding);
            pathSecond.lineTo(padding, height / 2);
            pathSecond.lineTo(width / 2, height - padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - padding, padding);
            pathThird.lineTo(width / 2, padding);
            pathThird.lineTo(width - padding, height / 2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width - padding, height - padding);
            pathFourth.lineTo(width - padding, height / 2);
            pathFourth.lineTo(width / 2, height - padding);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 2, padding);
            pathFifth.lineTo(padding, height / 2);
            pathFifth.lineTo(width / 2, height - padding);
            pathFifth.lineTo(width - padding, height / 2);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 9) {
            // A narrower centre diamond with side points at width / 4 and width / 2 + width / 4
            // (225 and 675 for width 900) and tips at the top and bottom centre; the four corner
            // cells become four-sided.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width / 2, padding);
            pathFirst.lineTo(width / 4, height / 2);
            pathFirst.lineTo(padding, height / 2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height / 2);
            pathSecond.lineTo(padding, height - padding);
            pathSecond.lineTo(width / 2, height - padding);
            pathSecond.lineTo(width / 4, height / 2);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - padding, padding);
            pathThird.lineTo(width / 2, padding);
            pathThird.lineTo(width / 2 + width / 4, height / 2);
            pathThird.lineTo(width - padding, height / 2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width / 2, height - padding);
            pathFourth.lineTo(width - padding, height - padding);
            pathFourth.lineTo(width - padding, height / 2);
            pathFourth.lineTo(width / 2 + width / 4, height / 2);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 4, height / 2);
            pathFifth.lineTo(width / 2, padding);
            pathFifth.lineTo(width / 2 + width / 4, height / 2);
            pathFifth.lineTo(width / 2, height - padding);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 10) {
            // For 900 by 1200: the top half is split by a line from (600, 3) to the centre (450,
            // 600); the bottom half holds a left piece, a right piece and a centre trapezoid from
            // (225, 600) and (675, 600) down to (300, 1197) and (600, 1197), added last.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width - width / 3, padding);
            pathFirst.lineTo(width / 2, height / 2);
            pathFirst.lineTo(padding, height / 2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height / 2);
            pathSecond.lineTo(padding, height - padding);
            pathSecond.lineTo(width / 3, height - padding);
            pathSecond.lineTo(width / 4, height / 2);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - padding, padding);
            pathThird.lineTo(width - width / 3, padding);
            pathThird.lineTo(width / 2, height / 2);
            pathThird.lineTo(width - padding, height / 2);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width - padding, height - padding);
            pathFourth.lineTo(width - width / 3, height - padding);
            pathFourth.lineTo(width / 2 + width / 4, height / 2);
            pathFourth.lineTo(width - padding, height / 2);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 4, height / 2);
            pathFifth.lineTo(width / 3, height - padding);
            pathFifth.lineTo(width - width / 3, height - padding);
            pathFifth.lineTo(width / 2 + width / 4, height / 2);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 11) {
            // A centre rectangle from (width / 4, height / 4) to (width - width / 4, height -
            // height / 4), e.g. (225, 300) to (675, 900) for 900 by 1200, inside a frame of four
            // trapezoids whose slanted edges run to the view corners.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width / 4, height / 4);
            pathFirst.lineTo(width / 4, height - height / 4);
            pathFirst.lineTo(padding, height - padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width - padding, padding);
            pathSecond.lineTo(width - width / 4, height / 4);
            pathSecond.lineTo(width / 4, height / 4);
            pathSecond.lineTo(padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - padding, padding);
            pathThird.lineTo(width - width / 4, height / 4);
            pathThird.lineTo(width - width / 4, height - height / 4);
            pathThird.lineTo(width - padding, height - padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width - padding, height - padding);
            pathFourth.lineTo(width - width / 4, height - height / 4);
            pathFourth.lineTo(width / 4, height - height / 4);
            pathFourth.lineTo(padding, height - padding);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 4, height / 4);
            pathFifth.lineTo(width - width / 4, height / 4);
            pathFifth.lineTo(width - width / 4, height - height / 4);
            pathFifth.lineTo(width / 4, height - height / 4);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        } else if (layoutIndex == 12) {
            // The same centre rectangle as layout 11, surrounded by four L-shaped cells, each
            // taking one corner quadrant minus the part the rectangle covers.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width / 2, padding);
            pathFirst.lineTo(width / 2, height / 4);
            pathFirst.lineTo(width / 4, height / 4);
            pathFirst.lineTo(width / 4, height / 2);
            pathFirst.lineTo(padding, height / 2);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width - padding, padding);
            pathSecond.lineTo(width - padding, height / 2);
            pathSecond.lineTo(width - width / 4, height / 2);
            pathSecond.lineTo(width - width / 4, height / 4);
            pathSecond.lineTo(width / 2, height / 4);
            pathSecond.lineTo(width / 2, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - padding, height / 2);
            pathThird.lineTo(width - width / 4, height / 2);
            pathThird.lineTo(width - width / 4, height - height / 4);
            pathThird.lineTo(width / 2, height - height / 4);
            pathThird.lineTo(width / 2, height - padding);
            pathThird.lineTo(width - padding, height - padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(padding, height - padding);
            pathFourth.lineTo(width / 2, height - padding);
            pathFourth.lineTo(width / 2, height - height / 4);
            pathFourth.lineTo(width / 4, height - height / 4);
            pathFourth.lineTo(width / 4, height / 2);
            pathFourth.lineTo(padding, height / 2);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(width / 4, height / 4);
            pathFifth.lineTo(width - width / 4, height / 4);
            pathFifth.lineTo(width - width / 4, height - height / 4);
            pathFifth.lineTo(width / 4, height - height / 4);
            pathFifth.lineTo(width / 4, height / 4);
            pathFifth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);

        }
    }

    /**
     * Appends six cells for layoutIndex 0 to 10: 0 to 8 are rectangles, 9 and 10 shaped cells in
     * pathFirst to pathSixth.
     */
    public final void addLayoutF() {
        if (layoutIndex == 0) {
            // A top row of three thirds, a left column below it, and the right two thirds split
            // into two rows at (height / 3) * 2.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(width / 3, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, height - padding));
            paths.add(rectPath(width / 3, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(width / 3, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 1) {
            // Staggered columns: the middle column has a tall cell from the top to (height / 3) *
            // 2 and a short one below, while each side column has a short cell above height / 3
            // and a tall one below.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(width / 3, padding, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, height - padding));
            paths.add(rectPath(width / 3, (height / 3) * 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, height - padding));

        } else if (layoutIndex == 2) {
            // A wide top-left cell over a two-by-two grid, with a full-height right third added
            // last.
            paths.add(rectPath(padding, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, (height / 3) * 2));
            paths.add(rectPath(width / 3, height / 3, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 3, height - padding));
            paths.add(rectPath(width / 3, (height / 3) * 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height - padding));

        } else if (layoutIndex == 3) {
            // Two columns by three rows, added row by row.
            paths.add(rectPath(padding, padding, width / 2, height / 3));
            paths.add(rectPath(width / 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 2, (height / 3) * 2));
            paths.add(rectPath(width / 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 4) {
            // Three columns by two rows, added row by row.
            paths.add(rectPath(padding, padding, width / 3, height / 2));
            paths.add(rectPath(width / 3, padding, width * 2 / 3, height / 2));
            paths.add(rectPath(width * 2 / 3, padding, width - padding, height / 2));
            paths.add(rectPath(padding, height / 2, width / 3, height - padding));
            paths.add(rectPath(width / 3, height / 2, width * 2 / 3, height - padding));
            paths.add(rectPath(width * 2 / 3, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 5) {
            // The left half as four quarter-height rows, the right half as two halves.
            paths.add(rectPath(padding, padding, width / 2, height / 4));
            paths.add(rectPath(padding, height / 4, width / 2, height / 2));
            paths.add(rectPath(padding, height / 2, width / 2, (height / 4) * 3));
            paths.add(rectPath(padding, (height / 4) * 3, width / 2, height - padding));
            paths.add(rectPath(width / 2, padding, width - padding, height / 2));
            paths.add(rectPath(width / 2, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 6) {
            // Two top halves over four quarter-width columns.
            paths.add(rectPath(padding, padding, width / 2, height / 2));
            paths.add(rectPath(width / 2, padding, width - padding, height / 2));
            paths.add(rectPath(padding, height / 2, width / 4, height - padding));
            paths.add(rectPath(width / 4, height / 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, height / 2, (width / 4) * 3, height - padding));
            paths.add(rectPath((width / 4) * 3, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 7) {
            // The left half as two stacked halves, the right half as four quarter-height rows.
            paths.add(rectPath(padding, padding, width / 2, height / 2));
            paths.add(rectPath(padding, height / 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, padding, width - padding, height / 4));
            paths.add(rectPath(width / 2, height / 4, width - padding, height / 2));
            paths.add(rectPath(width / 2, height / 2, width - padding, (height / 4) * 3));
            paths.add(rectPath(width / 2, (height / 4) * 3, width - padding, height - padding));

        } else if (layoutIndex == 8) {
            // Four quarter-width columns on top over two bottom halves.
            paths.add(rectPath(padding, padding, width / 4, height / 2));
            paths.add(rectPath(width / 4, padding, width / 2, height / 2));
            paths.add(rectPath(width / 2, padding, (width / 4) * 3, height / 2));
            paths.add(rectPath((width / 4) * 3, padding, width - padding, height / 2));
            paths.add(rectPath(padding, height / 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, height / 2, width - padding, height - padding));

        } else if (layoutIndex == 9) {
            // A vertical line at width / 2 and four lines from the centre to the side borders at
            // height / 3 and height - height / 3, e.g. to (3, 400), (3, 800), (897, 400) and (897,
            // 800) for 900 by 1200: two tall top cells, two side triangles and two tall bottom
            // cells.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(padding, height / 3);
            pathFirst.lineTo(width / 2, height / 2);
            pathFirst.lineTo(width / 2, padding);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(width / 2, padding);
            pathSecond.lineTo(width / 2, height / 2);
            pathSecond.lineTo(width - padding, height / 3);
            pathSecond.lineTo(width - padding, padding);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(padding, height / 3);
            pathThird.lineTo(width / 2, height / 2);
            pathThird.lineTo(padding, height - height / 3);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width / 2, height / 2);
            pathFourth.lineTo(width - padding, height - height / 3);
            pathFourth.lineTo(width - padding, height / 3);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(padding, height - height / 3);
            pathFifth.lineTo(padding, height - padding);
            pathFifth.lineTo(width / 2, height - padding);
            pathFifth.lineTo(width / 2, height / 2);
            pathFifth.close();

            pathSixth.reset();
            pathSixth.moveTo(width / 2, height / 2);
            pathSixth.lineTo(width / 2, height - padding);
            pathSixth.lineTo(width - padding, height - padding);
            pathSixth.lineTo(width - padding, height - height / 3);
            pathSixth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);
            paths.add(pathSixth);

        } else if (layoutIndex == 10) {
            // Three rows split at height / 3 and height - height / 3, each cut by a slanted line;
            // for 900 by 1200 these run from (600, 3) to (750, 400), from (300, 400) to (525,
            // 800), and from (600, 800) to (750, 1197). List order: top-left, middle-left,
            // top-right, middle-right, bottom-left, bottom-right.
            pathFirst.reset();
            pathFirst.moveTo(padding, padding);
            pathFirst.lineTo(width - width / 3, padding);
            pathFirst.lineTo(width / 2 + width / 3, height / 3);
            pathFirst.lineTo(padding, height / 3);
            pathFirst.close();

            pathSecond.reset();
            pathSecond.moveTo(padding, height / 3);
            pathSecond.lineTo(padding, height - height / 3);
            pathSecond.lineTo(width / 3 + width / 4, height - height / 3);
            pathSecond.lineTo(width / 3, height / 3);
            pathSecond.close();

            pathThird.reset();
            pathThird.moveTo(width - width / 3, padding);
            pathThird.lineTo(width / 2 + width / 3, height / 3);
            pathThird.lineTo(width - padding, height / 3);
            pathThird.lineTo(width - padding, padding);
            pathThird.close();

            pathFourth.reset();
            pathFourth.moveTo(width / 3, height / 3);
            pathFourth.lineTo(width - padding, height / 3);
            pathFourth.lineTo(width - padding, height - height / 3);
            pathFourth.lineTo(width / 3 + width / 4, height - height / 3);
            pathFourth.close();

            pathFifth.reset();
            pathFifth.moveTo(padding, height - height / 3);
            pathFifth.lineTo(padding, height - padding);
            pathFifth.lineTo(width / 2 + width / 3, height - padding);
            pathFifth.lineTo(width - width / 3, height - height / 3);
            pathFifth.close();

            pathSixth.reset();
            pathSixth.moveTo(width - width / 3, height - height / 3);
            pathSixth.lineTo(width - padding, height - height / 3);
            pathSixth.lineTo(width - padding, height - padding);
            pathSixth.lineTo(width / 2 + width / 3, height - padding);
            pathSixth.close();

            paths.add(pathFirst);
            paths.add(pathSecond);
            paths.add(pathThird);
            paths.add(pathFourth);
            paths.add(pathFifth);
            paths.add(pathSixth);

        }
    }

    /**
     * Appends seven cells for layoutIndex 0 to 5, all rectangles from rectPath.
     */
    public final void addLayoutG() {
        if (layoutIndex == 0) {
            // A narrow and a wide cell across the top third, a left column below it, and a
            // two-by-two grid in the lower right.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(width / 3, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, height - padding));
            paths.add(rectPath(width / 3, height / 3, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(width / 3, (height / 3) * 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 1) {
            // A full-height left quarter, then three columns split at width / 2 and (width / 4) *
            // 3, in two rows split at height / 2; the two lower-right cells are moved by padding /
            // 2 = 1 pixel, so for 900 by 1200 they start at y 601 and meet the line at 675 with
            // edges at 674 and 676.
            paths.add(rectPath(padding, padding, width / 4, height - padding));
            paths.add(rectPath(width / 4, padding, width / 2, height / 2));
            // Column lines here are taken from width / 4 * 3, matching the other column
            // splits.
            paths.add(rectPath(width / 2, padding, (width / 4) * 3, height / 2));
            paths.add(rectPath((width / 4) * 3, padding, width - padding, height / 2));
            paths.add(rectPath(width / 4, height / 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, height / 2 + padding / 2, (width / 4) * 3 - padding / 2, height - padding));
            paths.add(rectPath((width / 4) * 3 + padding / 2, height / 2 + padding / 2, width - padding, height - padding));

        } else if (layoutIndex == 2) {
            // A full-width top third over a three-by-two grid.
            paths.add(rectPath(padding, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, (height / 3) * 2));
            paths.add(rectPath(width / 3, height / 3, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 3, height - padding));
            paths.add(rectPath(width / 3, (height / 3) * 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 3) {
            // Three top cells, the middle one starting at width / 3 + padding / 2 (301 for width
            // 900), then two rows of a wide left cell out to (width / 3) * 2 and a narrow right
            // cell.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(padding / 2 + width / 3, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, (width / 3) * 2, height - padding));
            paths.add(rectPath((width / 3) * 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 4) {
            // Three top cells, then two rows of two halves each.
            paths.add(rectPath(padding, padding, width / 3, height / 3));
            paths.add(rectPath(width / 3, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 2, (height / 3) * 2));
            paths.add(rectPath(width / 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 2, height - padding));
            paths.add(rectPath(width / 2, (height / 3) * 2, width - padding, height - padding));

        } else if (layoutIndex == 5) {
            // A wide and a narrow top cell, three middle cells, and a narrow and a wide bottom
            // cell.
            paths.add(rectPath(padding, padding, (width / 3) * 2, height / 3));
            paths.add(rectPath((width / 3) * 2, padding, width - padding, height / 3));
            paths.add(rectPath(padding, height / 3, width / 3, (height / 3) * 2));
            paths.add(rectPath(width / 3, height / 3, (width / 3) * 2, (height / 3) * 2));
            paths.add(rectPath((width / 3) * 2, height / 3, width - padding, (height / 3) * 2));
            paths.add(rectPath(padding, (height / 3) * 2, width / 3, height - padding));
            paths.add(rectPath(width / 3, (height / 3) * 2, width - padding, height - padding));

        }
    }

    /**
     * Stores the new size for the next onDraw, which rebuilds every outline from it; nothing here
     * requests a redraw, and the old size is only passed on to the superclass.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Returns a new closed outline through (l, t), (r, t), (r, b), (l, b), clockwise on screen
     * when l < r and t < b; reversed bounds still close into the same rectangle traced the other
     * way. E.g. rectPath(3, 3, 300, 400) outlines a 297 by 397 box. A new Path per call means
     * rectangle cells never share state between draws.
     */
    public static Path rectPath(float l, float t, float r, float b) {
        Path path = new Path();
        path.moveTo(l, t);
        path.lineTo(r, t);
        path.lineTo(r, b);
        path.lineTo(l, b);
        path.close();
        return path;
    }

    // Star whose outer points lie on a circle of diameter size, anchored at the top-left corner.
    public static void buildStar(float size, int numPoints, Path path) {
        // Both radii are measured from the point (outerRadius, outerRadius), so the outer points
        // stay inside the square from 0 to size: e.g. size 663 gives an outer radius of 331.5 and
        // an inner one of 165.75.
        float outerRadius = size / 2.0f;
        float innerRadius = outerRadius / 2.0f;
        // Angle between outer points in radians, as a float: 8 points give 45 degrees (about
        // 0.785) and 6 give 60. half places each inner point midway between two outer points.
        float angle = (float) Math.toRadians(360.0f / numPoints);
        float half = angle / 2.0f;

        // The even-odd rule is set on the caller's path and a later reset() does not undo it, so
        // pathSecond keeps this rule in the layouts drawn afterwards.
        path.setFillType(Path.FillType.EVEN_ODD);
        // Starts at the outer point for angle 0, (size, outerRadius); the loop's first lineTo
        // lands on this same point.
        path.moveTo(size, outerRadius);

        // Each pass adds one outer point and then the inner point half a step later. a is a double
        // stepped by the float angle and compared with 2π rounded to float, so rounding decides
        // whether one more pass runs at about 2π, which lands back on the starting point. No
        // close() follows, so the path ends at the last point added.
        for (double a = 0.0; a <= (float) (2 * Math.PI); a += angle) {
            path.lineTo((float) (Math.cos(a) * outerRadius + outerRadius),
                    (float) (Math.sin(a) * outerRadius + outerRadius));
            path.lineTo((float) (Math.cos(a + half) * innerRadius + outerRadius),
                    (float) (Math.sin(a + half) * innerRadius + outerRadius));
        }
    }

    /**
     * Appends a regular polygon to path without resetting it, so callers reset first. The first
     * vertex is at angle 0, straight right of (cx, cy), and each next one is 2π / numPoints
     * further on, which runs clockwise on screen since y points down. E.g. cx 450, cy 600, radius
     * 337 and numPoints 4 give (787, 600), (450, 937), (113, 600) and (450, 263).
     */
    public static void buildPolygon(float cx, float cy, float radius, int numPoints, Path path) {
        float outerRadius = radius;

        // Step between vertices in radians, e.g. π / 3 for 6 points and π / 4 for 8.
        double angle = 2 * Math.PI / numPoints;

        // Vertex 0 lies at (cx + radius, cy), since cos 0 is 1 and sin 0 is 0.
        path.moveTo((float) (outerRadius * Math.cos(0.0) + cx),
                (float) (outerRadius * Math.sin(0.0) + cy));

        // Vertex 0 came from the moveTo above, so the loop starts at 1; with numPoints below 2 it
        // does not run, leaving only the start point before close().
        for (int a = 1; a < numPoints; a++) {
            double m = a * angle;
            path.lineTo((float) (outerRadius * Math.cos(m) + cx),
                    (float) (outerRadius * Math.sin(m) + cy));
        }
        // close() adds the last edge back from the final vertex to the first.
        path.close();
    }
}
