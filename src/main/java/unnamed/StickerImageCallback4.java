/*
 * Handles a finished image load for an image sticker by swapping the loaded Drawable into the host
 * fragment's secondaryStickerView. The sticker with the same id is replaced by a TextSticker made
 * from the drawable, given the sticker's image URL and opacity. It is placed at the stored center,
 * size and rotation, using the fragment's canvasScale. Types 0 and 1 add it with addSticker, and
 * every other type uses addStickerOverlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class StickerImageCallback4 implements ImageLoadCallback9 {

    public final ImageStickerData sticker;

    public final StickerEditFragment host;

    /**
     * Center, size and rotation are fixed when the callback is built and reused for the
     * replacement sticker.
     */
    public final float centerX;

    public final float centerY;

    public final float width;

    public final float height;

    public final double rotation;


    public final int type;

    public StickerImageCallback4(StickerEditFragment host, ImageStickerData stickerData, float centerX, float centerY, float width, float height, double rotation, int type) {
        this.type = type;
        this.host = host;
        this.sticker = stickerData;
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }


    @Override
    public final boolean matches(Object resource) {
        // Cases 0 and 1 run the same steps; only the default case differs, using the overlay call.
        switch (type) {
            case 0:
                // The cast sits outside the try, so a resource that is not a Drawable throws out
                // of this method instead of being printed.
                Drawable drawable = (Drawable) resource;
                StickerEditFragment host = this.host;
                ImageStickerData sticker = this.sticker;

                try {
                    // The existing sticker is removed first, so the new one is added in its place
                    // under the same id.
                    host.secondaryStickerView.removeStickerById(sticker.getId());
                    TextSticker imageSticker = new TextSticker(drawable);
                    imageSticker.setUrl(sticker.getImageStickerImage());
                    imageSticker.setAlpha(sticker.getOpacity());
                    host.secondaryStickerView.addSticker(imageSticker, sticker.getId(), centerX, centerY, width, height, StickerEditFragment.canvasScale, rotation, false);
                } catch (Throwable e) {
                    // Any failure while rebuilding is printed and swallowed, leaving the view in
                    // whatever state it had reached.
                    e.printStackTrace();
                }

                // Returns false whether or not the replacement succeeded.
                return false;

            case 1:
                Drawable drawable2 = (Drawable) resource;
                StickerEditFragment host2 = this.host;
                ImageStickerData sticker2 = this.sticker;

                try {
                    host2.secondaryStickerView.removeStickerById(sticker2.getId());
                    TextSticker imageSticker2 = new TextSticker(drawable2);
                    imageSticker2.setUrl(sticker2.getImageStickerImage());
                    imageSticker2.setAlpha(sticker2.getOpacity());
                    host2.secondaryStickerView.addSticker(imageSticker2, sticker2.getId(), centerX, centerY, width, height, StickerEditFragment.canvasScale, rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;

            default:
                Drawable drawable3 = (Drawable) resource;
                StickerEditFragment host3 = this.host;
                ImageStickerData sticker3 = this.sticker;

                try {
                    host3.secondaryStickerView.removeStickerById(sticker3.getId());

                    TextSticker imageSticker3 = new TextSticker(drawable3);
                    imageSticker3.setUrl(sticker3.getImageStickerImage());
                    imageSticker3.setAlpha(sticker3.getOpacity());
                    host3.secondaryStickerView.addStickerOverlay(imageSticker3, sticker3.getId(), centerX, centerY, width, height, StickerEditFragment.canvasScale, rotation, false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
        }
    }

    @Override
    public void consume(ImageRequest2 imageRequest2) {
        switch(this.type) {
        }
    }
}
