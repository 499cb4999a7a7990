package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PaintUtils;
import unnamed.AppUtils;
import unnamed.AssetUtils;
import unnamed.DrawableSticker;
import unnamed.StickerAddTask;
import unnamed.StickerApplyTask;
import unnamed.StickerEditFragment;
import unnamed.StickerEventListener;
import unnamed.StickerIcon;
import unnamed.StickerJson;
import unnamed.StickerLink;
import unnamed.StickerDrawable;
import unnamed.StickerUpdateTask;
import unnamed.Sticker;
import unnamed.TextSticker;
import unnamed.TextSticker3;

public class StickerView extends FrameLayout {

    public float bottomEdgeEnd;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float boundX2;
    public float bottomRightX;
    public float bottomRightY;
    public float bottomLeftY;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean moveBoundsHit = false;
    public StickerEditFragment bitmapLoader;
    public Bitmap backgroundBitmap;
    public final ArrayList<Sticker> stickers;
    public final ArrayList<StickerIcon> icons;
    public final Paint borderPaint2;
    public final Paint clearPaint;
    public final Paint dashedPaint;
    public final Paint dashedHighlightPaint;

    /**
     * Whether masking drawing is turned on.
     */
    public boolean isDrawingEnabled;

    /**
     * Whether the masking brush preview is shown.
     */
    public boolean isBrushShown;
    public BitmapDrawable stickerDrawable;
    public Paint alphaPaint;
    public final int defaultStrokeWidth;
    public final int defaultCornerPadding;
    public final float blurRadius;
    public int baseStrokeWidth;
    public int cornerPadding;
    public float blurRadius2;
    public int maskingPointerColor;

    /**
     * The X center of the masking brush.
     */
    public float brushCenterX;
    /**
     * The Y center of the masking brush.
     */
    public float brushCenterY;
    public int iteratorResetBitmap;

    /**
     * Masking brush type, 1 or 2.
     */
    public int brushType;
    public float bottomEdgeStart;
    public float topEdgeBottom;
    public boolean snappedAlready;
    public boolean isHapticEnabled;
    public final Paint borderPaint;

    /**
     * Distance in pixels within which a point snaps to a sticker edge.
     */
    public final int snapThreshold;
    public final float borderStrokeWidth;
    public final float dashedWidth;
    public final float dashStrokeWidth;
    public final float borderStrokeWidth2;
    public final float cornerStrokeWidth;
    public float rightEdgeLastX;
    public Boolean cornerHit;
    public float centerLineStartX;
    public float centerLineStartY;
    public float oldDist;
    public float midPointX;
    public float midPointY;
    public Boolean hasCenterLine;
    public final Context context;
    public final boolean isFromFragment;

    /**
     * Returns the left-most corner x of the view's mapped rectangle when its rounded rotation is
     * one of 0, ±90, ±180; otherwise the first corner x whose distance from points is within
     * snapThreshold, checked in corner order, else 0.
     */
    public final float snapPointToEdge(float points, View rect) {
        mapViewPoints(rect);
        // The mapped array holds x,y pairs for four corners, so even indices 0, 2, 4 and 6 are the
        // x coordinates only.
        float[] mappedPoints = mapViewPoints(rect);
        float x1;
        float x2;
        float x3;
        float x4;
        float snappedPoint = 0.0F; // Default value in case no edge is close

        x1 = mappedPoints[0];
        x2 = mappedPoints[2];
        x3 = mappedPoints[4];
        x4 = mappedPoints[6];
        // Rotation is rounded to whole degrees before the comparison, so 89.6 counts as 90 but
        // 89.4 does not; -90 is listed while 270 is not.
        float currentRotation = Math.round(rect.getRotation());

        // Check if object is rotated to a multiple of 90 degrees
        if (currentRotation == -0.0 || currentRotation == -90.0 || currentRotation == -180.0 || currentRotation == 90.0 || currentRotation == 180.0) {
            // Axis-aligned: snap to the smallest x of all corners
            float minX = Math.min(Math.round(x1), Math.round(x2));
            // Despite its name, minY is the smaller of the third and fourth corner x values, so
            // snappedPoint is the minimum x over all four corners.
            float minY = Math.min(Math.round(x3), Math.round(x4));

            // In the axis-aligned case points is not consulted at all, so the result is the left
            // edge whatever the distance.
            snappedPoint = Math.min(minX, minY);
        } else {
            // Otherwise snap to the first corner within the threshold
            if (points >= Math.round(x1) - snapThreshold && points <= Math.round(x1) + snapThreshold) {
                snappedPoint = Math.round(x1);
            } else if (points >= Math.round(x2) - snapThreshold && points <= Math.round(x2) + snapThreshold) {
                snappedPoint = Math.round(x2);
            } else if (points >= Math.round(x3) - snapThreshold && points <= Math.round(x3) + snapThreshold) {
                snappedPoint = Math.round(x3);
            } else if (points >= Math.round(x4) - snapThreshold && points <= Math.round(x4) + snapThreshold) {
                snappedPoint = Math.round(x4);
            }
        }

        return snappedPoint;
    }

