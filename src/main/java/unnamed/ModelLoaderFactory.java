/*
 * Picks a Glide data class and rewinder by type: 0 handles ByteBuffer models, 1 wraps any model,
 * and any other value handles ParcelFileDescriptor models.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class ModelLoaderFactory implements RewinderFactory {

    public final int type;

    public ModelLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Class getDataClass() {
        // Type 1 has no data class and throws.
        switch (type) {
            case 0:
                return ByteBuffer.class;
            case 1:
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Rewinder buildFetcher(Object model) {
        // The model must match the data class for the type, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) model;
                return new IntegerHashKey(byteBuffer);
            case 1:
                return new Wrapper(model, 17);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) model;
                return new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }
    }
}
