package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Turns a model (a url, uri, file, resource id) into the data fetcher that loads it, for the
 * models it handles.
 */
public interface ModelLoader<Model, Data> {
    LoadData buildLoadData(Model model, int width, int height, Options options);

    boolean isHandled(Model model);
}