    /**
     * Fits a raw image into this view keeping its aspect ratio and returns {rawScaleX, rawScaleY,
     * maxTransX, maxTransY, xPos, yPos}. oldProWidth and oldProHeight are also stored in
     * baseWidth2 and baseHeight2 for later tasks.
     */
    public final float[] updateStickerPosition(float x, float y, float rawImageWidth, float rawImageHeight, float oldProWidth, float oldProHeight)
    {
        float newProWidth = 0;
        float newProHeight = 0;
        float rawScaleX = 0;
        float rawScaleY = 0;
        float maxTransX = 0;
        float maxTransY = 0;

        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;

        // Orientation is chosen from the raw image: width below height is portrait, equal is
        // square, otherwise landscape.
        if (rawImageWidth < rawImageHeight)
        {
            Log.i("StickerView", "updateStickerPosition: PORTRAIT ");
            if (getWidth() >= getHeight())
            { // *************** Portrait to landscape or square
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to LAND or SQUARE");
                // Height-fit: a 1000x2000 image in a 1200x800 view gives newProHeight 800 and
                // newProWidth 400, so both scales are 0.4 and maxTransX is 800.
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
            }
            else
            {  // ************** Portrait to Portrait
               Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT ");

                // For portrait into portrait, the image fits to width when it is relatively wider
                // than the old projected area and to height otherwise. A zero oldProHeight makes
                // the right side infinite or NaN, and the comparison then picks the height-fit
                // branch.
                if ((rawImageWidth / rawImageHeight) > (oldProWidth / oldProHeight))
                { Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT S>B");
                    newProWidth = getWidth();
                    // Width-fit: a 1000x2000 image in a 600x1000 view gives newProWidth 600 and
                    // newProHeight 1200, so maxTransY comes out as -200. The result can overflow
                    // the view, so the returned translations may be negative.
                    newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }
                else
                {   Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT B>S");
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
                }
            }
        }
        else if (rawImageWidth == rawImageHeight)
        {   Log.i("StickerView", "updateStickerPosition: ********** SQUARE ");
            if (getWidth() < getHeight())
            { //************* Square to Portrait

                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to PORT ");
                newProWidth = getWidth();
                newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;


            }
            else { // *************** Square to landscape or square
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to LAND or SQUARE ");
                newProHeight = getHeight();
                newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;
            }

        }
        else
        {  // Landscape
            Log.i("StickerView", "updateStickerPosition: LAND ********");
            if (getWidth() <= getHeight()) { // ***** Landscape to Portrait or Square
                Log.i("StickerView", "updateStickerPosition: LAND to Port or Square *********************");
                newProWidth = getWidth();
                newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                rawScaleX = newProWidth / rawImageWidth;
                rawScaleY = newProHeight / rawImageHeight;
                maxTransX = getWidth() - newProWidth;
                maxTransY = getHeight() - newProHeight;

            } else {    // ****** Landscape to Landscape
                Log.i("StickerView", "updateStickerPosition: LAND to LAND ");
                // The mirror of the portrait rule. A landscape image relatively narrower than the
                // old area fits to height, and any other fits to width.
                if ((rawImageWidth / rawImageHeight) < (oldProWidth / oldProHeight)) {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  S>B");
                    newProHeight = getHeight();
                    newProWidth = (newProHeight * rawImageWidth) / rawImageHeight;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }else {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  B>S");
                    newProWidth = getWidth();
                    newProHeight = (newProWidth * rawImageHeight) / rawImageWidth;
                    rawScaleX = newProWidth / rawImageWidth;
                    rawScaleY = newProHeight / rawImageHeight;
                    maxTransX = getWidth() - newProWidth;
                    maxTransY = getHeight() - newProHeight;
                }

            }

        }



                // Because every branch keeps the aspect ratio, rawScaleX and rawScaleY are equal.
                // A point at (100, 50) in raw pixels maps to (40, 20) at scale 0.4.
                float xPos = x * rawScaleX;
                float yPos = y * rawScaleY;

        return new float[]{rawScaleX,rawScaleY,maxTransX,maxTransY,xPos,yPos};
    }

