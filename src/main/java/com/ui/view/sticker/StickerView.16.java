package com.ui.view.sticker;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import unnamed.AppUtils;
import unnamed.ColorSticker;
import unnamed.ColorStickerPlaceTask;
import unnamed.DrawableSticker;
import unnamed.EditorDefaults;
import unnamed.ImageStickerData;
import unnamed.PictogramSticker;
import unnamed.Sticker;
import unnamed.StickerEditFragment;
import unnamed.StickerPlacementTask3;
import unnamed.StickerUpdateTask;
import unnamed.TextJson2;
import unnamed.TextSticker;
import unnamed.TextSticker3;

public class StickerView extends FrameLayout {

    public Sticker currentSticker;

    public float boundX0;
    public float boundY0;
    public float boundX1;
    public float bottomRightY;

    public float baseWidth2 = 0.0f;
    public float baseHeight2 = 0.0f;

    public boolean isDragging2 = false;

    public StickerEditFragment bitmapLoader;
    public Bitmap backgroundBitmap;

    public final float[] mappedPoints;

    public int brushType;
    public int anchorEdgeX;

    public float maxScale;
    public float snapMaxX;
    public float baseScale;

    public boolean snapEnabled;
    public boolean isBoundsLocked;
    public boolean isConstrainToBounds;
    public boolean isFlipLocked;
    public boolean dragging;
    public boolean isCenterSnapped;
    public boolean isBottomSnapped;
    public boolean flipping;
    public boolean isCenterVerticalSnapped;
    public boolean isCornerSnapped;

    public float insetWidth;
    public float insetHeight;

    public final int defaultWidth;
    public final int filterCount;

    public float cornerX1;
    public float bottomHandle;
    public Boolean hasLeftLine;
    public float baseSpacingY;

    public final void placeColorSticker(final ColorSticker colorSticker, final PictogramSticker pictogramSticker, final int category, float xPos, float yPos, float width, float height, float scale, double angle, boolean isFlipped) {
        // The base size is stored right away. The placement itself is posted, so it runs later on
        // the UI thread, after any pending layout.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask3(this, colorSticker, pictogramSticker, category, xPos, yPos, width, height, scale, angle, isFlipped, 2));
    }

