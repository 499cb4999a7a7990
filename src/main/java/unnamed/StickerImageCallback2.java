/*
 * Applies a loaded bitmap to a sticker image view and makes that view the editor's current
 * sticker. The three-argument constructor sets mode 1 with colour change on; the four-argument
 * constructor sets mode 0 with the caller's flag. Both modes copy the bitmap, re-apply every
 * stored sticker setting and run the frame sticker's filters when present. Both then post a
 * follow-up task and refresh the editor's layout; mode 1 also resets opacity to 100.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

/**
 * Load Sticker
 */
public final class StickerImageCallback2 implements ImageLoadCallback9 {
    public final StickerEditFragment editor;
    public final CustomImageView imageView;
    public final String url;
    public final boolean colorChange;
    /**
     * Fixed by the constructor; matches sends every value other than 0 to the default branch.
     */
    public final int mode;

    public StickerImageCallback2(StickerEditFragment editor, CustomImageView imageView, String url) {
        mode = 1;
        this.editor = editor;
        this.imageView = imageView;
        this.url = url;
        this.colorChange = true;
    }

    public StickerImageCallback2(StickerEditFragment editor, CustomImageView imageView, String url, boolean colorChange) {
        mode = 0;
        this.editor = editor;
        this.imageView = imageView;
        this.url = url;
        this.colorChange = colorChange;
    }

    /**
     * Always returns false; a failure in either branch is printed and leaves the view with
     * whatever steps had already run.
     */
    @Override
    public boolean matches(Object resource) {
        CustomImageView imageView = this.imageView;
        StickerEditFragment editor = this.editor;
        String url = this.url;
        boolean colorChange = this.colorChange;

        switch (mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) resource;
                try {
                    imageView.setUrl(url);
                    // The view keeps a mutable ARGB_8888 copy, not the loaded bitmap itself.
                    Bitmap stickerImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    imageView.setImage(stickerImage);
                    imageView.adjustSizeToDrawable();
                    imageView.setStickerColorChange(colorChange);
                    // Each setter from here on gets the view's own current value back, so the
                    // stored setting stays the same while the setter's work runs again for the new
                    // image.
                    imageView.setColor(imageView.getColor());
                    imageView.setIsFree(imageView.getIsFree());
                    imageView.setStickerBlurChange(imageView.getStickerBlurChange());
                    // Colour and filter effects of the frame sticker view are applied only when
                    // the editor has one.
                    if (editor.frameStickerView != null) {
                        editor.frameStickerView.applyColorFilter(imageView.getColor(), imageView);
                    }
                    imageView.setStickerBlendFilter(imageView.getStickerBlendFilter());
                    imageView.setStickerFilterName(imageView.getStickerFilterName());
                    imageView.setStickerFilterValue(imageView.getStickerFilterValue());
                    imageView.setStickerBrightnessChange(imageView.getStickerBrightnessChange());
                    imageView.setStickerContrastChange(imageView.getStickerContrastChange());
                    imageView.setStickerExposureChange(imageView.getStickerExposureChange());
                    imageView.setStickerSaturationChange(imageView.getStickerSaturationChange());
                    imageView.setStickerWarmthChange(imageView.getStickerWarmthChange());
                    imageView.setStickerSharpnessChange(imageView.getStickerSharpnessChange());
                    imageView.setStickerHighlightChange(imageView.getStickerHighlightChange());
                    imageView.setStickerVignetteChange(imageView.getStickerVignetteChange());
                    if (editor.frameStickerView != null) {
                        editor.frameStickerView.applyFilters(imageView);
                    }
                    // Posted to the view's message queue, so it runs after this method returns
                    // rather than inline.
                    imageView.post(new DelayedAction(this, 29));

                    // Recorded as the editor's current sticker before the layout is refreshed.
                    editor.customImageView = imageView;
                    editor.refreshLayout();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }

            default: {
                Bitmap bitmap = (Bitmap) resource;
                try {
                    imageView.setUrl(url);
                    // Mode 1 resets opacity to full before the image is set; mode 0 keeps the
                    // view's existing opacity.
                    imageView.setOpacity(100);
                    // Set here and again after setImage, so the flag is in place both before and
                    // after the image change.
                    imageView.setStickerColorChange(colorChange);
                    Bitmap stickerImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    imageView.setImage(stickerImage);
                    imageView.adjustSizeToDrawable();
                    imageView.setStickerColorChange(colorChange);
                    imageView.setColor(imageView.getColor());
                    imageView.setIsFree(imageView.getIsFree());
                    imageView.setStickerBlurChange(imageView.getStickerBlurChange());
                    if (editor.frameStickerView != null) {
                        editor.frameStickerView.applyColorFilter(imageView.getColor(), imageView);
                    }
                    imageView.setStickerBlendFilter(imageView.getStickerBlendFilter());
                    imageView.setStickerFilterName(imageView.getStickerFilterName());
                    imageView.setStickerFilterValue(imageView.getStickerFilterValue());
                    imageView.setStickerBrightnessChange(imageView.getStickerBrightnessChange());
                    imageView.setStickerContrastChange(imageView.getStickerContrastChange());
                    imageView.setStickerExposureChange(imageView.getStickerExposureChange());
                    imageView.setStickerSaturationChange(imageView.getStickerSaturationChange());
                    imageView.setStickerWarmthChange(imageView.getStickerWarmthChange());
                    imageView.setStickerSharpnessChange(imageView.getStickerSharpnessChange());
                    imageView.setStickerHighlightChange(imageView.getStickerHighlightChange());
                    imageView.setStickerVignetteChange(imageView.getStickerVignetteChange());
                    if (editor.frameStickerView != null) {
                        editor.frameStickerView.applyFilters(imageView);
                    }
                    // Deferred the same way as in mode 0, but with a different task.
                    imageView.post(new SwitchRunnable(this, 0));

                    editor.customImageView = imageView;
                    editor.refreshLayout();
                    url.contains("U_Crop_Image_");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return false;
            }
        }
    }

    private void onLoadCleared(ImageRequest2 request) {
    }

    private void onLoadStarted(ImageRequest2 request) {
    }

    @Override
    public void consume(ImageRequest2 request) {

        int mode = this.mode;
    }
}
