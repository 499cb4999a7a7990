/*
 * Resource decoder that wraps its input in an android ImageDecoder.Source and passes it, with the
 * requested width, height and options, to ImageBitmapDecoder.decodeSource. sourceType 0 takes a
 * ByteBuffer. Any other value takes an InputStream, which FileBuffers.readToDirectBuffer first
 * reads fully into a direct buffer.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderResourceDecoder implements ResourceDecoder {
    public final int sourceType;
    public final ImageBitmapDecoder imageDecoder;

    public ImageDecoderResourceDecoder(int i) {
        this.sourceType = i;
        // Every case creates an ImageBitmapDecoder, so the value only matters to decode and
        // canDecode.
        switch (i) {
            case 1:
                this.imageDecoder = new ImageBitmapDecoder();
                return;
            default:
                this.imageDecoder = new ImageBitmapDecoder();
                return;
        }
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ImageDecoder.Source source;
        switch (this.sourceType) {
            case 0:
                source = ImageDecoder.createSource((ByteBuffer) obj);
                break;
            default:
                source = ImageDecoder.createSource(FileBuffers.readToDirectBuffer((InputStream) obj));
                break;
        }
        return this.imageDecoder.decodeSource(source, i, i2, options);
    }

    @Override
    public final boolean canDecode(Object obj, Options options) {
        // Accepts any input; a value of the wrong type fails here with ClassCastException, before
        // decode runs.
        switch (this.sourceType) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                return true;
            default:
                InputStream inputStream = (InputStream) obj;
                return true;
        }
    }
}
