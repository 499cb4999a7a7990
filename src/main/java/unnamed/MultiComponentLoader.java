package unnamed;

import com.bumptech.glide.load.Options;

import java.util.List;

/**
 * Several loaders registered for the same model and data class, asked in registration order: the
 * first one that handles the model and gives load data serves the request.
 */
public final class MultiComponentLoader implements ModelLoader {
    public final int kind;
    public final List<ModelLoader> loaders;
    public final ListPool pool;

    public MultiComponentLoader(int kind, List<ModelLoader> loaders, ListPool pool) {
        this.kind = kind;
        this.loaders = loaders;
        this.pool = pool;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        for (ModelLoader loader : loaders) {
            if (loader.isHandled(model)) {
                LoadData data = loader.buildLoadData(model, width, height, options);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }

    @Override
    public boolean isHandled(Object model) {
        for (ModelLoader loader : loaders) {
            if (loader.isHandled(model)) {
                return true;
            }
        }
        return false;
    }
}