    /**
     * Records the old projected size, then runs the text update through post() so it happens on
     * the UI thread after the current layout pass.
     */
    public final void postTextStickerUpdate(TextSticker3 ts, int width, float rawScaleX, float rawScaleY, float oldProWidth, float oldProHeight, float rawXPos, double rawTextSize, boolean fontIsBold) {
        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;
        post(new StickerUpdateTask(this,ts,width,rawScaleX,rawScaleY,oldProWidth,oldProHeight,rawXPos, rawTextSize, fontIsBold,1));
}

    /**
     * Same snapping rule as snapPointToEdge, applied to the sticker's own mapped bounds and angle.
     * Returns 0 when the sticker has no mapped bounds.
     */
    public final float getSnappedEdge(Sticker s, float points) {

        // The getter is called a second time below, so both calls need to return non-null for this
        // check to hold.
        if (s.getMappedBoundPoints() != null) {
            float[] mappedPoints = s.getMappedBoundPoints();

            float x1 = mappedPoints[0];
            float x2 = mappedPoints[2];
            float x3 = mappedPoints[4];
            float x4 = mappedPoints[6];
            float currentRotation = Math.round(s.getCurrentAngle());

            float snappedPoint = 0.0F; // Default value in case no edge is close

            // Check if object is rotated to a multiple of 90 degrees
            if (currentRotation == -0.0 || currentRotation == -90.0 || currentRotation == -180.0 || currentRotation == 90.0 || currentRotation == 180.0) {
                // Axis-aligned: snap to the smallest x of all corners
                float minX = Math.min(Math.round(x1), Math.round(x2));
                float minY = Math.min(Math.round(x3), Math.round(x4));

                snappedPoint = Math.min(minX, minY);
            } else {
                // Otherwise snap to the first corner within the threshold
                if (points >= Math.round(x1) - snapThreshold && points <= Math.round(x1) + snapThreshold) {
                    snappedPoint = Math.round(x1);
                } else if (points >= Math.round(x2) - snapThreshold && points <= Math.round(x2) + snapThreshold) {
                    snappedPoint = Math.round(x2);
                } else if (points >= Math.round(x3) - snapThreshold && points <= Math.round(x3) + snapThreshold) {
                    snappedPoint = Math.round(x3);
                } else if (points >= Math.round(x4) - snapThreshold && points <= Math.round(x4) + snapThreshold) {
                    snappedPoint = Math.round(x4);
                }
            }

            return snappedPoint;
        }

        return 0.0F; // Return 0.0F if mappedPoints is null
    }

    /**
     * Only StickerDrawable, DrawableSticker and TextSticker3 take a color. Any other sticker type,
     * or null, is ignored without a redraw.
     */
    public final void setStickerColor(int code, Sticker sticker) {

        if (sticker != null && (sticker instanceof StickerDrawable || sticker instanceof DrawableSticker || sticker instanceof TextSticker3)) {

            // -2 means no color
            if (code != -2) {
                sticker.setColor(code);
                // The formatted string is discarded. Only the setColor and filter calls change
                // state.
                String.format("#%06X", 0xFFFFFF & code);

                // MULTIPLY tints the drawable by the color while keeping its alpha and shading.
                // Multiplying by white leaves it unchanged.
                sticker.getDrawable().setColorFilter(new PorterDuffColorFilter(code, PorterDuff.Mode.MULTIPLY));
            } else {
                sticker.setColor(-2);
                sticker.getDrawable().clearColorFilter();
            }

            invalidate();

        }
    }

