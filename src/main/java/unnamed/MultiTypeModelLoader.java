/*
 * Model loader whose kind picks one of three model types: 0 for byte arrays, 1 for data-URI
 * strings, anything else for files. Each request gets an ObjectKey over the model and a fetcher
 * built with the data passed to the constructor.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public final class MultiTypeModelLoader implements ModelLoader {
    public final Object data;
    public final int kind;

    public MultiTypeModelLoader(Object data, int i) {
        this.kind = i;
        this.data = data;
    }

    @Override // unnamed.ModelLoader
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // For kinds 0 and 1 data must be a DeleteIconEvent or the cast throws ClassCastException;
        // the file case passes data on untyped.
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) model;
                return new LoadData(new ObjectKey(bytes), new BytesFetcher(1, bytes, (DeleteIconEvent) this.data));
            case 1:
                return new LoadData(new ObjectKey(model), new ModelFetcher(0, model.toString(), (DeleteIconEvent) this.data));
            default:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new ModelFetcher(1, file, this.data));
        }
    }

    @Override // unnamed.ModelLoader
    public final boolean isHandled(Object model) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 accept any model of their type, but a model of another type throws
                // ClassCastException instead of returning false.
                byte[] bytes = (byte[]) model;
                return true;
            case 1:
                return model.toString().startsWith("data:image");
            default:
                File file = (File) model;
                return true;
        }
    }
}
