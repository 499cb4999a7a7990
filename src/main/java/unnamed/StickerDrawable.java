/*
 * A sticker that paints a Drawable inside its Sticker base transform, re-rendering an attached SVG
 * to a PictureDrawable when resized. Size comes from destW and destH when positive, else from the
 * drawable's intrinsic size, and realBounds caches it for draw. draw applies the base matrix, then
 * the stored 3D rotation and flip matrices, then paints through an alpha layer. Those matrices are
 * rebuilt only by draw3DRotation, flipH and flipV, so callers must invoke them after rotation,
 * flip state or size change.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextPaint;

public final class StickerDrawable extends Sticker {

  /**
   * Percentage last passed to setAlpha; alphaPaint holds the 0 to 255 form.
   */
  private float mOpacity = 100f;
  private Drawable drawable;
  /**
   * Set by the constructors and the three-argument setDrawable; setStickerWidthAndHeight and the
   * one-argument setDrawable replace only drawable, so this can then differ from it.
   */
  private Drawable originalDrawable;
  private Rect realBounds;
  private float destW;
  private float destH;
  /**
   * 1 means shown and 2 hidden; getWidth and getHeight return 0 for any value other than 1.
   */
  private int CURRENT_TYPE = 1;
  private int stickerIndex = -1;

  // Rotate X,Y
  private Matrix cameraMatrix = new Matrix();

  //Flip horizontally (on y axis)
  private Matrix flipHMatrix = new Matrix();

  //Flip vertically (on x axis)
  private Matrix flipVMatrix = new Matrix();

  private Camera camera = new Camera();
  Paint alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public StickerDrawable(Drawable drawable) {
    this.drawable = drawable;
    originalDrawable = drawable;
    // destW and destH are still 0 here, so realBounds takes the intrinsic size; CURRENT_TYPE is
    // already 1 from its initializer, which getWidth needs.
    realBounds = new Rect(0, 0, getWidth(), getHeight());
    CURRENT_TYPE = 1;
  }

  /**
   * With an SVG set, it is re-rendered at the new document size, with the colour list when
   * present, and replaces drawable; realBounds then follows the new size, e.g. 300 by 200 gives 0,
   * 0, 300, 200.
   */
  public StickerDrawable setStickerWidthAndHeight(int w, int h) {
    destW = w;
    destH = h;
    if (getSVG() != null) {
      getSVG().setDocumentWidth(destW);
      getSVG().setDocumentHeight(destH);
      Picture picture;
      if (getSVGColorList() != null) {
        picture = getSVG().renderWithColors(getSVGColorList());
      } else {
        picture = getSVG().renderToPicture();
      }
      drawable = new PictureDrawable(picture);
    }
    realBounds = new Rect(0, 0, getWidth(), getHeight());
    return this;
  }

  @Override
  public StickerDrawable setAlpha(int alpha) {
    mOpacity = alpha;
    // Alpha is taken as a percentage 0 to 100 and mapped to 0 to 255, e.g. 50 gives 127. Only
    // the layer paint fades; the drawable stays opaque so the fade is not applied twice.
    alphaPaint.setAlpha((int) (alpha * 2.55F));
    drawable.setAlpha(255);
    return this;
  }

  @Override
  public StickerDrawable setDrawable(Drawable drawable) {
    // The argument must be a PictureDrawable or the cast throws ClassCastException; realBounds and
    // originalDrawable stay as they were.
    this.drawable = (PictureDrawable) drawable;
    return this;
  }

  @Override
  public Sticker setDrawable(Drawable drawable, float width, float height) {
    this.originalDrawable = (PictureDrawable) drawable;
    this.drawable = (PictureDrawable) drawable;
    this.destW = width;
    this.destH = height;
    // Casting to int truncates, so a width of 120.7 gives bounds 120 wide.
    realBounds = new Rect(0, 0, (int) destW, (int) destH);
    return this;
  }

  public StickerDrawable(Drawable drawable, int w, int h) {
    this.originalDrawable = (PictureDrawable) drawable;
    this.drawable = (PictureDrawable) drawable;
    this.destW = w;
    this.destH = h;
    realBounds = new Rect(0, 0, (int) destW, (int) destH);
    CURRENT_TYPE = 1;
  }

  /**
   * saveLayer with alphaPaint draws into an offscreen layer that is composited at the paint's
   * alpha when restored.
   */
  public final void drawWithAlpha(Canvas canvas) {
    if (canvas != null && null != drawable) {
      final int alpha = alphaPaint.getAlpha();
      canvas.saveLayer(null, alphaPaint);
      // Draw the drawable to it
      drawable.draw(canvas);
      // Always call canvas.restore() after saveLayer()
      canvas.restore();
      canvas.restore();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // The recorded count lets the finally unwind every save below, whichever branch ran or threw.
    int saveCount = canvas.getSaveCount();
    try {
      canvas.save();
      canvas.concat(getMatrix());
      drawable.setBounds(realBounds);
      originalDrawable.setBounds(realBounds);
      // cameraMatrix holds whatever draw3DRotation last computed, so changing the rotation without
      // calling it draws with the old matrix.
      if (getXrotate() != 0 || getYrotate() != 0) {
        if (null != cameraMatrix) {
          canvas.concat(cameraMatrix);
        }
      }
      if (isStickerFlipHorizontally()) {
        if (null != flipHMatrix) {
          canvas.concat(flipHMatrix);
        }
      }
      if (isStickerFlipVertically()) {
        if (null != flipVMatrix) {
          canvas.concat(flipVMatrix);
        }
      }
      // Type 2 does not paint the drawable; any unknown type paints like type 1.
      switch (CURRENT_TYPE) {
        case 1:
          drawWithAlpha(canvas);
          break;

        case 2:
          if (null != drawable) {
            canvas.restore();
          }
          break;
        default:
          drawWithAlpha(canvas);
      }
    } catch (Throwable e) {

      // Errors are printed, not rethrown, and the finally still restores the canvas.
      e.printStackTrace();
    } finally {
      canvas.restoreToCount(saveCount);
    }
  }

  @Override
  public Drawable getDrawable() {
    return drawable;
  }

  @Override
  public int getWidth() {
    // Example: destW 0 with intrinsic width 512 gives 512, destW 300 gives 300, and a hidden
    // sticker gives 0.
    if (CURRENT_TYPE == 1) {
      if (destW > 0) {
        return (int) destW;
      }
      return (drawable.getIntrinsicWidth());
    }
    return 0;
  }

  @Override
  public int getHeight() {
    if (CURRENT_TYPE == 1) {
      if (destH > 0) {
        return (int) destH;
      }
      return (drawable.getIntrinsicHeight());
    }
    return 0;
  }

  public void hideSticker() {
    CURRENT_TYPE = 2;
  }

  public void showSticker() {
    CURRENT_TYPE = 1;
    // realBounds is recomputed here because hideSticker leaves it as it was and the size getters
    // report a real size only while the type is 1.
    realBounds = new Rect(0, 0, getWidth(), getHeight());
  }

  // 3d rotate
  public void draw3DRotation() {
    try {
      // Integer division runs before the float conversion, so width 201 gives 100, not 100.5.
      float w2 = getWidth() / 2;
      float h2 = getHeight() / 2;
      if (camera == null) {
        camera = new Camera();
      }
      if (cameraMatrix == null) {
        cameraMatrix = new Matrix();
      }
      if (camera != null && cameraMatrix != null) {
        // Saving and restoring the camera keeps rotations from piling up across calls; the pre-
        // and post-translation put the pivot at the sticker centre, e.g. 200 by 100 pivots at 100,
        // 50.
        camera.save();
        cameraMatrix.reset();

        float mRotateX = getXrotate();
        float mRotateY = getYrotate();

        camera.rotateX(mRotateX);
        camera.rotateY(mRotateY);
        camera.getMatrix(cameraMatrix);
        camera.restore();
        cameraMatrix.preTranslate(-w2, -h2);
        cameraMatrix.postTranslate(w2, h2);
      }
      // The camera is dropped after each use and recreated on the next call.
      camera = null;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public void flipH() {
    try {
      // Here the halves use float division; the camera is not rotated, and after the mirror scale
      // the matrix is shifted left by half the width.
      float w2 = getWidth() / 2.0f;
      float h2 = getHeight() / 2.0f;

      if (camera == null) {
        camera = new Camera();
      }
      if (flipHMatrix == null) {
        flipHMatrix = new Matrix();
      }

      if (camera != null && flipHMatrix != null) {
        camera.save();
        flipHMatrix.reset();

        camera.getMatrix(flipHMatrix);

        camera.restore();

        // The scale pivot is half of w2 and h2, a quarter of the size: 200 by 100 pivots at 50,
        // 25.
        flipHMatrix.preScale(-1.0f, 1.0f, w2 / 2, h2 / 2);
        flipHMatrix.preTranslate(-w2, 0);
      }
      camera = null;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public void flipV() {
    try {
      float w2 = getWidth() / 2.0f;
      float h2 = getHeight() / 2.0f;

      if (camera == null) {
        camera = new Camera();
      }
      if (flipVMatrix == null) {
        flipVMatrix = new Matrix();
      }

      if (camera != null && flipVMatrix != null) {
        camera.save();
        flipVMatrix.reset();

        camera.getMatrix(flipVMatrix);

        camera.restore();

        // Mirrors like flipH but on the y axis, then shifts up by half the height.
        flipVMatrix.preScale(1.0f, -1.0f, w2 / 2, h2 / 2);
        flipVMatrix.preTranslate(0, -h2);
      }
      camera = null;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  public TextPaint getTextPaint() {
    // No text is painted by this sticker, so both text accessors return null.
    return null;
  }

  @Override
  public String getText() {
    return null;
  }

  @Override
  public void release() {
    // drawable and originalDrawable end up null, so draw must not run after release.
    super.release();
    if (drawable != null) {
      drawable = null;
    }
    if (originalDrawable != null) {
      originalDrawable = null;
    }
    if (camera != null) {
      camera = null;
    }
    if (getStickerShadowBitmap() != null) {
      setStickerShadowBitmap(null);
    }
    if (getStickerShadowPaint() != null) {
      setStickerShadowPaint(null);
    }
  }

  public float getOpacity() {
    return mOpacity;
  }

  public Drawable getOriginalDrawable() {
    return originalDrawable;
  }

}