    public final void postStickerMove(Sticker f, int i, float rawScaleX, float rawScaleY)
    {
        post(new StickerAddTask(this, f, i, rawScaleX, rawScaleY));
    }

    /**
     * Writes the sticker's current size, angle, view size and corner position into its existing
     * StickerLink and returns it. Returns null, unchanged, when the sticker has no link.
     */
    public final StickerLink buildStickerLink(Sticker f) {
        Log.i("StickerView", "getLinkJsonFromSticker: getStickerLink() "+f.getStickerLink());
        StickerLink sl = f.getStickerLink();
        if(sl!=null)
        {
            double sRotation = 0.0;
            float nx = 0;
            float ny = 0;

            float[] mappedBoundPoints = f.getMappedBoundPoints();
            // The minimum x across the four corners and the maximum y are combined, so yPos is the
            // lowest corner in screen coordinates, not the top.
            float top_left_x = Math.min(Math.min(mappedBoundPoints[0], mappedBoundPoints[2]), Math.min(mappedBoundPoints[4], mappedBoundPoints[6]));
            float top_left_y = Math.max(Math.max(mappedBoundPoints[1], mappedBoundPoints[3]), Math.max(mappedBoundPoints[5], mappedBoundPoints[7]));

            if (f instanceof DrawableSticker) {
                // Sizes are divided by this view's own scale to undo any zoom applied to the view.
                // For example, a 300-pixel width at scale 2 is stored as 150.
                nx = ((DrawableSticker) f).getCurrentWidth() / getScaleX();
                ny = ((DrawableSticker) f).getCurrentHeight() / getScaleY();
                sRotation = ((DrawableSticker) f).getCurrentAngle();
            } else if (f instanceof StickerDrawable) {
                nx = ((StickerDrawable) f).getCurrentWidthNEW() / getScaleX();
                ny = ((StickerDrawable) f).getCurrentHeightNEW() / getScaleY();
                sRotation = ((StickerDrawable) f).getCurrentAngle();
            } else if (f instanceof TextSticker) {
                nx = ((TextSticker) f).getCurrentWidth() / getScaleX();
                ny = ((TextSticker) f).getCurrentHeight() / getScaleY();
                sRotation = ((TextSticker) f).getCurrentAngle();
            }else {
                nx = 0;
                ny = 0;
            }
            Log.i("StickerView", "getLinkJsonFromSticker: sticker.getCurrentScale() "+f.getCurrentScale());
            Log.i("StickerView", "getLinkJsonFromSticker: sticker.getTempScale() "+f.getTempScale());
            Log.i("StickerView", "getLinkJsonFromSticker: newWidth "+nx);
            Log.i("StickerView", "getLinkJsonFromSticker: newHeight "+ny);
            Log.i("StickerView", "getLinkJsonFromSticker: getWidth() "+getWidth());
            Log.i("StickerView", "getLinkJsonFromSticker: getHeight() "+getHeight());



            sl.setWidth(nx);
            sl.setHeight(ny);
            // A NaN angle is stored as 0 so the saved link never carries NaN.
            sl.setAngle(!Double.isNaN(sRotation) ? sRotation : 0.0);
            sl.setViewWidth(getWidth());
            sl.setViewHeight(getHeight());
            sl.setxPos(top_left_x);
            sl.setyPos(top_left_y);

        }
       return sl;
    }

