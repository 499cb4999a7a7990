package unnamed;

import android.widget.ImageView;

/**
 * The filter tool's screen as the touch handlers see it: holding the preview shows the original
 * image in place of the filtered one (PositionResetTimer mode 0).
 */
public class ImageFilterFragment extends BaseFragment2 {
    public ImageView originalImageView;
    public ImageView filterImageView;
}