    public final PictogramSticker buildPictogramData(Sticker sticker) {
        PictogramSticker pictogram = new PictogramSticker();
        // The colour sticker is shown before its bounds and size are read, and its real visibility
        // is put back at the end. So a hidden sticker is still measured while shown, and its saved
        // visibility flag stays as it was.
        if (sticker instanceof ColorSticker) {
            ((ColorSticker) sticker).showSticker();
        }
        pictogram.setId(sticker.getId());
        pictogram.setStickerIndex(sticker.getIndex());
        // Coordinates are divided by the view's own scale so the stored position does not depend
        // on the current zoom. For example, a mapped x of 300 at a scale of 1.5 is saved as 200. A
        // scale of 0 would give Infinity or NaN here.
        pictogram.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        pictogram.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        pictogram.setWidth(sticker.getCurrentWidth() / getScaleX());
        pictogram.setHeight(sticker.getCurrentHeight() / getScaleY());
        pictogram.setSourceIconWidth((float) sticker.getDrawable().getIntrinsicWidth());
        pictogram.setSourceIconHeight((float) sticker.getDrawable().getIntrinsicHeight());
        pictogram.setIconImage(sticker.getUrl());
        pictogram.setStickerVisible(sticker.isStickerVisible());
        pictogram.setStickerLock(sticker.isStickerLock());
        boolean isColorSticker = sticker instanceof ColorSticker;
        // Only colour stickers carry an opacity. Every other sticker is saved as fully opaque, at
        // 100.
        pictogram.setOpacity((int) (isColorSticker ? ((ColorSticker) sticker).getOpacity() : 100.0f));
        pictogram.setStickerColorChange(sticker.isStickerColorChange());
        if (isColorSticker) {
            ColorSticker colorSticker = (ColorSticker) sticker;
            pictogram.setColor1(AppUtils.formatColorHex(colorSticker.getColor1()));
            pictogram.setColor2(AppUtils.formatColorHex(colorSticker.getColor2()));
            pictogram.setTotalItem(colorSticker.getTotalItem());
            pictogram.setFillItemCount(colorSticker.getFillItem());
            pictogram.setColumnCount(colorSticker.getColumnCount());
            // Spacing is scaled back like the position and then truncated to an int. For example,
            // 45.9 at a scale of 1.0 is stored as 45.
            pictogram.setHorizontalSpacing((int) (colorSticker.getItemSpacingHorizontal() / getScaleX()));
            pictogram.setVerticalSpacing((int) (colorSticker.getItemSpacingVertical() / getScaleY()));
        }
        pictogram.setReEdited(Boolean.TRUE);
        double angle = sticker.getCurrentAngle();
        // A NaN angle is saved as 0, so the stored angle is always a number.
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        pictogram.setAngle(angle);
        // The nine matrix values stay all zero unless the sticker is a ColorSticker. Code reading
        // the data back has to handle an all-zero matrix.
        float[] values = new float[9];
        if (isColorSticker) {
            ((ColorSticker) sticker).getMatrix().getValues(values);
        }
        pictogram.setValues(values);
        pictogram.toString();
        // This puts back the visibility that showSticker overrode at the top of the method.
        if (isColorSticker) {
            if (sticker.isStickerVisible()) {
                ((ColorSticker) sticker).showSticker();
            } else {
                ((ColorSticker) sticker).hideSticker();
            }
        }
        return pictogram;
    }

    /**
     * This does nothing unless the current sticker is a TextSticker3.
     */
    public final void updateTextMetrics(float offset) {
        float offsetPercent;
        Sticker sticker = this.currentSticker;
        if (sticker != null && (sticker instanceof TextSticker3)) {
            // Angles below -45 or at 135 and above use the offset percent as it stands. All other
            // angles use its complement, 100 minus the percent.
            if (sticker.getCurrentAngle() < -45.0f || this.currentSticker.getCurrentAngle() >= 135.0f) {
                offsetPercent = EditorDefaults.textOffsetPercent;
            } else {
                offsetPercent = 100.0f - EditorDefaults.textOffsetPercent;
            }
            float actualTextWidth = ((TextSticker3) this.currentSticker).getActualTextWidth();
            // Worked example: a text width of 100 at scale 2 gives a totalWidth of 200. With an
            // offset percent of 20, snapMaxX is 40 and maxScale is 160 plus the offset.
            float totalWidth = this.currentSticker.getCurrentScale() * actualTextWidth;
            this.snapMaxX = (totalWidth / 100.0f) * offsetPercent;
            this.maxScale = (totalWidth - this.snapMaxX) + offset;
        }
    }