    public final void setStickerMaskImage(Sticker s, String url) {
        if (s != null && s instanceof DrawableSticker) {
            Bitmap maskBitmap;
            if (url != null && !url.isEmpty())
                if (url.startsWith("file://")) {
                    maskBitmap = AppUtils.decodeFileBitmap(url);
                } else
                    maskBitmap = AppUtils.decodeAssetBitmap(context, url);
            else
                maskBitmap = null;
            Bitmap newMask = null;

            // A zero intrinsic size would make a zero-sized mask, so masking is skipped in that
            // case.
            if (s.getDrawable().getIntrinsicHeight() != 0 && s.getDrawable().getIntrinsicWidth() != 0 && maskBitmap != null) {
                // The mask is scaled to a square whose side is the drawable's larger dimension, so
                // it covers the whole sticker.
                if (s.getDrawable().getIntrinsicWidth() < s.getDrawable().getIntrinsicHeight())
                    newMask = AssetUtils.resizeBitmap(maskBitmap, s.getDrawable().getIntrinsicHeight(), s.getDrawable().getIntrinsicHeight());
                else
                    newMask = AssetUtils.resizeBitmap(maskBitmap, s.getDrawable().getIntrinsicWidth(), s.getDrawable().getIntrinsicWidth());
            }
            if (newMask != null) {
                // This cast assumes the DrawableSticker currently holds a BitmapDrawable.
                BitmapDrawable stickerDrawable = (BitmapDrawable) ((DrawableSticker) s).getDrawable();
                Bitmap maskedStk = maskBitmap(stickerDrawable.getBitmap(), newMask);


                // The masked bitmap replaces the drawable. The mask effect then supersedes
                // gradient, color and pattern masks, which are reset to their none values.
                s.setDrawable(new BitmapDrawable(getResources(), maskedStk));
                s.setStickerMaskObGradientColor(null);
                s.setStickerMaskColor(-2);
                s.setStickerMaskPattern("");
                s.setStickerMaskEffect(url);


                // The color filter lived on the old drawable, so it is reapplied to the new one,
                // followed by the blend filter.
                setStickerColor(s.getColor(), s);
                applyBlendFilter();

            } else {
                s.getDrawable().clearColorFilter();
            }
            invalidate();
        }
    }

    public final void postStickerTransform(int i, DrawableSticker s, StickerJson js, float rawScaleX, float rawScaleY, float oldProWidth, float oldProHeight, float xPos, float yPos, double textSize, boolean isFlippedHorizontally, boolean isFlippedVertically) {
        baseWidth2 = oldProWidth;
        baseHeight2 = oldProHeight;

        post(new StickerApplyTask(this, i, s, js, rawScaleX, rawScaleY, oldProWidth, oldProHeight, xPos, yPos, textSize, isFlippedHorizontally, isFlippedVertically, 0));
    }

    /**
     * Uses FLAG_IGNORE_GLOBAL_SETTING, so the app-level isHapticEnabled flag is the only switch
     * that applies. Any failure is logged and swallowed so a touch never crashes.
     */
    public final void vibrateOnTouch() {
        if (isHapticEnabled) {
            try {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Indices out of range or negative leave the list untouched. After a swap every sticker's
     * index is rewritten to its list position.
     */
    public final void swapStickers(int oldIndex, int newIndex) {
        if (newIndex > -1 && oldIndex > -1 && stickers.size() > oldIndex && stickers.size() > newIndex) {
            Collections.swap(stickers, oldIndex, newIndex);
            invalidate();

            setStickerLayerIndex(true);

            if (currentSticker != null) {
                if (stickerListener != null) {
                    // The listener is notified through onStickerDuplicated after a reorder, using
                    // the current sticker.
                    stickerListener.onStickerDuplicated(currentSticker);
                }
            }
        }
    }

    /**
     * Restores the saved pre-mask bitmap when one exists. Otherwise it falls back to
     * applyStickerChanges and clears the mask bitmap. The blend filter is reapplied in both cases.
     */
    public void setBeforeMaskingImage(Sticker s) {

        if( s != null &&  s.getBeforeMaskBitmap() != null ) {
            setStickerBitmap(s.getBeforeMaskBitmap(),s);
            s.setMaskBitmap(s.getBeforeMaskBitmap());
        } else {
            applyStickerChanges();
            if( s != null ) {
                s.setMaskBitmap(null);
            }
        }

        applyBlendFilter();
    }

    public void setBlendModeOnCurrentSticker(String stickerBlendFilter) {
        if (currentSticker != null) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty())
            currentSticker.setStickerBlendFilter(stickerBlendFilter);
        }
    }

    /**
     * For TextSticker, the blend is set and the text is resized to redraw. For StickerDrawable,
     * the requested filter is replaced by "Normal", so the branches below always take the clear
     * path.
     */
    public void setBlendModeOnCurrentTextSticker(String stickerBlendFilter) {

        if (currentSticker != null && currentSticker instanceof TextSticker) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty()) {
                currentSticker.setStickerBlendFilter(stickerBlendFilter);
                ((TextSticker)currentSticker).setTextBlend();
                ((TextSticker)currentSticker).resizeText();
                postInvalidate();
            }
        }

