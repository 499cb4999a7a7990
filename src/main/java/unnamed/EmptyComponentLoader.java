package unnamed;

import com.bumptech.glide.load.Options;

/**
 * The loader returned when every matching loader is already being built: it handles no model and
 * loads nothing.
 */
public final class EmptyComponentLoader implements ModelLoader {
    public final int kind;

    public EmptyComponentLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean isHandled(Object model) {
        return false;
    }
}
