/*
 * Reacts to a loaded image by replacing the logo sticker in a StickerEditFragment with the
 * drawable under the stored key. Both kind values do the same work. matches returns false after
 * the replacement, and consume does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class StickerLoadCallback2 implements ImageLoadCallback9 {

  public final StickerEditFragment owner;
  public final Sticker target;
  public final int kind;
  public final String key;

  public StickerLoadCallback2(StickerEditFragment fragment, Sticker sticker, String key, int kind) {
    this.kind = kind;
    this.owner = fragment;
    this.target = sticker;
    this.key = key;
  }

  /**
   * The resource is cast to Drawable, so any other result type throws a ClassCastException.
   */
  @Override
  public final boolean matches(Object resource) {
    switch (kind) {

      case 0: {
        Drawable drawable = (Drawable) resource;
        StickerEditFragment fragment = this.owner;
        Sticker sticker = this.target;
        StickerEditFragment.replaceLogoSticker(fragment, drawable, sticker, this.key);
        return false;
      }
      default: {
        Drawable drawable = (Drawable) resource;
        StickerEditFragment fragment = this.owner;
        Sticker sticker = this.target;
        StickerEditFragment.replaceLogoSticker(fragment, drawable, sticker, this.key);
        return false;
      }
    }
  }

  @Override
  public final void consume(ImageRequest2 request) {
    switch (kind) {

      case 0: {
        return;
      }
      default:
        return;
    }
  }
}