        if (currentSticker != null && currentSticker instanceof StickerDrawable) {
            if(stickerBlendFilter!=null && !stickerBlendFilter.isEmpty())
            { setBlendModeOnCurrentSticker("Normal");

                if (currentSticker != null && currentSticker instanceof StickerDrawable) {
                    if (currentSticker.getStickerBlendFilter() != null && !currentSticker.getStickerBlendFilter().isEmpty()) {
                        // BlendMode on Paint exists only from Android Q. Older releases fall back
                        // to a PorterDuffXfermode with the equivalent mode.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (currentSticker.getStickerBlendFilter().equals("Normal")) {
                                PaintUtils.clearBlendMode(((BitmapDrawable) currentSticker.getDrawable()).getPaint());
                            } else {
                                Bitmap sticker = Bitmap.createBitmap(currentSticker.getDrawable().getIntrinsicWidth(), currentSticker.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setBlendMode(parseBlendMode(currentSticker.getStickerBlendFilter()));
                            }
                        } else {
                            if (currentSticker.getStickerBlendFilter().equals("Normal")) {
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(null);
                            } else {
                                ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(parsePorterDuffMode(currentSticker.getStickerBlendFilter())));

                            }
                        }
                    } else {
                        ((BitmapDrawable) currentSticker.getDrawable()).getPaint().setXfermode(null);
                    }
                    if(currentSticker.isShadowEnable()) {
                        updateShadow();
                    }
                }

