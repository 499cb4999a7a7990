/*
 * Shows a colour picker over a bitmap as three stacked child views: a small selector, a round
 * preview tinted with the picked colour, and an oval white-stroked border. Touches move all three
 * together through moveViews, which clamps their positions and then calls pickColor to read the
 * bitmap pixel under the selector centre into currentColor and colorHex. onTouchEvent reports
 * picks to colorPickerListener on release, and may report a quick tap outside the border to
 * outsideTouchListener instead. Bitmap size is kept in static fields, so every instance shares it,
 * and onLayout uses it to centre the views. removeAllViews clears the state through reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ColorPickerView extends RelativeLayout {
  /**
   * Static, so these are shared by all instances; -1 means no bitmap size is known. setBitmap
   * writes them and reset sets them back to -1.
   */
  public static int bitmapHeight = -1;
  public static int bitmapWidth = -1;
  public final int selectorSize = 5;
  public final int strokeColor;
  public final int strokeWidth = 5;
  public BorderImageView borderView;
  public Bitmap bitmap = null;
  public Context context;
  public int currentColor;
  public String colorHex = "";
  public float borderRight;
  public float borderBottom;
  public GradientDrawable borderDrawable;
  public int lastTouchX;
  public int lastTouchY;
  /**
   * Position applied by onLayout instead of the bitmap centre; -1 means none.
   */
  public int pendingX = -1;
  public int pendingY = -1;
  public ImageView previewView;
  public ImageView selectorView;
  /**
   * Holds a delta from the previous touch when moveWithTouch is true, and an absolute touch
   * position when it is false.
   */
  public int offsetX;
  public int offsetY;
  public float canvasZoom = 1.0f;
  public int viewWidth;
  public int viewHeight;
  public boolean moveWithTouch = true;
  public int touchDownX;
  public int touchDownY;
  public boolean blockOutsideTouch = false;
  /**
   * In dp; updatePreviewSize may lower it to fit the bitmap's shorter side.
   */
  public int previewSize = 170;
  public EditorCallback colorPickerListener = null;
  public boolean longPressing;
  public OnCompleteListener2 outsideTouchListener = null;

  public ColorPickerView(Activity activity, Bitmap bmp) {
    super(activity, null, -1);
    this.longPressing = false;
    strokeColor = Color.parseColor("#FFFFFF");
    setBitmap(bmp, false);
    context = activity;

    // If the activity is not alive the child views stay null, and the null checks in the other
    // methods turn them into no-ops.
    if (!AssetUtils.isActivityAlive(activity)) {
      return;
    }

    SerialExecutor serialExecutor = AppLocaleManager.serialExecutor;
    int constantsBase = ConstantsBase.DEFAULT;


    setLayoutParams(new LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    previewView = new ImageView(context);
    previewView.setTag("previewImage");

    previewView.setImageDrawable(ColorUtils2.getDrawable(context,
            DrawableIds.ob_canvas_color_picker_ic_circle));
    previewView.setScaleType(ImageView.ScaleType.FIT_XY);

    selectorView = new ImageView(context);
    selectorView.setTag("selectorImage");
    selectorView.setImageResource(DrawableIds.ob_canvas_color_picker_ic_selector);


    selectorView.setScaleType(ImageView.ScaleType.FIT_XY);

    borderView = new BorderImageView(context, null);
    borderView.setTag("borderImage");
    borderView.setScaleType(ImageView.ScaleType.FIT_XY);

    borderDrawable = new GradientDrawable();
    borderDrawable.setShape(GradientDrawable.OVAL);
    borderDrawable.setStroke(strokeWidth, strokeColor);
    borderView.setBackground(borderDrawable);
    borderView.setElevation(10);

    borderView.setOnListener(new DispatchListener(this, 14));

    // Children added later draw above earlier ones, so the border sits over the preview, which
    // sits over the selector.
    addView(selectorView);
    addView(previewView);
    addView(borderView);
    updatePreviewSize();
  }

  /**
   * Returns null instead of a view when the activity is not alive.
   */
  public static ColorPickerView create(Activity activity, Bitmap bitmap) {
    if (AssetUtils.isActivityAlive(activity)) {
      return new ColorPickerView(activity, bitmap);
    }
    return null;
  }


  public void reset() {
    if (selectorView != null) {
      removeView(selectorView);
    }
    if (previewView != null) {
      removeView(previewView);
    }
    if (borderView != null) {
      removeView(borderView);
    }


    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap.isRecycled();
    }

    selectorView = null;
    previewView = null;
    context = null;
    colorPickerListener = null;
    bitmap = null;
    borderDrawable = null;
    // Unlike the 170 dp starting value, reset leaves 285 dp here; 285 is also the divisor in the
    // border size in updatePreviewSize.
    previewSize = 285;

    currentColor = -1;
    colorHex = "";

    bitmapWidth = -1;
    bitmapHeight = -1;
    pendingX = -1;
    pendingY = -1;
  }

  public void pickColor(float x, float y) {
    if (!AssetUtils.isActivityAlive(context)) {
      return;
    }
    if (bitmap == null ||
            bitmap.isRecycled() ||
            bitmap.getWidth() <= 0 ||
            bitmap.getHeight() <= 0) {
      return;
    }

    // Coordinates are clamped to the last valid pixel so getPixel stays in range; for example, on
    // a 400-pixel-wide bitmap x = 400 becomes 399 and x = -3 becomes 0.
    if (x <= 0) {
      x = 0;
    } else if (x >= bitmap.getWidth()) {
      x = bitmap.getWidth() - 1;
    }

    if (y <= 0) {
      y = 0;
    } else if (y >= bitmap.getHeight()) {
      y = bitmap.getHeight() - 1;
    }

    bitmap.getWidth();
    bitmap.getHeight();

    // Callers pass view coordinates, and these are used directly as bitmap pixel coordinates.
    currentColor = bitmap.getPixel((int) x, (int) y);
    // Color.rgb drops the pixel's alpha and sets it to 0xFF.
    int currentIntColor = Color.rgb(Color.red(currentColor), Color.green(currentColor),
            Color.blue(currentColor));
    if (previewView != null) {
      // Pure white is -1, so it takes the else branch, which also multiplies by white.
      if (currentIntColor != -1) {
        previewView.setColorFilter(new PorterDuffColorFilter(currentIntColor, PorterDuff.Mode.MULTIPLY));
      } else {
        previewView.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.MULTIPLY));
      }
    }

    // Because the alpha byte is 0xFF the int is negative and toHexString gives eight digits; a red
    // pixel, for example, gives 0xFFFF0000, then "ffff0000", stored as "#ffff0000".
    String hexValue = Integer.toHexString(currentIntColor);
    if (hexValue == null || hexValue.isEmpty()) {
      hexValue = "#ffffff";
    }

    if (hexValue.startsWith("#")) {
      hexValue = hexValue.substring(1);
    }

    if (hexValue.length() < 6) {
      StringBuilder sb = new StringBuilder(hexValue);
      while (sb.length() < 6) {
        sb.insert(0, "f");
      }
      hexValue = sb.toString();
    }

    if (!hexValue.startsWith("#")) {
      hexValue = "#" + hexValue;
    }
    colorHex = hexValue;
  }

  /**
   * On the first call bitmap is null, so the else branch only stores it; views are centred only
   * when an existing bitmap is replaced and centerViews is true, for example 800x600 gives (400,
   * 300).
   */
  public void setBitmap(Bitmap sourceBitmap, boolean centerViews) {
    if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap = sourceBitmap;
        if (centerViews) {
          float centerX = sourceBitmap.getWidth() / 2.0f;
          float centerY = bitmap.getHeight() / 2.0f;
          moveViews(centerX, centerY, false);
        }
      } else {
        bitmap = sourceBitmap;
      }

      if (bitmap != null && !bitmap.isRecycled()) {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
      }
    }
  }

  public void updatePreviewSize() {
    if (bitmap != null) {
      float densityDpi;
      float bitmapWidth;

      // The shorter side is converted from pixels to dp (px / (dpi/160)), and the preview (170
      // dp, or the size given to setPreviewSize) is capped at it. For example, a 300-pixel short
      // side at 480 dpi gives 100 dp.
      if (bitmap.getWidth() > bitmap.getHeight()) {
        bitmapWidth = bitmap.getHeight();
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
      } else {
        bitmapWidth = bitmap.getWidth();
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
      }

      float dpi = bitmapWidth / (densityDpi / 160.0f);

      if (dpi < previewSize) {
        previewSize = (int) dpi;
      }
    }

    if (previewView == null || selectorView == null || borderView == null) {
      return;
    }

    previewView.getLayoutParams().width = (int) AssetUtils.dpToPx(previewSize);
    previewView.getLayoutParams().height = (int) AssetUtils.dpToPx(previewSize);

    selectorView.getLayoutParams().width = (int) AssetUtils.dpToPx(selectorSize);
    selectorView.getLayoutParams().height = (int) AssetUtils.dpToPx(selectorSize);

    // The border is about 13/285 of the preview smaller, minus 1 dp; for the 170 dp default that
    // is 170 - 7.75 - 1 = 161.25 dp before conversion to pixels.
    borderView.getLayoutParams().width = (int) AssetUtils.dpToPx((previewSize -
            (previewSize * 13 / 285.0f) - 1.0f));
    borderView.getLayoutParams().height = (int) AssetUtils.dpToPx((previewSize -
            (previewSize * 13 / 285.0f) - 1.0f));

    previewView.requestLayout();
    selectorView.requestLayout();
    borderView.requestLayout();
  }

  /**
   * With isRelativeMove, (x, y) is a delta added to each view's position; otherwise it is an
   * absolute point that all three views are centred on.
   */
  public void moveViews(float x, float y, boolean isRelativeMove) {
    if (selectorView == null || borderView == null || previewView == null) {
      return;
    }

    if (isRelativeMove) {
      float newX = selectorView.getX() + x;
      float newY = selectorView.getY() + y;

      // Each view is clamped so its centre stays within 0..viewWidth and 0..viewHeight; these are
      // 0 until onLayout has run once.
      if (newX < -(selectorView.getWidth() / 2.0f)) {
        newX = -(selectorView.getWidth() / 2.0f);
      } else {
        newX = Math.min(newX, (viewWidth - (selectorView.getWidth() / 2.0f)));
      }

      // The y limits test newY, in the same way as the x clamp.
      if (newY < -(selectorView.getHeight() / 2.0f)) {
        newY = -(selectorView.getHeight() / 2.0f);
      } else if ((newY + (selectorView.getHeight() / 2.0f) > viewHeight)) {
        newY = viewHeight - (selectorView.getHeight() / 2.0f);
      }

      selectorView.setX(newX);
      selectorView.setY(newY);

      newX = previewView.getX() + x;
      newY = previewView.getY() + y;

      if (newX < -(previewView.getWidth() / 2.0f)) {
        newX = -(previewView.getWidth() / 2.0f);
      } else {
        newX = Math.min(newX, (viewWidth - (previewView.getWidth() / 2.0f)));
      }

      if (newY < -(previewView.getHeight() / 2.0f)) {
        newY = -(previewView.getHeight() / 2.0f);
      } else if ((newY + (previewView.getHeight() / 2.0f) > viewHeight)) {
        newY = viewHeight - (previewView.getHeight() / 2.0f);
      }

      previewView.setX(newX);
      previewView.setY(newY);

      newX = borderView.getX() + x;
      newY = borderView.getY() + y;

      if (newX < -(borderView.getWidth() / 2.0f)) {
        newX = -(borderView.getWidth() / 2.0f);
      } else {
        newX = Math.min(newX, (viewWidth - (borderView.getWidth() / 2.0f)));
      }

      if (newY < -(borderView.getHeight() / 2.0f)) {
        newY = -(borderView.getHeight() / 2.0f);
      } else if ((newY + (borderView.getHeight() / 2.0f) > viewHeight)) {
        newY = viewHeight - (borderView.getHeight() / 2.0f);
      }

      borderView.setX(newX);
      borderView.setY(newY);

      // The colour is taken at the selector centre after clamping, not at the raw touch point.
      x = selectorView.getX() + (selectorView.getWidth() / 2.0f);
      y = selectorView.getY() + (selectorView.getHeight() / 2.0f);

      pickColor(x, y);
    } else {
      selectorView.setX(x - (selectorView.getWidth() / 2.0f));
      selectorView.setY(y - (selectorView.getHeight() / 2.0f));
      previewView.setX(x - (previewView.getWidth() / 2.0f));
      previewView.setY(y - (previewView.getHeight() / 2.0f));
      borderView.setX(x - (borderView.getWidth() / 2.0f));
      borderView.setY(y - (borderView.getHeight() / 2.0f));
      pickColor(x, y);
    }
  }

  public float getCanvasCurrentZoom() {
    return canvasZoom;
  }

  public int getCurrentColor() {
    return currentColor;
  }

  public int getPreviewHeightWidth() {
    return previewSize;
  }

  public int getSelectorSize() {
    return selectorSize;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Views are re-placed on every layout pass, either at the pending point or at the bitmap
    // centre, for example (400, 300) for an 800x600 bitmap.
    if (pendingX >= 0 && pendingY > 0) {
      moveViews(pendingX, pendingY, false);
    } else if (bitmapWidth > 0 && bitmapHeight > 0) {
      pendingX = -1;
      pendingY = -1;
      moveViews(bitmapWidth / 2.0f, bitmapHeight / 2.0f, false);
    }

    // The size is read after moveViews, so it is used by the next relative move.
    viewHeight = getHeight();
    viewWidth = getWidth();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) {
      return false;
    }
    if (!AssetUtils.isActivityAlive(context)
            || borderView == null
            || previewView == null
            || selectorView == null) {
      return false;
    }
    // long tap and small touch down event detection
    int currentX = (int) event.getX();
    int currentY = (int) event.getY();
    long timeDiff = event.getEventTime() - event.getDownTime();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // longPressing lets ACTION_MOVE send onReset only once per gesture.
        longPressing = true;
        touchDownX = currentX;
        touchDownY = currentY;
        lastTouchX = currentX;
        lastTouchY = currentY;
        // Border bounds are recorded here so ACTION_UP can hit-test the tap against them.
        borderRight = borderView.getX() + borderView.getWidth();
        borderBottom = borderView.getY() + borderView.getHeight();
        if (outsideTouchListener == null) {
          if (moveWithTouch) {
            // touchDownX was just set to currentX, so in move-with-touch mode this is a zero
            // relative move that only picks the colour at the selector again.
            offsetX = currentX - touchDownX;
            offsetY = currentY - touchDownY;
          } else {
            offsetX = currentX;
            offsetY = currentY;
          }
          moveViews(offsetX, offsetY, moveWithTouch);
          if (colorPickerListener != null) {
            colorPickerListener.onDismiss();
          }
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // onReset fires on the first move that comes more than 100 ms after the down event.
        if (colorPickerListener != null && longPressing && timeDiff > 100) {
          colorPickerListener.onReset();
          longPressing = false;
        }
        // Moves only when both coordinates change. Setting lastTouch to -1 means later moves are
        // then skipped only if a coordinate is exactly -1.
        if (lastTouchX != currentX && lastTouchY != currentY) {
          lastTouchX = -1;
          lastTouchY = -1;

          if (moveWithTouch) {
            // Deltas are incremental; for example, a down at (100, 200) and a move to (110, 205)
            // shifts by (10, 5), and touchDown then becomes (110, 205) for the next event.
            offsetX = currentX - touchDownX;
            offsetY = currentY - touchDownY;
          } else {
            offsetX = currentX;
            offsetY = currentY;
          }
          moveViews(offsetX, offsetY, moveWithTouch);

          touchDownX = currentX;
          touchDownY = currentY;
        }
        break;
      case MotionEvent.ACTION_UP:
        boolean isOutsideTouch = false;
        // check outside color picker area
        if (outsideTouchListener != null && timeDiff < 100) {
          if (currentX < borderView.getX()) {
            isOutsideTouch = true;
          } else if (currentY >= borderView.getY()) {
            if (currentX > borderRight ||
                    currentY > borderBottom ||
                    blockOutsideTouch) {
              isOutsideTouch = true;
            }
          } else {
            isOutsideTouch = true;
          }

          if (isOutsideTouch) {
            outsideTouchListener.onOutsideTouch();
          } else {
            if (moveWithTouch) {
              offsetX = currentX - touchDownX;
              offsetY = currentY - touchDownY;
            } else {
              offsetX = currentX;
              offsetY = currentY;
            }
            moveViews(offsetX, offsetY, moveWithTouch);
            if (colorPickerListener != null) {
              colorPickerListener.onCanvasColorPicked(currentColor, colorHex);
            }
          }
        } else {
          // Slow releases, or having no outside listener, always count as a pick.
          if (moveWithTouch) {
            offsetX = currentX - touchDownX;
            offsetY = currentY - touchDownY;
          } else {
            offsetX = currentX;
            offsetY = currentY;
          }
          moveViews(offsetX, offsetY, moveWithTouch);
          if (colorPickerListener != null) {
            colorPickerListener.onCanvasColorPicked(currentColor, colorHex);
          }
        }
        super.performClick();
        break;
    }
    return true;
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  public void removeAllViews() {
    super.removeAllViews();
    // After reset the child views are null, so onTouchEvent returns false and moveViews does
    // nothing.
    reset();
  }

  public void setBorderDrawableColor(int color) {
    // -1 (white) is ignored and leaves the existing filter in place.
    if (color != -1 && borderView != null) {
      borderView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }
  }

  public void setCanvasCurrentZoomScale(float zoomScale) {
    canvasZoom = zoomScale;

    if (borderDrawable != null && borderView != null) {
      // The stroke and selector are scaled by the inverse of the canvas zoom; at zoom 2 the 5 px
      // stroke becomes (int) 2.5 = 2 and the selector scale becomes 0.5.
      borderDrawable.setStroke((int) (strokeWidth / canvasZoom), strokeColor);
      borderView.setBackground(borderDrawable);
    }

    if (selectorView != null) {
      selectorView.setScaleX(1.0f / canvasZoom);
      selectorView.setScaleY(1.0f / canvasZoom);
    }
  }

  public void setOnColorPickerListener(EditorCallback listener) {
    colorPickerListener = listener;
  }


  public void setOnOutSideTouchListener(OnCompleteListener2 outsideTouchListener) {
    this.outsideTouchListener = outsideTouchListener;
  }

  public void setOnViewTouchMove(boolean enable) {
    moveWithTouch = enable;
  }

  public void setPreviewDrawable(Drawable drawable) {
    if (drawable != null && previewView != null) {
      previewView.setImageDrawable(drawable);

      // The views are re-centred on the bitmap after the drawable changes.
      if (bitmapWidth > 0 && bitmapHeight > 0) {
        moveViews(bitmapWidth / 2.0f, bitmapHeight / 2.0f, false);
      }
    }
  }

  public void setPreviewSize(int size) {
    if (size > 0) {
      // The size is set first and then capped again by updatePreviewSize to the bitmap's shorter
      // side in dp.
      previewSize = size;
      updatePreviewSize();
    }
  }

  public void setSelectorDrawable(int resId) {
    if (selectorView != null) {
      selectorView.setImageResource(resId);

      if (bitmapWidth > 0 && bitmapHeight > 0) {
        moveViews(bitmapWidth / 2.0f, bitmapHeight / 2.0f, false);
      }
    }
  }

  public void setSelectorDrawableColor(int color) {
    if (color != -1 && selectorView != null) {
      selectorView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
    }
  }

  public void setSelectorSize(float size) {
    if (selectorView != null) {
      // This sets the same scale properties as setCanvasCurrentZoomScale, so whichever of the two
      // is called later wins.
      selectorView.setScaleX(size);
      selectorView.setScaleY(size);
    }
  }
}
