package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Sizes an animated image while ImageDecoder reads its header: an image larger than the requested
 * width x height is scaled down to fit inside it, keeping its aspect ratio; a smaller one, or a
 * request for the original size (Integer.MIN_VALUE), keeps its own size.
 */
public final class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public HeaderDecodedListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        if (width <= 0 || height <= 0 || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return;
        }
        float scale = Math.min(width / (float) size.getWidth(), height / (float) size.getHeight());
        if (scale < 1.0f) {
            decoder.setTargetSize(Math.round(size.getWidth() * scale), Math.round(size.getHeight() * scale));
        }
    }
}
