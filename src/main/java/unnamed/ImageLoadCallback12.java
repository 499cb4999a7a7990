/*
 * Receives a loaded mockup bitmap for ObMockMainActivity. matches puts the bitmap into mockupView,
 * scales the stored card-space position, size and rotations to the view's current size, and copies
 * the placement into the shared FilterParams default instance. consume only hides progress and
 * reveals the views. Both methods change views directly, so Android requires them to run on the
 * main thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public final class ImageLoadCallback12 implements ImageLoadCallback9 {
    public final ObMockMainActivity activity;
    /**
     * Position, target size and source card size in card coordinates; matches scales them by the
     * ratio of mockupView's size to the card size.
     */
    public final float offsetX, offsetY, layoutWidth, layoutHeight, cardWidth, cardHeight;
    public final int skewX;
    public final int skewY;
    public final int rotation;
    public final int sourceType;

    public ImageLoadCallback12(ObMockMainActivity activity, int blgroup, float offsetX, float offsetY, float layoutWidth, float layoutHeight, float cardWidth, float cardHeight, int skewX, int skewY, int scale, int rotation, int sourceType) {
        this.activity = activity;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.skewX = skewX;
        this.skewY = skewY;
        this.rotation = rotation;
        this.sourceType = sourceType;
    }

    @Override
    public final boolean matches(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        int selectedIndex = ObMockMainActivity.initialState;
        ObMockMainActivity mainActivity = activity;

        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onResourceReady: viewContainer : Width : " + mainActivity.mockupView.getWidth() + " Height : " + mainActivity.mockupView.getHeight());
        mainActivity.mockupView.setImageBitmap(bitmap);

        ImageView mockupView = mainActivity.mockupView;

        // The locals swap names: rotationY holds skewX and is passed to setRotationX, while
        // rotationX holds skewY and is passed to setRotationY.
        int rotationY = skewX, rotationX = skewY;
        int rotation1 = rotation;
        float destW = mockupView.getWidth(), destH = mockupView.getHeight();
        float cardW = cardWidth, cardH = cardHeight;
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "card width: " + cardW + "\theight: " + cardH);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "destW: " + destW + "\t destH: " + destH);

        // Scale factors from card space to view space, kept on the activity. A 1080 px view over a
        // 540 px card gives 2.0.
        mainActivity.pointerStartX = (destW / cardW);
        mainActivity.pointerStartY = (destH / cardH);

        float posX = offsetX;
        float posY = offsetY;

        // These locals hide the fields of the same name. With offsetX 100 and scale 2.0, the view
        // is placed at x = 200.
        float offsetX = (posX * mainActivity.pointerStartX);
        float offsetY = (posY * mainActivity.pointerStartY);

        // The size is truncated to int before scaling and the product is truncated again: 150.7 at
        // scale 1.5 becomes 150 × 1.5 = 225.
        mockupView.getLayoutParams().width = (int) ((int) layoutWidth * mainActivity.pointerStartX);
        mockupView.getLayoutParams().height = (int) ((int) layoutHeight * mainActivity.pointerStartY);

        mockupView.setScaleType(ImageView.ScaleType.FIT_XY);
        mockupView.setRotation(rotation1);
        mockupView.setRotationX(rotationY);
        mockupView.setRotationY(rotationX);

        mockupView.setX(offsetX);
        mockupView.setY(offsetY);

        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "skewX: " + rotationY + " skewY : " + rotationX);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "scaleX: " + mainActivity.pointerStartX + " scaleY : " + mainActivity.pointerStartY);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "posX: " + posX + "\tposY: " + posY);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "offsetX: " + offsetX + "\toffsetY: " + offsetY);
        // Writes the raw position, card size, rotations and scale factors into the shared default
        // FilterParams. endHue and endSaturation are always set to 360.
        FilterParams.getDefaultInstance().vignetteMin = sourceType;
        FilterParams.getDefaultInstance().startHue = rotationY;
        FilterParams.getDefaultInstance().startSaturation = rotationX;
        FilterParams.getDefaultInstance().midHue = rotation1;
        FilterParams.getDefaultInstance().rangeHue = (int) posX;
        FilterParams.getDefaultInstance().rangeSaturation = (int) posY;
        FilterParams.getDefaultInstance().endHue = 360;
        FilterParams.getDefaultInstance().endSaturation = 360;
        FilterParams.getDefaultInstance().hueScale = posX;
        FilterParams.getDefaultInstance().saturationScale = posY;
        FilterParams.getDefaultInstance().brightnessMin = ((int) layoutWidth);
        FilterParams.getDefaultInstance().brightnessMax = (((int) layoutHeight));
        FilterParams.getDefaultInstance().contrastMin = (((int) cardW));
        FilterParams.getDefaultInstance().contrastMax = (((int) cardH));
        FilterParams.getDefaultInstance().blurMin = mainActivity.pointerStartX;
        FilterParams.getDefaultInstance().blurMax = mainActivity.pointerStartY;

        mainActivity.mockupView = mockupView;
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: width : " + FilterParams.getDefaultInstance().brightnessMin);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: height : " + FilterParams.getDefaultInstance().brightnessMax);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: destW : " + destW * mainActivity.pointerStartX);
        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: destH : " + destH * mainActivity.pointerStartY);


        Drawable drawable = mainActivity.mockupView.getDrawable();
        if (drawable != null) {
            // Compares the drawable's aspect ratio with the padded target box by
            // cross-multiplying. For an image of 200×100 in a 100×100 box, 20000 > 10000, so
            // retryCount becomes 0; a taller image gives 1.
            int dw = (int) (layoutWidth - mainActivity.mockupView.getPaddingLeft() - mainActivity.mockupView.getPaddingRight());
            int dh = (int) (layoutHeight - mainActivity.mockupView.getPaddingTop() - mainActivity.mockupView.getPaddingBottom());
            int iw = drawable.getIntrinsicWidth();
            int ih = drawable.getIntrinsicHeight();
            if (iw * dh > dw * ih) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: Orientation : 0" + " left -" + " right");
                AdState.getInstance().retryCount = 0;
            } else {
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "addViewImmediately: Orientation : 1 " + "top -" + " bottom");
                AdState.getInstance().retryCount = 1;
            }
            mainActivity.applyImageScale();
        }

        // On the first call this only flips selectedIndex to 1 and leaves visibility unchanged.
        // Later calls show both views and hide the progress bar.
        if (mainActivity.selectedIndex == 0) {
            mainActivity.selectedIndex = 1;
        } else {
            mainActivity.mockupView.setVisibility(View.VISIBLE);
            mainActivity.backgroundImageView.setVisibility(View.VISIBLE);
            mainActivity.hideProgressBar();
        }
        // Returns false on every path.
        return false;
    }

    /**
     * Shows both views and hides progress no matter what selectedIndex is.
     */
    @Override
    public final void consume(ImageRequest2 target) {
        ObMockMainActivity mainActivity = activity;
        mainActivity.hideProgressBar();
        mainActivity.mockupView.setVisibility(View.VISIBLE);
        mainActivity.backgroundImageView.setVisibility(View.VISIBLE);
    }
}