    // Raises each guide flag (with touch feedback) when a corner or center point of the
    // sticker comes within the threshold of the view's edges, center lines or inset margin.
    public final void updateSnapFlags() {
        // The corner points are read in x,y pairs from indices 0 to 7. Indices 8, 11, 12 and 15
        // give the extra points that are checked against the center lines and the inset margin.
        float x1 = this.mappedPoints[0];
        float y1 = this.mappedPoints[1];
        float x2 = this.mappedPoints[2];
        float x3 = this.mappedPoints[4];
        float y2 = this.mappedPoints[3];
        float y3 = this.mappedPoints[5];
        float x4 = this.mappedPoints[6];
        float y4 = this.mappedPoints[7];
        float x5 = this.mappedPoints[8];
        float y5 = this.mappedPoints[11];
        float x6 = this.mappedPoints[12];
        float y6 = this.mappedPoints[15];
        // All points are rounded to whole pixels before the comparisons. A point counts as near a
        // line when it is within defaultWidth pixels of it, both ends included.
        int threshold = this.defaultWidth;
        if (this.snapEnabled) {
            float centerX = getWidth() / 2.0f;
            float centerY = getHeight() / 2.0f;
            // Unlike the other checks, this flag is cleared only when all four corners are away
            // from the left edge. It is set when any one corner comes within the threshold.
            if ((Math.round(x1) > threshold || Math.round(x1) < -threshold) && ((Math.round(x2) > threshold || Math.round(x2) < -threshold)
                    && (Math.round(x3) > threshold || Math.round(x3) < -threshold) && (Math.round(x4) > threshold || Math.round(x4) < -threshold))) {
                this.isFlipLocked = false;
            } else if (!this.isFlipLocked) {
                this.isFlipLocked = true;
                vibrateOnTouch();
            }
            if (Math.round(y1) <= threshold && Math.round(y1) >= -threshold || Math.round(y2) <= threshold && Math.round(y2) >= -threshold
                    || Math.round(y3) <= threshold && Math.round(y3) >= -threshold || Math.round(y4) <= threshold && Math.round(y4) >= -threshold) {
                if (!this.dragging) {
                    this.dragging = true;
                    vibrateOnTouch();
                }
            } else {
                this.dragging = false;
            }
            // The right and bottom checks compare against getWidth and getHeight, so they depend
            // on the view having been laid out. Before layout these are 0 and the checks match the
            // left and top edges instead.
            if (Math.round(x1) >= getWidth() - threshold && Math.round(x1) <= getWidth() + threshold
                    || Math.round(x2) >= getWidth() - threshold && Math.round(x2) <= getWidth() + threshold
                    || Math.round(x3) >= getWidth() - threshold && Math.round(x3) <= getWidth() + threshold
                    || Math.round(x4) >= getWidth() - threshold && Math.round(x4) <= getWidth() + threshold) {
                if (!this.isCenterSnapped) {
                    this.isCenterSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCenterSnapped = false;
            }
            if (Math.round(y1) >= getHeight() - threshold && Math.round(y1) <= getHeight() + threshold
                    || Math.round(y2) >= getHeight() - threshold && Math.round(y2) <= getHeight() + threshold
                    || Math.round(y3) >= getHeight() - threshold && Math.round(y3) <= getHeight() + threshold
                    || Math.round(y4) >= getHeight() - threshold && Math.round(y4) <= getHeight() + threshold) {
                if (!this.isBottomSnapped) {
                    this.isBottomSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isBottomSnapped = false;
            }
            // The center checks also look at the two extra points at indices 8 and 12 (or 11 and
            // 15 for the vertical line), not just the corners.
            if (Math.round(x5) >= centerX - threshold && Math.round(x5) <= threshold + centerX
                    || Math.round(x6) >= centerX - threshold && Math.round(x6) <= threshold + centerX
                    || Math.round(x1) >= centerX - threshold && Math.round(x1) <= threshold + centerX
                    || Math.round(x2) >= centerX - threshold && Math.round(x2) <= threshold + centerX
                    || Math.round(x3) >= centerX - threshold && Math.round(x3) <= threshold + centerX
                    || Math.round(x4) <= threshold + centerX && Math.round(x4) >= centerX - threshold) {
                if (!this.flipping) {
                    this.flipping = true;
                    vibrateOnTouch();
                }
            } else {
                this.flipping = false;
            }
            if (Math.round(y5) >= centerY - threshold && Math.round(y5) <= centerY + threshold
                    || Math.round(y6) >= centerY - threshold && Math.round(y6) <= centerY + threshold
                    || Math.round(y1) >= centerY - threshold && Math.round(y1) <= centerY + threshold
                    || Math.round(y2) >= centerY - threshold && Math.round(y2) <= centerY + threshold
                    || Math.round(y3) >= centerY - threshold && Math.round(y3) <= centerY + threshold
                    || Math.round(y4) <= centerY + threshold && Math.round(y4) >= centerY - threshold) {
                if (!this.isCenterVerticalSnapped) {
                    this.isCenterVerticalSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCenterVerticalSnapped = false;
            }
        }
        // The margin is the smaller of insetWidth and insetHeight. The same inset is used on all
        // four sides.
        if (this.isConstrainToBounds) {
            float margin = this.insetWidth;
            float insetHeight = this.insetHeight;
            if (margin > insetHeight) {
                margin = insetHeight;
            }
            // These comparisons are strict, so a point exactly at margin ± threshold does not
            // count. The edge and center checks above use inclusive bounds.
            if (Math.round(x1) > margin - threshold && Math.round(x1) < threshold + margin
                    || Math.round(x2) > margin - threshold && Math.round(x2) < threshold + margin
                    || Math.round(x3) > margin - threshold && Math.round(x3) < threshold + margin
                    || Math.round(x4) > margin - threshold && Math.round(x4) < threshold + margin
                    || Math.round(x5) > margin - threshold && Math.round(x5) < threshold + margin
                    || Math.round(x6) > margin - threshold && Math.round(x6) < threshold + margin
                    || Math.round(x1) > getWidth() - margin - threshold && Math.round(x1) < getWidth() - margin + threshold
                    || Math.round(x2) > getWidth() - margin - threshold && Math.round(x2) < getWidth() - margin + threshold
                    || Math.round(x3) > getWidth() - margin - threshold && Math.round(x3) < getWidth() - margin + threshold
                    || Math.round(x4) > getWidth() - margin - threshold && Math.round(x4) < getWidth() - margin + threshold
                    || Math.round(x5) > getWidth() - margin - threshold && Math.round(x5) < getWidth() - margin + threshold
                    || Math.round(x6) > getWidth() - margin - threshold && Math.round(x6) < getWidth() - margin + threshold
                    || Math.round(y1) > margin - threshold && Math.round(y1) < threshold + margin
                    || Math.round(y2) > margin - threshold && Math.round(y2) < threshold + margin
                    || Math.round(y3) > margin - threshold && Math.round(y3) < threshold + margin
                    || Math.round(y4) > margin - threshold && Math.round(y4) < threshold + margin
                    || Math.round(y5) > margin - threshold && Math.round(y5) < threshold + margin
                    || Math.round(y6) > margin - threshold && Math.round(y6) < threshold + margin
                    || Math.round(y1) < getHeight() - margin + threshold && Math.round(y1) > getHeight() - margin - threshold
                    || Math.round(y2) < getHeight() - margin + threshold && Math.round(y2) > getHeight() - margin - threshold
                    || Math.round(y3) < getHeight() - margin + threshold && Math.round(y3) > getHeight() - margin - threshold
                    || Math.round(y4) < getHeight() - margin + threshold && Math.round(y4) > getHeight() - margin - threshold
                    || Math.round(y5) < getHeight() - margin + threshold && Math.round(y5) > getHeight() - margin - threshold
                    || Math.round(y6) < getHeight() - margin + threshold && Math.round(y6) > getHeight() - margin - threshold) {
                if (!this.isCornerSnapped) {
                    this.isCornerSnapped = true;
                    vibrateOnTouch();
                }
            } else {
                this.isCornerSnapped = false;
            }
        }
        // This runs after every flag above has been updated, and only while isBoundsLocked is set.
        if (this.isBoundsLocked) {
            updateTouchedHandles(this.mappedPoints);
        }
    }

    /**
     * This matches placeColorSticker, but it also passes a tiles count to the posted task.
     */
    public final void placeColorStickerAt(int category, ColorSticker colorSticker, PictogramSticker pictogramSticker, float xPos, float yPos, float width, float height, float scale, float tiles, double angle, boolean isFlipped) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new ColorStickerPlaceTask(this, category, colorSticker, pictogramSticker, xPos, yPos, width, height, scale, tiles, angle, isFlipped));
    }

    public final ImageStickerData buildImageStickerData(Sticker sticker) {
        ImageStickerData imageStickerData = new ImageStickerData();
        imageStickerData.setId(sticker.getId());
        // This uses the same unscaling as the pictogram data. Position is taken from the first
        // mapped bound point, which is the top-left before rotation.
        imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        imageStickerData.setWidth(sticker.getCurrentWidth() / getScaleX());
        imageStickerData.setHeight(sticker.getCurrentHeight() / getScaleY());
        boolean z = sticker instanceof DrawableSticker;
        // Opacity comes from DrawableSticker first, then TextSticker, and otherwise defaults to
        // 100.
        int opacity = z ? (int) ((DrawableSticker) sticker).getOpacity() : sticker instanceof TextSticker ? (int) ((TextSticker) sticker).getOpacity() : 100;
        imageStickerData.setOpacity(opacity);
        imageStickerData.setImageStickerImage(sticker.getUrl());
        double angle = sticker.getCurrentAngle();
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        imageStickerData.setAngle(angle);
        imageStickerData.setReEdited(Boolean.TRUE);
        // The matrix values stay all zero for sticker types that are neither DrawableSticker nor
        // TextSticker.
        float[] fArr = new float[9];
        if (z) {
            ((DrawableSticker) sticker).getMatrix().getValues(fArr);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).getMatrix().getValues(fArr);
        }
        imageStickerData.setValues(fArr);
        return imageStickerData;
    }

