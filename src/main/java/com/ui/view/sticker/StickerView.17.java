package com.ui.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import unnamed.Sticker;
import unnamed.DrawableSticker;
import unnamed.StickerEventListener;
import unnamed.StickerUpdateTask;
import unnamed.TextSticker3;

// Edge and center snapping for stickers, adding stickers to the view,
// and mapping view corners through the mapping matrix.
public class StickerView extends FrameLayout {
    public float lastX;
    public float lastY;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float downX;
    public float downY;
    public float moveX;
    public float moveY;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean isDragging2 = false;
    public final ArrayList<Sticker> stickers;
    public final Matrix stickerMatrix;
    public final Matrix mappingMatrix;
    public Bitmap flipBitmap;
    public Paint paint;
    public int currentMode;
    public float startDistance;
    public float startRotation;
    public float midPointX;
    public float midPointY;
    public boolean snapEnabled2;
    public final int snapThreshold;
    public float guideStartX;
    public float guideStartY;
    public float guideEndX;
    public float guideEndY;
    public Boolean bottomHit;
    public float sideYStart;
    public float sideYEnd;
    public float sideXStart;
    public float sideXEnd;
    public Boolean cornerHit;
    public float centerX1;
    public float centerY1;
    public float centerX2;
    public float centerY2;
    public boolean bottomFound;
    public boolean cornerFound;
    public final PorterDuffXfermode clearXfermode;

