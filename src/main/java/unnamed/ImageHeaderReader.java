/*
 * Contract for reading an image's type and EXIF-style orientation from either a ByteBuffer or an
 * InputStream; orientation reads take an ArrayPool for scratch buffers, and every method may throw
 * IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {
    ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) throws IOException;

    ImageHeaderParser.ImageType getType(InputStream inputStream) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;

    int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;
}
