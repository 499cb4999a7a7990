package unnamed;

import android.os.CountDownTimer;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The filter tool's screen as the touch handlers see it: holding the preview shows the original
 * image in place of the filtered one (PositionResetTimer mode 0).
 */
public class ImageFilterFragment extends BaseFragment2 {
    public ImageView originalImageView;
    public ImageView filterImageView;
    // The loaded image scaled to the preview size (ScaledBitmapCallback kind 0).
    public Bitmap bitmapTempSave;
    // Runs while the preview is held; TouchHandler starts and cancels it.
    public CountDownTimer countDownTimer;
}