                if (stickerListener != null) {
                    stickerListener.onStickerDuplicated(currentSticker);
                }
                postInvalidate();

            }
        }
    }

    public void setBlurValuesOnCurrentSticker(int blurValue) {
        if (currentSticker != null) {
            currentSticker.setStickerBlurChange(blurValue);
        }
    }

    /**
     * Selects the first sticker with a matching id. An unknown id leaves currentSticker unchanged.
     */
    public void setCurrentSticker(int Id) {

        if(stickers != null) {

            for (Sticker sticker : stickers) {
                if (sticker.getId() == Id) {
                    currentSticker = sticker;
                    invalidate();
                    break;
                }

            }
        }
    }

    public float currentZoom;
    /**
     * Divides fixed on-screen sizes by zoom so strokes and dashes keep the same visible thickness.
     * At zoom 2, a default stroke of 20 becomes 10. A zoom of 0 yields infinite widths, and
     * Math.round turns those into Integer.MAX_VALUE.
     */
    public void setCurrentZoom(float currentZoom){
        this.currentZoom = currentZoom;
        this.baseStrokeWidth = Math.round(this.defaultStrokeWidth/currentZoom);
        this.cornerPadding = Math.round(this.defaultCornerPadding/currentZoom);

        this.blurRadius2 =(this.blurRadius/ currentZoom);
        borderPaint2.setStrokeWidth(this.borderStrokeWidth / getCurrentZoom());

        // The dash is 15/zoom long with a gap half that length. Both dashed paints share this one
        // pattern.
        float circleRadius = 15 / getCurrentZoom();
        float dashGapHalf = circleRadius / 2;
        float[] dashPattern = {circleRadius, dashGapHalf};
        clearPaint.setStrokeWidth(this.cornerStrokeWidth / getCurrentZoom());
        dashedPaint.setStrokeWidth(this.dashStrokeWidth / getCurrentZoom());
        dashedPaint.setPathEffect(new DashPathEffect(dashPattern, 0));
        borderPaint.setStrokeWidth(this.borderStrokeWidth2 / getCurrentZoom());
        dashedHighlightPaint.setStrokeWidth(this.dashedWidth / getCurrentZoom());
        dashedHighlightPaint.setPathEffect(new DashPathEffect(dashPattern, 0));

        invalidate();
    }
    public void setEditorReference(StickerEditFragment obj) {
        bitmapLoader = obj;
    }

    /**
     * A frame blend of "None" clears the blend, while stickers use "Normal" for the same purpose.
     * A null or empty filter clears the xfermode on every API level.
     */
    public void setFrameStickerBlend(CustomImageView frameImageView) {
        if(frameImageView !=null && frameImageView.getDrawable() != null) {

            if(frameImageView.getStickerBlendFilter() !=null &&  !frameImageView.getStickerBlendFilter().isEmpty()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (frameImageView.getStickerBlendFilter().equals("None"))
                        PaintUtils.clearBlendMode(((BitmapDrawable) frameImageView.getDrawable()).getPaint());
                    else
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setBlendMode(parseBlendMode(frameImageView.getStickerBlendFilter()));


                } else{
                    if (frameImageView.getStickerBlendFilter().equals("None"))
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(null);
                    else
                        ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(new PorterDuffXfermode(parsePorterDuffMode(frameImageView.getStickerBlendFilter())));

                }
            } else {

                ((BitmapDrawable) frameImageView.getDrawable()).getPaint().setXfermode(null);
            }
            frameImageView.invalidate();
        }
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * To store the size of the masking brush
     * @param brushSize mapped linearly onto a stroke width starting at 50
     */
    public void setMaskingBrushSize(int brushSize) {

        // Maps a brush size linearly to a stroke width of 1.5 × size + 50, so 0 gives 50 and 100
        // gives 200. This overwrites the zoom-derived baseStrokeWidth.
        baseStrokeWidth = (int) (brushSize * ((float) 150 / 100) + 50);
        if (isDrawingEnabled) {
            // Updating stroke width when drawing is enabled
            updateStrokeWidths();
            invalidate();
        } else {
            // Just show the brush and set its size
            isBrushShown = true;
            brushCenterX = ((float) getWidth())/2.0f;
            brushCenterY = ((float) getHeight())/2.0f;
            invalidate();
        }
    }

    /**
     * Sets the masking brush type; only 1 and 2 are accepted.
     */
    public void setMaskingBrushType(int erase){
        // Values other than 1 and 2 are ignored and leave brushType unchanged.
        if(erase == 1){
            brushType = 1;
            if(isDrawingEnabled) {
                if(currentSticker!=null)
                    updateStrokeWidths();
            }
        } else if(erase == 2){
            brushType = 2;
            if(isDrawingEnabled) {
                if(currentSticker!=null)
                    updateStrokeWidths();
            }
        }
    }

    /**
     * This will set the live masking pointer color
     * if its hex form is valid.
     */
    public void setMaskingPointerColor(int hexColor){
        String validHex = AppUtils.formatColorHex(hexColor);
        // The pattern only accepts lowercase hex digits, so the color is applied only if
        // formatColorHex produces lowercase.
        Pattern pattern = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})");
        Matcher matcher = pattern.matcher(validHex);
        if(matcher.matches()) {
            maskingPointerColor = hexColor;
            alphaPaint.setColor(hexColor);
            if(isDrawingEnabled)
                invalidate();
        }
    }

    /**
     * With sort true, every sticker is renumbered to its list position. With sort false, only
     * stickers still at -1 get an index.
     */
    public void setStickerLayerIndex(boolean sort) {

        for (int i = 0; i < stickers.size(); i++) {
            if (stickers.get(i).getIndex() == -1 || sort) {
                stickers.get(i).setIndex(i);
            }

        }
    }

    public void setStickerShadowColor(int color) {
        if (currentSticker != null) {
            currentSticker.setStickerShadowColor(color);
            updateShadow();
        }
    }

    public void setStickerShadowEnable(boolean shadowEnable) {

        if (currentSticker != null) {
            currentSticker.setShadowEnable(shadowEnable);
            updateShadow();
            invalidate();
        }
    }

    public void setStickerShadowOpacity(int opacity) {

        if (currentSticker != null) {
            currentSticker.setStickerShadowOpacity(opacity);
            updateShadow();
        }
    }

    /**
     * The opacity argument is not stored. This only rebuilds the shadow when shadows are on.
     */
    public void setStickerShadowOpacityByOriginalOpacity(int opacity) {
        if (currentSticker != null && currentSticker.isShadowEnable()) {
            updateShadow();
        }
    }

    public void setStickerShadowRadius(int radius) {

        if (!isStickerInactive()) {
            if (currentSticker != null) {
                currentSticker.setStickerShadowBlurRadius(radius);
                updateShadow();
            }
        }

    }
}
