/*
 * Places a restored sticker frame and its image inside a StickerView, scaling saved coordinates
 * from their reference sizes to the StickerView's current size. run does nothing unless all four
 * reference sizes are positive and the frame view exists. It then sizes and positions the frame
 * and sets up its CustomImageView. It applies the saved image geometry or schedules a fit, wires
 * listeners, and adds the image to the StickerView's history. The saved image values in
 * StickerJson2 are overwritten with scaled ones, so the task should run once per restore.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.nra.productmarketingmaker.R;
import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.ParentFrameLayout;
import com.ui.view.sticker.StickerView;

import java.util.ArrayList;

public final class StickerRestoreTask implements Runnable {

    public final  StickerView stickerView;
    public final  StickerJson2 stickerJson2;
    public final  float srcX ;
    public final  float srcY ;
    /**
     * Reference size for the saved image geometry, separate from the frame's refWidth and
     * refHeight.
     */
    public final  float imageRefWidth ;
    public final  float imageRefHeight ;
    public final  float refHeight;
    public final  double angle ;
    public final  int placeMode;
    public final  float[] placeValues;
    public final  float srcWidth ;
    public final  float srcHeight;
    public final  View view;
    public final Bitmap bitmap;
    /**
     * Reference width that the saved frame geometry was measured against; the frame's horizontal
     * scale is the StickerView width divided by this.
     */
    public final float refWidth;

    public StickerRestoreTask( final StickerView stickerView, final StickerJson2 stickerJson2, final View view, final Bitmap bitmap, final int index, final float srcX, final float srcY, final float imageRefWidth, final float imageRefHeight, final float refWidth, final float refHeight, final float offset, final double angle, final int placeMode, final float[] placeValues, final float srcWidth, final float srcHeight) {

        this.stickerView = stickerView;
        this.stickerJson2 = stickerJson2;
        this.view = view;
        this.bitmap = bitmap;
        this.srcX = srcX;
        this.srcY = srcY;
        this.imageRefWidth = imageRefWidth;
        this.imageRefHeight = imageRefHeight;
        this.refWidth = refWidth;
        this.refHeight = refHeight;
        this.angle = angle;
        this.placeMode = placeMode;
        this.placeValues = placeValues;
        this.srcWidth = srcWidth;
        this.srcHeight = srcHeight;
    }

    @Override
    public final void run() {
        StickerView stickerView = this.stickerView;
        float refWidth = this.refWidth;
        // Requiring all four reference sizes to be positive also keeps the scale divisions below
        // from dividing by zero.
        if (refWidth > 0.0f) {
            float refHeight = this.refHeight;
            if (refHeight > 0.0f) {
                View v = view;
                if (v != null) {
                    float imageRefWidth = this.imageRefWidth;
                    if (imageRefWidth > 0.0f) {
                        float imageRefHeight = this.imageRefHeight;
                        if (imageRefHeight > 0.0f) {
                            CustomImageView iv = v.findViewById(R.id.customImage);

                            ParentFrameLayout parentView = v.findViewById(R.id.layAddImage);
                            RelativeLayout relativeLayout = v.findViewById(R.id.layEmptyImage);
                            // Shows the image container and hides the empty placeholder only when
                            // both views are found.
                            if (parentView != null && relativeLayout != null) {
                                parentView.setVisibility(View.VISIBLE);
                                relativeLayout.setVisibility(View.GONE);
                            }
                            // Width and height are read when run executes, so before layout they
                            // are 0 and the frame collapses to position -1 with size 2.
                            float x = (float) stickerView.getWidth() / refWidth;
                            float y = (float) stickerView.getHeight() / refHeight;

                            // Example: a StickerView width of 1080 and a refWidth of 540 give x =
                            // 2, so srcX 100 becomes 200 and the view is placed at 199.
                            float finalX = srcX * x, finalY = srcY * y;
                            v.setX(finalX - 1);
                            v.setY(finalY - 1);
                            // Example: srcWidth 150.3 times 2 is 300.6, rounded up to 301. The
                            // frame view becomes 303 wide, one extra pixel on each side to match
                            // the -1 offset.
                            int finalW = (int) Math.ceil(srcWidth * x);
                            int finalH = (int) Math.ceil(srcHeight * y);
                            int fullW = finalW + 2, fullH = finalH + 2;
                            v.getLayoutParams().width = (fullW);
                            v.getLayoutParams().height = (fullH);
                            v.setRotation((float) angle);

                            iv.setXpos(finalX);
                            iv.setYpos(finalY);
                            iv.setStickerWidth(finalW);
                            iv.setStickerHeight(finalH);
                            v.requestLayout();
                            iv.setInteractive(true);
                            iv.setImage(bitmap);
                            // The first-draw size is a quarter of the scaled size, for example
                            // 75.25 for a 301-pixel width.
                            iv.setStickerFirstTimeDrawWidth(finalW / 4.0f);
                            iv.setStickerFirstTimeDrawHeight(finalH / 4.0f);
                            StickerJson2 obj = stickerJson2;
                            // All five saved image values must be present to restore the image's
                            // own geometry; otherwise the image is fit to the view.
                            boolean null_checks_amount =obj != null && obj.getImageXPos() != null && obj.getImageYPos() != null
                                    && obj.getImageWidth() != null && obj.getImageHeight() != null
                                    && obj.getImageAngle() != null;

                            if (null_checks_amount) {
                                iv.setViewWidth(finalW);
                                iv.setViewHeight(finalH);
                                // Saved image geometry is relative to its own reference size.
                                float imageScaleX = (float) stickerView.getWidth() / imageRefWidth;
                                iv.setX((obj.getImageXPos() * (imageScaleX)));
                                float imageScaleY = (float) stickerView.getHeight() / imageRefHeight;
                                iv.setY((obj.getImageYPos() * (imageScaleY)));
                                iv.getLayoutParams().width = (int) (obj.getImageWidth().intValue() * (imageScaleX));
                                iv.getLayoutParams().height = (int) (obj.getImageHeight().intValue() * (imageScaleY));
                                iv.setRotation(obj.getImageAngle());
                                iv.requestLayout();
                                // Writes the scaled values back into stickerJson2, so a second run
                                // would scale them again.
                                obj.setImageXPos((obj.getImageXPos() * (imageScaleX)));
                                obj.setImageYPos((obj.getImageYPos() * (imageScaleY)));
                                obj.setImageWidth((obj.getImageWidth().intValue() * (imageScaleX)));
                                obj.setImageHeight((obj.getImageHeight().intValue() * (imageScaleY)));
                            } else {
                                iv.scheduleFitToView();
                            }

                            iv.setInCurrentFrameStickerArea(false);

                            // Filters and the color filter are applied only after the geometry and
                            // bitmap are set, using the image's own color.
                            stickerView.applyFilters(iv);
                            stickerView.applyColorFilter(iv.getColor(), iv);
                            parentView.setFrameId(iv.getImgId());
                            iv.setOnStickerOperationListener(new StickerOperationHandler( stickerView, iv, 1));
                            parentView.setOnParentVideoFrameLayoutOperationListener(new StickerViewCallback( stickerView, iv, 1));

                            if (relativeLayout != null)
                                relativeLayout.setOnClickListener(new StickerOperationHandler( stickerView, iv, 1));
                            // The image is added to history only when the list exists; the
                            // StickerView is then invalidated so it redraws.
                            ArrayList<CustomImageView> his = stickerView.history;
                            if (his != null)
                                his.add(iv);

                            stickerView.invalidate();
                        }
                    }
                }
            }
        }
    }
}