    // Snaps the current sticker vertically onto a matching edge or center line of another sticker.
    public final void snapVertically(float[] sideXCoords, float[] sideYCoords, Sticker sticker) {
        // A null or empty input leaves nothing to snap to, so every vertical guide value and both
        // corner flags are cleared. sideXCoords is read up to index 15, so it must hold at least
        // 16 values.
        if (currentSticker == null || stickerMatrix == null || sideYCoords == null
                || sideXCoords.length <= 0 || sideYCoords.length <= 0) {
            this.centerX1 = 0;
            this.centerX2 = 0;
            this.centerY1 = 0;
            this.centerY2 = 0;
            this.cornerFound = false;
            this.cornerHit = false;
        } else {
            float[] values = new float[16];
            stickerMatrix.getValues(values);
            float width = values[Matrix.MSCALE_X];
            float c = values[Matrix.MSKEW_X];

            // This is the scale magnitude of the first matrix column, so it holds under rotation.
            // For example, scale 2 rotated 90° gives MSCALE_X 0 and MSKEW_X -2, so d = 2. f below
            // is the same for the second column.
            float d = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(c, 2));
            float height = values[Matrix.MSKEW_Y];
            float e = values[Matrix.MSCALE_Y];

            float f = (float) Math.sqrt(Math.pow(height, 2) + Math.pow(e, 2));

            float tx = getMatrixTranslateX(stickerMatrix);
            float ty = getMatrixTranslateY(stickerMatrix);
            // Odd indices of the interleaved x,y array are y values, so each candidate here is a
            // horizontal line of the other sticker's outline.
            float boundX = sideXCoords[1];
            float boundY = sideXCoords[3];
            float boundX2 = sideXCoords[5];
            float boundY2 = sideXCoords[7];
            float boundX3 = sideXCoords[9];
            float boundY3 = sideXCoords[11];

            float boundY4 = sideXCoords[15];

            // Scaled size of the dragged sticker, used as the offset between its origin and its
            // far edge or center.
            float stickerWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float stickerHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float angle = currentSticker.getCurrentAngle();

            // Candidates are tried in order and only the first match snaps, so reordering these
            // branches changes which line wins when several are in range.
            if (isNearStickerEdgeX(Math.round(boundX), sideYCoords, sticker)) {
                // Zeroed just before the comparison, so the first branch below always applies and
                // the guide span becomes exactly the min and max from the bounds.
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY = minBoundX(sideXCoords, sideYCoords);
                float maxY = maxBoundX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY;
                else if (this.centerX1 > minY) this.centerX1 = minY;
                if (this.centerY1 == 0) this.centerY1 = maxY;
                else if (this.centerY1 < maxY) this.centerY1 = maxY;
                // Both guide ends get the same y, so the drawn guide is a horizontal line at the
                // snap target.
                float snapY = getBoundaryCoordinate(sticker, Math.round(boundX));
                this.centerX2 = snapY;
                this.centerY2 = snapY;
                this.cornerFound = true;
                this.cornerHit = true;
                // The guide is recorded even when snapping is off. Only the matrix move depends on
                // snapEnabled2.
                if (snapEnabled2) {
                    // Snap window is ±snapThreshold around the line. With a threshold of 10 and a
                    // line at 200, ty from 190 to 210 moves to 200.
                    if (ty >= this.centerY2 - snapThreshold && ty <= this.centerY2 + snapThreshold) {
                        // The matrix is rebuilt in this order: reset to the new translation, then
                        // rotate and scale about that same point. The origin therefore stays on
                        // the line while the angle and scale magnitudes are kept.
                        stickerMatrix.setTranslate(tx, this.centerY2);
                        stickerMatrix.postRotate(angle, tx, this.centerY2);
                        stickerMatrix.postScale(d, f, tx, this.centerY2);
                    }
                }
            } else if (isNearStickerEdgeX(Math.round(boundY), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY2 = minBoundX(sideXCoords, sideYCoords);
                float maxY2 = maxBoundX(sideXCoords, sideYCoords);

                if (this.centerX1 == 0) this.centerX1 = minY2;
                else if (this.centerX1 > minY2) this.centerX1 = minY2;

                if (this.centerY1 == 0) this.centerY1 = maxY2;
                else if (this.centerY1 < maxY2) this.centerY1 = maxY2;
                float snapY2 = getBoundaryCoordinate(sticker, Math.round(boundY));
                this.centerX2 = snapY2;
                this.centerY2 = snapY2;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Tests the origin one sticker width away on either side, so whichever side
                    // lines up with the target snaps. The upper case is checked first.
                    if (ty - stickerWidth >= this.centerY2 - snapThreshold && ty - stickerWidth <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + stickerWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + stickerWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + stickerWidth);
                    } else if (ty + stickerWidth >= this.centerY2 - snapThreshold && ty + stickerWidth <= this.centerY2+snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - stickerWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - stickerWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - stickerWidth);
                    }
                }
            } else if (isNearStickerEdgeX(Math.round(boundX2), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY3 = minBoundX(sideXCoords, sideYCoords);
                float maxY3 = maxBoundX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY3;
                else if (this.centerX1 > minY3) this.centerX1 = minY3;

                if (this.centerY1 == 0) this.centerY1 = maxY3;
                else if (this.centerY1 < maxY3) this.centerY1 = maxY3;

                float snapY3 = getBoundaryCoordinate(sticker, Math.round(boundX2));
                this.centerX2 = snapY3;
                this.centerY2 = snapY3;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Same as above, but offset by the scaled height.
                    if (ty - stickerHeight >= this.centerY2 - snapThreshold && ty - stickerHeight <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + stickerHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + stickerHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + stickerHeight);
                    } else if (ty + stickerHeight >= this.centerY2 - snapThreshold && ty + stickerHeight <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - stickerHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - stickerHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - stickerHeight);
                    }
                }
            } else if (isNearStickerEdgeX(Math.round(boundY2), sideYCoords, sticker)) {
            } else if (isNearStickerEdgeX(Math.round(boundY3), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY5 = minBoundX(sideXCoords, sideYCoords);
                float maxY5 = maxBoundX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY5;
                else if (this.centerX1 > minY5) this.centerX1 = minY5;

                if (this.centerY1 == 0) this.centerY1 = maxY5;
                else if (this.centerY1 < maxY5) this.centerY1 = maxY5;
                float snapY5 = getBoundaryCoordinate(sticker, Math.round(boundY3));
                this.centerX2 = snapY5;
                this.centerY2 = snapY5;
                this.cornerFound = true;
                this.cornerHit = true;
                if (snapEnabled2) {
                    // Offsetting by half the size aligns the sticker's middle with the target
                    // line.
                    float halfHeight = stickerHeight / 2;
                    if (ty - halfHeight >= this.centerY2 - snapThreshold && ty - halfHeight <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + halfHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + halfHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + halfHeight);
                    } else if (ty + halfHeight >= this.centerY2 - snapThreshold && ty + halfHeight <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - halfHeight);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - halfHeight);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - halfHeight);
                    }
                }
            } else if (isNearStickerEdgeX(Math.round(boundX3), sideYCoords, sticker)) {
                this.centerX1 = 0;
                this.centerY1 = 0;
                float minY6 = minBoundX(sideXCoords, sideYCoords);
                float maxY6 = maxBoundX(sideXCoords, sideYCoords);
                if (this.centerX1 == 0) this.centerX1 = minY6;
                else if (this.centerX1 > minY6) this.centerX1 = minY6;

                if (this.centerY1 == 0) this.centerY1 = maxY6;
                else if (this.centerY1 < maxY6) this.centerY1 = maxY6;

                float snapY6 = getBoundaryCoordinate(sticker, Math.round(boundX3));
                this.centerX2 = snapY6;
                this.centerY2 = snapY6;
                this.cornerFound = true;
                this.cornerHit = true;

                if (snapEnabled2) {
                    float halfWidth = stickerWidth / 2;
                    if (ty - halfWidth >= this.centerY2 - snapThreshold && ty - halfWidth <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 + halfWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 + halfWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 + halfWidth);
                    } else if (ty + halfWidth >= this.centerY2 - snapThreshold && ty + halfWidth <= this.centerY2 + snapThreshold) {
                        stickerMatrix.setTranslate(tx, this.centerY2 - halfWidth);
                        stickerMatrix.postRotate(angle, tx, this.centerY2 - halfWidth);
                        stickerMatrix.postScale(d, f, tx, this.centerY2 - halfWidth);
                    }
                }
            } else if (isNearStickerEdgeX(Math.round(boundY4), sideYCoords, sticker)) {
            } else if (!cornerFound) {
                this.centerX1 = 0;
                this.centerX2 = 0;
                this.centerY1 = 0;
                this.centerY2 = 0;
                this.cornerHit = false;
            }
        }
    }

    /**
     * Base size is stored before posting, so it is already set when the posted task runs. Mode 5
     * is passed to the task. This path always waits for the next message-loop turn, even when the
     * view is laid out.
     */
    public final void addStickerDeferred(TextSticker3 textSticker, int layerIndex, float xRatio, float yRatio, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerUpdateTask(this, textSticker, layerIndex, xRatio, yRatio, width, height, angle, 5));
    }

    // Snaps the current sticker horizontally onto a matching edge or center line of another sticker.
    public final void snapHorizontally(float[] sideXCoords, float[] sideYCoords, Sticker sticker) {
        // Mirror of snapVertically on the x axis. A null or empty input clears the horizontal
        // guide and both bottom flags. Index 12 is the highest index read.
        if (currentSticker == null || stickerMatrix == null || sideYCoords == null
                || sideXCoords.length <= 0 || sideYCoords.length <= 0) {
            this.sideYStart = 0;
            this.sideXStart = 0;
            this.sideYEnd = 0;
            this.sideXEnd = 0;
            this.bottomFound = false;
            this.bottomHit = false;
        } else {
            float[] values = new float[16];
            stickerMatrix.getValues(values);
            float width = values[Matrix.MSCALE_X];
            float c = values[Matrix.MSKEW_X];

            float d = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(c, 2));
            float height = values[Matrix.MSKEW_Y];
            float e = values[Matrix.MSCALE_Y];

            float f = (float) Math.sqrt(Math.pow(height, 2) + Math.pow(e, 2));

            float tx = getMatrixTranslateX(stickerMatrix);
            float ty = getMatrixTranslateY(stickerMatrix);
            // Even indices of the interleaved x,y array are x values, so each candidate is a
            // vertical line of the other sticker.
            float boundX = sideXCoords[0];
            float boundY = sideXCoords[2];
            float boundX2 = sideXCoords[4];
            float boundY2 = sideXCoords[6];
            float boundX3 = sideXCoords[8];
            float boundY3 = sideXCoords[10];

            float boundY4 = sideXCoords[12];

            float stickerWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float stickerHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float angle = currentSticker.getCurrentAngle();

            if (isXWithinSticker(Math.round(boundX), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX = minBoundY(sideXCoords, sideYCoords);
                float maxX = maxBoundY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX;
                else if (this.sideXStart > minX) this.sideXStart = minX;

                if (this.sideXEnd == 0) this.sideXEnd = maxX;
                else if (this.sideXEnd < maxX) this.sideXEnd = maxX;

                // Both guide ends share this x, giving a vertical guide. Note that the sideY
                // fields hold x positions here.
                float sticker4Y = snapStickerX(sticker, Math.round(boundX));
                this.sideYStart = sticker4Y;
                this.sideYEnd = sticker4Y;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Snaps tx into the line when it is within ±snapThreshold, keeping ty
                    // unchanged.
                    if (tx >= this.sideYEnd - snapThreshold && tx <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY), sideYCoords, sticker)) {

                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX2 = minBoundY(sideXCoords, sideYCoords);
                float maxX2 = maxBoundY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX2;
                else if (this.sideXStart > minX2) this.sideXStart = minX2;

                if (this.sideXEnd == 0) this.sideXEnd = maxX2;
                else if (this.sideXEnd < maxX2) this.sideXEnd = maxX2;

                float sticker5X = snapStickerX(sticker, Math.round(boundY));
                this.sideYStart = sticker5X;
                this.sideYEnd = sticker5X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Tests the origin one scaled width to each side, so either edge can line up
                    // with the target.
                    if (tx - stickerWidth >= this.sideYEnd - snapThreshold && tx - stickerWidth <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd + stickerWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + stickerWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + stickerWidth, ty);
                    } else if (tx + stickerWidth >= this.sideYEnd - snapThreshold && tx + stickerWidth <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd - stickerWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - stickerWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - stickerWidth, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundX2), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX3 = minBoundY(sideXCoords, sideYCoords);
                float maxX3 = maxBoundY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX3;
                else if (this.sideXStart > minX3) this.sideXStart = minX3;

                if (this.sideXEnd == 0) this.sideXEnd = maxX3;
                else if (this.sideXEnd < maxX3) this.sideXEnd = maxX3;

                float sticker6X = snapStickerX(sticker, Math.round(boundX2));
                this.sideYStart = sticker6X;
                this.sideYEnd = sticker6X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    if (tx - stickerHeight >= this.sideYEnd - snapThreshold && tx - stickerHeight <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd + stickerHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + stickerHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + stickerHeight, ty);
                    } else if (tx + stickerHeight >= this.sideYEnd - snapThreshold && tx + stickerHeight <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd - stickerHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - stickerHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - stickerHeight, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY2), sideYCoords, sticker)) {
            } else if (isXWithinSticker(Math.round(boundX3), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX4 = minBoundY(sideXCoords, sideYCoords);
                float maxX4 = maxBoundY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX4;
                else if (this.sideXStart > minX4) this.sideXStart = minX4;

                if (this.sideXEnd == 0) this.sideXEnd = maxX4;
                else if (this.sideXEnd < maxX4) this.sideXEnd = maxX4;

                float sticker8X = snapStickerX(sticker, Math.round(boundX3));
                this.sideYStart = sticker8X;
                this.sideYEnd = sticker8X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    // Half the width puts the sticker's middle on the target line.
                    float halfWidth = stickerWidth / 2;
                    if (tx - halfWidth >= this.sideYEnd - snapThreshold && tx - halfWidth <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd + halfWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + halfWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + halfWidth, ty);
                    } else if (tx + halfWidth >= this.sideYEnd - snapThreshold && tx + halfWidth <= this.sideYEnd +
                            this.snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd - halfWidth, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - halfWidth, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - halfWidth, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY3), sideYCoords, sticker)) {
                this.sideXStart = 0;
                this.sideXEnd = 0;
                float minX5 = minBoundY(sideXCoords, sideYCoords);
                float maxX5 = maxBoundY(sideXCoords, sideYCoords);

                if (this.sideXStart == 0) this.sideXStart = minX5;
                else if (this.sideXStart > minX5) this.sideXStart = minX5;

                if (this.sideXEnd == 0) this.sideXEnd = maxX5;
                else if (this.sideXEnd < maxX5) this.sideXEnd = maxX5;

                float sticker9X = snapStickerX(sticker, Math.round(boundY3));
                this.sideYStart = sticker9X;
                this.sideYEnd = sticker9X;

                this.bottomFound = true;
                this.bottomHit = true;

                if (snapEnabled2) {
                    float halfHeight = stickerHeight / 2;
                    if (tx - halfHeight >= this.sideYEnd - snapThreshold && tx - halfHeight <= sideYEnd + snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd + halfHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd + halfHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd + halfHeight, ty);
                    } else if (tx + halfHeight >= this.sideYEnd - snapThreshold && tx + halfHeight <= this.sideYEnd +
                            this.snapThreshold) {
                        stickerMatrix.setTranslate(this.sideYEnd - halfHeight, ty);
                        stickerMatrix.postRotate(angle, this.sideYEnd - halfHeight, ty);
                        stickerMatrix.postScale(d, f, this.sideYEnd - halfHeight, ty);
                    }
                }

            } else if (isXWithinSticker(Math.round(boundY4), sideYCoords, sticker)) {
            } else if (!bottomFound) {
                this.sideYStart = 0;
                this.sideXStart = 0;
                this.sideYEnd = 0;
                this.sideXEnd = 0;

                this.bottomHit = false;
            }

        }
    }

    // Attaches the sticker right away once the view has been laid out, otherwise after layout.
    public final void addStickerWhenReady(TextSticker3 textSticker, int layerIndex, float xRatio, float yRatio, float width, float height, float scale, double angle) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        // Before layout, getWidth and getHeight are still 0, which would make the scale in
        // attachSticker a division of 0. The call is therefore deferred with mode 4.
        if (isLaidOut()) {
            attachSticker(textSticker, layerIndex, xRatio, yRatio, width, height, angle);
        } else {
            post(new StickerUpdateTask(this, textSticker, layerIndex, xRatio, yRatio, width, height, angle, 4));
        }
    }

    /**
     * Returns 16 floats of mapped corners. When mappingMatrix is null, the result stays all zeros.
     */
    public final float[] mapViewPoints(View view) {
        float[] src = new float[16];
        getViewCorners(view);
        float[] corners = getViewCorners(view);
        if (mappingMatrix != null) {
            mappingMatrix.mapPoints(src, corners);
        }
        return src;
    }

    public final void swapStickerLayers(int fromIndex, int toIndex) {
        // Negative indices are rejected. The swap runs only when toIndex lies inside the list, and
        // layer indices are then renumbered to match the new order.
        if (toIndex <= -1 || fromIndex <= -1 || stickers.size() < fromIndex) return;
        if (stickers.size() > toIndex) {
            Collections.swap(stickers, fromIndex, toIndex);
            invalidate();
            setStickerLayerIndex(true);
        }
    }

    public final void attachSticker(Sticker sticker, int stickerType, float xpos, float ypos, float width, float height, double angle) {
        float actualWidth = getWidth();
        float actualHeight = getHeight();
        getWidth();
        getHeight();

        // Converts from the reference size to this view's size. For example, a 1080-pixel view
        // with a 540 reference gives a scale of 2, and xpos 100 lands at 200.
        float scaleX = actualWidth / width;
        float scaleY = actualHeight / height;

        // Rotation comes first so it turns around the origin before scaling. Translation comes
        // last so the position is in view pixels and is not itself scaled or rotated.
        sticker.getMatrix().postRotate((float) angle);
        sticker.getMatrix().postScale(scaleX, scaleY);
        sticker.getMatrix().postTranslate(xpos * scaleX, ypos * scaleY);
        // The stored position is the first mapped bound point, divided by this view's own scale so
        // it is independent of any zoom applied to the view.
        sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
        sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());

        // The new sticker becomes current before it is added, so snapping and listeners see it as
        // the active one.
        this.currentSticker = sticker;
        sticker.setId(stickerType);
        sticker.setStickerType(sticker.getStickerType());
        sticker.getStickerType();
        // Only drawable stickers go through the visibility update.
        if (sticker instanceof DrawableSticker) {
            setStickerVisibilityNew(sticker);
        }
        stickers.add(sticker);
        stickers.size();
        // The listener is told only after the sticker is in the list.
        StickerEventListener listener = this.stickerListener;
        if (listener != null) {
            listener.onStickerLocked(sticker);
        }
        invalidate();
    }

    // Snaps a y position to the nearest mapped corner of the view and returns it shifted by half the view height.
    public final float snapToViewEdge(float position, View view) {
        mapViewPoints(view);
        float[] mappedPoints = mapViewPoints(view);
        float height = view.getHeight() / 2f;
        float topEdge = mappedPoints[1];
        float rightEdge = mappedPoints[3];
        float bottomEdge = mappedPoints[5];
        float originY = mappedPoints[7];
        // Rounded to whole degrees, so 89.6° counts as 90°.
        int roundedRotation = Math.round(view.getRotation());
        if (roundedRotation == 0 || roundedRotation == -90 ||
                roundedRotation == -180 || roundedRotation == 90 || roundedRotation == 180) {
            position = Math.min(Math.min(Math.round(topEdge), Math.round(rightEdge)),
                    Math.min(Math.round(bottomEdge), Math.round(originY)));
        } else if (position >= Math.round(topEdge) - snapThreshold &&
                position <= Math.round(topEdge) + snapThreshold) {
            position = Math.round(topEdge);
        } else if (position >= Math.round(rightEdge) - snapThreshold &&
                position <= Math.round(rightEdge) + snapThreshold) {
            position = Math.round(rightEdge);
        } else if (position >= Math.round(bottomEdge) - snapThreshold &&
                position <= Math.round(bottomEdge) + snapThreshold) {
            position = Math.round(bottomEdge);
        } else if (position >= Math.round(originY) - snapThreshold &&
                position <= Math.round(originY) + snapThreshold) {
            position = Math.round(originY);
        } else {
            // 0 signals that no corner was near. A real result is always shifted by half the
            // height.
            return 0f;
        }
        return position + height;
    }

}