    // Updates the shared guide flags for the sticker's points against the view's edges and center lines.
    public final void updateEditorFlags() {
        // This uses the same point layout as updateSnapFlags, but the threshold comes from
        // filterCount. The results go into the static EditorDefaults flags, so they are shared by
        // every StickerView.
        float sticker1MappedX1 = this.mappedPoints[0];
        float sticker1MappedY1 = this.mappedPoints[1];
        float sticker1MappedX2 = this.mappedPoints[2];
        float sticker1MappedX3 = this.mappedPoints[4];
        float sticker1MappedY2 = this.mappedPoints[3];
        float sticker1MappedY3 = this.mappedPoints[5];
        float sticker1MappedX4 = this.mappedPoints[6];
        float sticker1MappedY4 = this.mappedPoints[7];
        float sticker2MappedX1 = this.mappedPoints[8];
        float sticker2MappedY1 = this.mappedPoints[11];
        float sticker2MappedX2 = this.mappedPoints[12];
        float sticker2MappedY2 = this.mappedPoints[15];
        float centerX = getWidth() / 2.0f;
        float centerY = getHeight() / 2.0f;

        if (Math.round(sticker1MappedX1) <= this.filterCount && Math.round(sticker1MappedX1) >= -this.filterCount
                || Math.round(sticker1MappedX2) <= this.filterCount && Math.round(sticker1MappedX2) >= -this.filterCount
                || Math.round(sticker1MappedX3) <= this.filterCount && Math.round(sticker1MappedX3) >= -this.filterCount
                || Math.round(sticker1MappedX4) <= this.filterCount && Math.round(sticker1MappedX4) >= -this.filterCount) {
            if (!EditorDefaults.leftGuideShown) {
                EditorDefaults.leftGuideShown = true;
            }
        } else {
            EditorDefaults.leftGuideShown = false;
        }

        if (Math.round(sticker1MappedY1) <= this.filterCount && Math.round(sticker1MappedY1) >= -this.filterCount
                || Math.round(sticker1MappedY2) <= this.filterCount && Math.round(sticker1MappedY2) >= -this.filterCount
                || Math.round(sticker1MappedY3) <= this.filterCount && Math.round(sticker1MappedY3) >= -this.filterCount
                || Math.round(sticker1MappedY4) <= this.filterCount && Math.round(sticker1MappedY4) >= -this.filterCount) {
            if (!EditorDefaults.topGuideShown) {
                EditorDefaults.topGuideShown = true;
            }
        } else {
            EditorDefaults.topGuideShown = false;
        }

        if (Math.round(sticker1MappedX1) >= getWidth() - this.filterCount && Math.round(sticker1MappedX1) <= getWidth() + this.filterCount
                || Math.round(sticker1MappedX2) >= getWidth() - this.filterCount && Math.round(sticker1MappedX2) <= getWidth() + this.filterCount
                || Math.round(sticker1MappedX3) >= getWidth() - this.filterCount && Math.round(sticker1MappedX3) <= getWidth() + this.filterCount
                || Math.round(sticker1MappedX4) >= getWidth() - this.filterCount && Math.round(sticker1MappedX4) <= getWidth() + this.filterCount) {
            if (!EditorDefaults.rightGuideShown) {
                EditorDefaults.rightGuideShown = true;
            }
        } else {
            EditorDefaults.rightGuideShown = false;
        }

        if (Math.round(sticker1MappedY1) >= getHeight() - this.filterCount && Math.round(sticker1MappedY1) <= getHeight() + this.filterCount
                || Math.round(sticker1MappedY2) >= getHeight() - this.filterCount && Math.round(sticker1MappedY2) <= getHeight() + this.filterCount
                || Math.round(sticker1MappedY3) >= getHeight() - this.filterCount && Math.round(sticker1MappedY3) <= getHeight() + this.filterCount
                || Math.round(sticker1MappedY4) >= getHeight() - this.filterCount && Math.round(sticker1MappedY4) <= getHeight() + this.filterCount) {
            if (!EditorDefaults.bottomGuideShown) {
                EditorDefaults.bottomGuideShown = true;
            }
        } else {
            EditorDefaults.bottomGuideShown = false;
        }

        // Only the two extra points are tested against the center lines here. The corners are not
        // tested, which differs from updateSnapFlags.
        if (Math.round(sticker2MappedX1) >= centerX - this.filterCount && Math.round(sticker2MappedX1) <= this.filterCount + centerX
                || Math.round(sticker2MappedX2) >= centerX - this.filterCount && Math.round(sticker2MappedX2) <= centerX + this.filterCount) {
            if (!EditorDefaults.centerXGuideShown) {
                EditorDefaults.centerXGuideShown = true;
            }
        } else {
            EditorDefaults.centerXGuideShown = false;
        }

        if (Math.round(sticker2MappedY1) >= centerY - this.filterCount && Math.round(sticker2MappedY1) <= this.filterCount + centerY
                || Math.round(sticker2MappedY2) >= centerY - this.filterCount && Math.round(sticker2MappedY2) <= centerY + this.filterCount) {
            if (!EditorDefaults.centerYGuideShown) {
                EditorDefaults.centerYGuideShown = true;
            }
        } else {
            EditorDefaults.centerYGuideShown = false;
        }
    }

    /**
     * The scale parameter is not passed to the posted task. Only position, size and angle are.
     */
    public final void placeTextSticker(TextSticker3 textSticker, int category, float xPos, float yPos, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerUpdateTask(this, textSticker, category, xPos, yPos, width, height, angle, 6));
    }

    public final TextJson2 buildTextData(TextSticker3 textSticker) {
        TextJson2 textData = new TextJson2();
        // The data comes from the sticker's own edited text object, and its position is then
        // overwritten with the unscaled mapped position.
        textData = textSticker.getEditedTextSticker();
        textData.setXPos(textSticker.getMappedBoundPoints()[0] / getScaleX());
        textData.setYPos(textSticker.getMappedBoundPoints()[1] / getScaleY());
        textData.setLinkAdded(textSticker.isStickerLinkAdded());
        textData.setLinkJson(buildStickerLink(textSticker));
        return textData;
    }

}
