/*
 * Image-load callback that turns a loaded Drawable into a BackgroundSticker and adds it to the
 * fragment's secondary sticker view. matches takes the drawable, gives the sticker the next value
 * of the fragment's counter as its id in pageData, copies URL and opacity, then either places the
 * sticker fresh or restores it with the saved centre, canvas size, scale and rotation. consume
 * does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class StickerDrawableLoader
    implements ImageLoadCallback9 {
  public final int type;
  public final StickerEditFragment fragment;
  public final ImageStickerData sticker;
  public final float posX;
  public final float posY;
  /**
   * Must contain sticker: its index here selects the pageData entry whose id is set.
   */
  public final ArrayList stickers;
  public final float centerX;
  public final float centerY;
  public final double rotation;

  public StickerDrawableLoader(StickerEditFragment callbacks, float left, float top,
      ArrayList<ImageStickerData> stickerList, ImageStickerData s, float centerX, float centerY,
      double rotation, int type) {
    this.type = type;
    this.fragment = callbacks;
    this.posX = left;
    this.posY = top;
    this.stickers = stickerList;
    this.sticker = s;
    this.centerX = centerX;
    this.centerY = centerY;
    this.rotation = rotation;
  }

  @Override
  public final void consume(ImageRequest2 request) {
  }

  @Override
  public final boolean matches(Object obj) {
    // obj must be a Drawable; a failed cast, an indexOf of -1 or any later error is printed by the
    // catch, possibly after the counter was already raised.
    Drawable drawable = (Drawable) obj;
    ImageStickerData sticker = this.sticker;
    BackgroundSticker backgroundSticker;
    StickerEditFragment callbacks;
    backgroundSticker = null;
    try {
      backgroundSticker = new BackgroundSticker(drawable, posX, posY);
      // Raised before use so each loaded sticker gets a new id: a counter of 4 gives this one id
      // 5.
      this.fragment.stickerCounter++;
      callbacks = this.fragment;
      ArrayList stickers = this.stickers;
      ((ImageStickerData) callbacks.pageData.getImageStickerJson()
          .get(stickers.indexOf(sticker)))
          .setId(callbacks.stickerCounter);
      backgroundSticker.setUrl(sticker.getImageStickerImage());
      backgroundSticker.setAlpha(sticker.getOpacity());
      callbacks = this.fragment;
      // placeSticker runs only for an identity value matrix on a fresh install, or an identity
      // matrix on a sticker not re-edited; every other case calls restoreSticker.
      if (SessionManager.getInstanceG().getFreshAppInstall() == 1) {

        if (StickerEditFragment.isIdentityMatrix(sticker.getValues())) {
          callbacks.secondaryStickerView.placeSticker(backgroundSticker, callbacks.stickerCounter, this.centerX, this.centerY, callbacks.canvasWidth,
              callbacks.canvasHeight, StickerEditFragment.canvasScale, rotation, false);
        } else {
          callbacks.secondaryStickerView.restoreSticker(backgroundSticker, callbacks.stickerCounter, this.centerX, this.centerY, callbacks.canvasWidth,
              callbacks.canvasHeight, StickerEditFragment.canvasScale, rotation, false);
        }
      } else {
        if (StickerEditFragment.isIdentityMatrix(sticker.getValues())) {
          if (sticker.getReEdited()) {
            callbacks.secondaryStickerView.restoreSticker(backgroundSticker, callbacks.stickerCounter, this.centerX, this.centerY, callbacks.canvasWidth,
                callbacks.canvasHeight, StickerEditFragment.canvasScale, rotation, false);
          } else {
            callbacks.secondaryStickerView.placeSticker(backgroundSticker, callbacks.stickerCounter, this.centerX, this.centerY, callbacks.canvasWidth,
                callbacks.canvasHeight, StickerEditFragment.canvasScale, rotation, false);
          }
        } else {
          callbacks.secondaryStickerView.restoreSticker(backgroundSticker, callbacks.stickerCounter, this.centerX, this.centerY, callbacks.canvasWidth,
              callbacks.canvasHeight, StickerEditFragment.canvasScale, rotation, false);
        }
      }
    } catch (Throwable exception) {
      exception.printStackTrace();
    }
    // Returns false on success and on failure alike.
    return false;
  }
}
