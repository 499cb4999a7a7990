/*
 * Image-load callback for the shape crop activity. Mode 0 receives the mask drawable; other modes
 * receive the user's image, which becomes a sticker. Failures are ignored in mode 0; other modes
 * dismiss progress and reset the background. matches returns false in every mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.util.Objects;

public final class ShapeCropResultCallback implements ImageLoadCallback9 {

    public final ObCShapeMainActivity activity;
    public final int mode;

    public ShapeCropResultCallback(ObCShapeMainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void consume(ImageRequest2 error) {
        // Handle image load failure
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                ObCShapeMainActivity activity = this.activity;
                activity.dismissProgressDialog();
                activity.resetBackground();
            }
        }
    }

    @Override
    public boolean matches(Object input) {
        // Handle image load success
        switch (mode) {
            case 0: {
                Drawable drawable = (Drawable) input;
                Objects.toString(drawable);

                ObCShapeMainActivity activity = this.activity;
                // The mask layout and the shape preview are each null-checked on their own, so
                // either can be missing without skipping the other.
                if (activity.maskLayout != null) {
                    activity.maskLayout.setMask(drawable);
                }

                ImageView imageView = activity.transShapeView;
                if (imageView != null) {
                    imageView.setImageDrawable(drawable);
                }

                return false;
            }

            default: {
                Bitmap inputBitmap = (Bitmap) input;
                ObCShapeMainActivity activity = this.activity;
                activity.dismissProgressDialog();

                // The sticker draws from a mutable copy instead of the bitmap it was handed.
                Bitmap bitmap = inputBitmap.copy(inputBitmap.getConfig(), true);
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);

                try {
                    StickerShape sticker = new StickerShape();
                    sticker.alpha = 100f;
                    sticker.drawable = drawable;
                    // Bounds start at the origin with the drawable's intrinsic size, so a 400 by
                    // 300 drawable gets Rect(0, 0, 400, 300).
                    sticker.bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

                    String imagePath = activity.imageUrl;
                    if (imagePath != null && !imagePath.startsWith("file://")) {
                        imagePath = "file://" + imagePath;
                    }

                    sticker.url = imagePath;
                    sticker.alpha = 100;
                    // 255 is the drawable's full opacity.
                    drawable.setAlpha(255);
                    sticker.isLocked = false;

                    ObCShapeStickerView stickerView = activity.stickerView;
                    if (stickerView != null) {
                        // Until the sticker view has been laid out, the add is posted through
                        // DeferredTask3 instead of run now.
                        if (stickerView.isLaidOut()) {
                            stickerView.addSticker(sticker, 1, 1);
                        } else {
                            stickerView.post(new DeferredTask3(stickerView, sticker));
                        }
                    }
                    // Runs after the sticker is added or queued. If an exception is thrown earlier
                    // in the block, it is only printed and this reset is skipped.
                    activity.resetBackground();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        }
    }
}
