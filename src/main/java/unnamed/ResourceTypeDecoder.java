package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVGParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Glide decoder from a loaded stream to the type the request asks for. Kind 1, the one the Glide
 * module appends, reads an SVG document into an ImageCallbackTarget.
 */
public final class ResourceTypeDecoder implements ResourceDecoder<InputStream, ImageCallbackTarget> {
    public final int kind;

    public ResourceTypeDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return true;
    }

    @Override
    public Resource<ImageCallbackTarget> decode(InputStream source, int width, int height, Options options) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = source.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        try {
            // The sticker code sizes the document itself, so the target size is not applied here.
            return new SimpleResource<>(new ImageCallbackTarget(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
        } catch (SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
