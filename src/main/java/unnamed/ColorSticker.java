/*
 * Draws one drawable repeated totalItem times in a grid of columnCount columns. The first fillItem
 * copies are tinted with color1 and the rest with color2, each through a multiply color filter.
 * makeXYPosition computes each copy's top-left offset into xyDimensionsList. drawItems paints the
 * copies at those offsets and then sets viewWidth and viewHeight to the grid's extent, which
 * getWidth and getHeight report. The setters for item count, column count and spacing do not
 * recompute the layout, so makeXYPosition must be called after them. hideSticker and showSticker
 * switch CURRENT_TYPE, and while hidden nothing is drawn and the reported size is zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

public final class ColorSticker
        extends Sticker {
    public static final String TAG = "R20";
    /**
     * Drawing mode: 1 draws the grid, 2 draws nothing and makes getWidth and getHeight return 0,
     * and any other value draws like 1.
     */
    private int CURRENT_TYPE = 1;
    private int color1 = Color.parseColor("#657EEB");
    private int color2 = Color.parseColor("#494F56");
    private int columnCount = 10;
    /**
     * Both filters are built from the colours at construction; setColor1 and setColor2 rebuild
     * them, so a new colour only reaches drawing through those setters.
     */
    private ColorFilter filterColor1 = new PorterDuffColorFilter(this.color1, PorterDuff.Mode.MULTIPLY);
    private ColorFilter filterNonColor2 = new PorterDuffColorFilter(this.color2, PorterDuff.Mode.MULTIPLY);
    /**
     * Count of leading items, in layout order, that get the color1 tint.
     */
    private int fillItem = 7;
    private Drawable drawable;
    private Drawable originalDrawable;
    private float iconWidth;
    private float iconHeight;
    private float itemSpacingHorizontal = 0.0F;
    private float itemSpacingVertical = 0.0F;
    private int rowCount = 1;
    /**
     * Stores the value last passed to setAlpha, on that method's 0 to 100 scale.
     */
    private float mOpacity = EditorDefaults.textAlignment;
    /**
     * Bounds given to the drawable before each copy is drawn: the intrinsic size by default, or
     * the sticker size after setStickerWidthAndHeight.
     */
    private Rect realBounds;
    private int totalItem = 10;
    /**
     * These four are scratch accumulators used only inside drawItems, which puts them back to zero
     * before it returns.
     */
    private float left = 0.0F;
    private float top = 0.0F;
    private float right = 0.0F;
    private float bottom = 0.0F;
    /**
     * Top-left offset of each item in the sticker's local space, in item order; drawItems draws
     * one copy per entry.
     */
    private List<Vector2> xyDimensionsList;
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * viewWidth and viewHeight stay 0 here, so getWidth and getHeight fall back to the drawable's
     * intrinsic size until the first drawItems call.
     */
    public ColorSticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.xyDimensionsList = new ArrayList();
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.iconWidth = (float) drawable.getIntrinsicWidth();
        this.iconHeight = (float) drawable.getIntrinsicHeight();
        this.CURRENT_TYPE = 1;
        this.makeXYPosition();
    }

    /**
     * The casts truncate the size, so 99.9 becomes 99; getWidth and getHeight use these values as
     * long as they are positive.
     */
    public ColorSticker(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.viewWidth = (int) width;
        this.viewHeight = (int) height;
        this.xyDimensionsList = new ArrayList();
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.iconWidth = (float) drawable.getIntrinsicWidth();
        this.iconHeight = (float) drawable.getIntrinsicHeight();
        this.CURRENT_TYPE = 1;
        this.makeXYPosition();
    }

    /**
     * Draws nothing unless the canvas, the drawable, a non-empty offset list and both filters are
     * all present. The same drawable instance is reused for every copy, so its filter and bounds
     * are set again on each item. Afterwards viewWidth and viewHeight become the extent of the
     * drawn grid. Example: 10 items, 5 columns, a 40 by 40 icon and no spacing give a largest
     * offset of (160, 40), so the view is 200 by 80.
     */
    public final void drawItems(Canvas canvas) {
        if ((canvas != null) && (this.drawable != null) && (this.xyDimensionsList != null) && (!this.xyDimensionsList.isEmpty()) && (this.filterColor1 != null) && (this.filterNonColor2 != null)) {
            for (int index = 0; index < this.xyDimensionsList.size(); ++index) {
                // the first fillItem items use the fill colour, the rest the empty colour
                if (index < this.fillItem) {
                    this.drawable.setColorFilter(this.filterColor1);
                } else {
                    this.drawable.setColorFilter(this.filterNonColor2);
                }

                canvas.save();
                // Each copy goes through the sticker's own matrix before it is translated to its
                // offset, so the offsets are in sticker-local space; save and restore keep one
                // item's transform from leaking into the next.
                canvas.concat(this.getMatrix());
                this.drawable.setBounds(this.realBounds);
                canvas.translate(this.xyDimensionsList.get(index).x, this.xyDimensionsList.get(index).y);
                this.drawable.draw(canvas);
                canvas.restore();
                // While all four accumulators are still zero, they are seeded from the current
                // offset instead of being compared against the zero start values.
                if ((this.left == 0.0F) && (this.top == 0.0F) && (this.right == 0.0F) && (this.bottom == 0.0F)) {
                    this.left = this.xyDimensionsList.get(index).x;
                    this.top = this.xyDimensionsList.get(index).y;
                    this.right = this.xyDimensionsList.get(index).x;
                    this.bottom = this.xyDimensionsList.get(index).y;
                }

                this.left = Math.min(this.left, this.xyDimensionsList.get(index).x);
                this.top = Math.min(this.top, this.xyDimensionsList.get(index).y);
                this.right = Math.max(this.right, this.xyDimensionsList.get(index).x);
                this.bottom = Math.max(this.bottom, this.xyDimensionsList.get(index).y);
            }

            // Offsets mark top-left corners, so the far edges need one icon's intrinsic width and
            // height added; realBounds is not used for this.
            this.right += (float) this.drawable.getIntrinsicWidth();
            this.bottom += (float) this.drawable.getIntrinsicHeight();
            this.viewWidth = (int) this.right;
            this.viewHeight = (int) this.bottom;
            // Cleared so the next drawItems call measures from scratch.
            this.left = 0.0F;
            this.top = 0.0F;
            this.right = 0.0F;
            this.bottom = 0.0F;
        }

    }

    /**
     * The save count is read before the try block, so restoreToCount can unwind any save that
     * drawItems left open when it failed partway through an item.
     */
    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas != null ? canvas.getSaveCount() : 0;
        try {
            switch (this.CURRENT_TYPE) {
                case 1:
                    this.drawItems(canvas);
                    break;
                case 2:
                    // Hidden mode only pairs a save with a restore, so nothing reaches the canvas.
                    if (canvas != null) {
                        Drawable current = this.drawable;
                        if (current != null) {
                            canvas.save();
                            canvas.restore();
                        }
                    }
                    break;
                default:
                    this.drawItems(canvas);
            }
        } catch (Throwable e) {
            // Any failure while drawing is printed and swallowed, so one bad frame does not end
            // the canvas pass; the canvas is put back to its state before this draw.
            e.printStackTrace();
            if (canvas != null) {
                canvas.restoreToCount(saveCount);
            }
        }

    }

    public int getColor1() {
        return this.color1;
    }

    public int getColor2() {
        return this.color2;
    }

    public int getColumnCount() {
        return this.columnCount;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public int getFillItem() {
        return this.fillItem;
    }

    /**
     * Returns 0 while hidden. Otherwise it returns viewHeight when positive, or else the
     * drawable's intrinsic height, which needs a drawable that has not been released.
     */
    @Override
    public int getHeight() {
        if (this.CURRENT_TYPE == 1) {
            int height = this.viewHeight;
            return height > 0 ? height : this.drawable.getIntrinsicHeight();
        } else {
            return 0;
        }
    }

    public float getItemSpacingHorizontal() {
        return this.itemSpacingHorizontal;
    }

    public float getItemSpacingVertical() {
        return this.itemSpacingVertical;
    }

    public float getOpacity() {
        return this.mOpacity;
    }

    public Drawable getOriginalDrawable() {
        return this.originalDrawable;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public TextPaint getTextPaint() {
        return null;
    }

    public int getTotalItem() {
        return this.totalItem;
    }

    public int getViewHeight() {
        return this.viewHeight;
    }

    public int getViewWidth() {
        return this.viewWidth;
    }

    /**
     * Returns 0 while hidden. Otherwise it returns viewWidth when positive, or else the drawable's
     * intrinsic width.
     */
    @Override
    public int getWidth() {
        if (this.CURRENT_TYPE == 1) {
            int width = this.viewWidth;
            return width > 0 ? width : this.drawable.getIntrinsicWidth();
        } else {
            return 0;
        }
    }

    /**
     * Only the mode changes; layout, colours and size are kept, and showSticker brings them back
     * unchanged.
     */
    public void hideSticker() {
        this.CURRENT_TYPE = 2;
    }

    // Lays the items out row by row, starting a new row after columnCount items.
    public void makeXYPosition() {
        // A null list leaves the layout untouched, and then drawItems draws nothing.
        List<Vector2> positions = this.xyDimensionsList;
        if (positions != null) {
            // The list is rebuilt from scratch, so repeated calls do not pile up duplicate
            // offsets; rowCount is recounted for the same reason.
            positions.clear();
            this.rowCount = 1;
            int column = 0;
            float x = 0.0F;
            float y = 0.0F;

            for (int item = 1; item <= this.totalItem; ++item) {
                if (item == 1) {
                    x = 0.0F;
                } else {
                    float next = x + this.iconWidth;
                    // Each later item starts one icon width plus the horizontal spacing after the
                    // previous one. The spacing is divided by getCurrentScaleX(), and the vertical
                    // spacing below by getCurrentScaleY(), because the offsets are later drawn
                    // through the sticker's matrix.
                    x = this.getItemSpacingHorizontal() / this.getCurrentScaleX() + next;
                }

                ++column;
                // column counts the items in the current row; when it reaches columnCount + 1, the
                // item wraps to x 0 on the next row. With 5 columns, item 6 starts row 2.
                if (column == this.columnCount + 1) {
                    y = y + this.iconHeight + this.getItemSpacingVertical() / this.getCurrentScaleY();
                    ++this.rowCount;
                    column = 1;
                    x = 0.0F;
                }

                this.xyDimensionsList.add(new Vector2(x, y));
            }
        }

    }

    @Override
    public void release() {
        super.release();
        if (this.drawable != null) {
            this.drawable = null;
        }

    }

    /**
     * The rebuilt filter takes effect on the next draw.
     */
    public void setColor1(int color1) {
        this.color1 = color1;
        this.filterColor1 = new PorterDuffColorFilter(color1, PorterDuff.Mode.MULTIPLY);
    }

    public void setColor2(int color2) {
        this.color2 = color2;
        this.filterNonColor2 = new PorterDuffColorFilter(color2, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Only stores the value; the layout changes after makeXYPosition runs.
     */
    public ColorSticker setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public ColorSticker setFillItem(int fillItem) {
        this.fillItem = fillItem;
        return this;
    }

    public ColorSticker setItemSpacingHorizontal(float itemSpacingHorizontal) {
        this.itemSpacingHorizontal = itemSpacingHorizontal;
        return this;
    }

    public ColorSticker setItemSpacingVertical(float itemSpacingVertical) {
        this.itemSpacingVertical = itemSpacingVertical;
        return this;
    }

    /**
     * makeXYPosition overwrites this with the count it computes.
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * Rounds the size, so 120.6 by 80.4 becomes 121 by 80. realBounds is then taken from getWidth
     * and getHeight, so it is empty while hidden and falls back to intrinsic size for a
     * non-positive size. The next drawItems replaces viewWidth and viewHeight with the grid
     * extent.
     */
    public ColorSticker setStickerWidthAndHeight(float width, float height) {
        this.viewWidth = Math.round(width);
        this.viewHeight = Math.round(height);
        this.realBounds = new Rect(0, 0, this.getWidth(), this.getHeight());
        return this;
    }

    /**
     * Only stores the count; call makeXYPosition to rebuild the offsets.
     */
    public ColorSticker setTotalItem(int totalItem) {
        this.totalItem = totalItem;
        return this;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * The given list becomes the one that makeXYPosition clears and refills and that drawItems
     * reads; a null list makes both do nothing.
     */
    public void setXyDimensionsList(List<Vector2> xyDimensionsList) {
        this.xyDimensionsList = xyDimensionsList;
    }

    public void showSticker() {
        this.CURRENT_TYPE = 1;
    }

    /**
     * alpha is on a 0 to 100 scale and is mapped to the drawable's 0 to 255 range with integer
     * division: 50 gives 12750 / 100 = 127.
     */
    @Override
    public ColorSticker setAlpha(int alpha) {
        this.mOpacity = (float) alpha;
        this.drawable.setAlpha(alpha * 255 / 100);
        return this;
    }

    @Override
    public ColorSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.xyDimensionsList = new ArrayList();
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.iconWidth = (float) drawable.getIntrinsicWidth();
        this.iconHeight = (float) drawable.getIntrinsicHeight();
        this.CURRENT_TYPE = 1;
        this.makeXYPosition();
        return this;
    }

    @Override
    public Sticker setDrawable(Drawable drawable, float width, float height) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.viewWidth = (int) width;
        this.viewHeight = (int) height;
        this.xyDimensionsList = new ArrayList();
        this.realBounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.iconWidth = (float) drawable.getIntrinsicWidth();
        this.iconHeight = (float) drawable.getIntrinsicHeight();
        this.CURRENT_TYPE = 1;
        this.makeXYPosition();
        return this;
    }
}
