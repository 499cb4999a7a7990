/*
 * Acts as a Glide header reader that always reports the image type as UNKNOWN and reads
 * orientation from EXIF data. The ByteBuffer orientation overload wraps the buffer in a stream and
 * delegates to the stream overload, so both paths share one parsing route.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ImageTypeParser implements ImageHeaderReader {

    @Override
    public ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        // the shared buffer cache is only read here, its value is not used
        AtomicReference bufferCache = FileBuffers.bufferCache;
        return getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool);
    }

    @Override
    public ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {

        androidx.exifinterface.media.ExifInterface imageCompressor = new androidx.exifinterface.media.ExifInterface(inputStream);
        // A missing orientation tag defaults to 1. A stored 0 is mapped to -1, which Glide treats
        // as unknown orientation, so callers never receive 0.
        int orientation = imageCompressor.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, 1);
        if (orientation == 0) {
            orientation = -1;
        }

        return orientation;
    }
}
