/*
 * Loads one resource through a StickerLoader as a data fetcher. loadData asks the loader for the
 * resource id under the given theme, keeps the result in data and reports it to the callback.
 * cleanup later hands that same object back to the loader's dispose, and the data is always
 * reported as a local source.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceDataFetcher implements DataFetcher {
    public Object data;
    public final Resources.Theme theme;
    public final Resources resources;
    public final StickerLoader loader;
    public final int resourceId;

    public ResourceDataFetcher(Resources.Theme theme, Resources resources, StickerLoader loader,
                        int resourceId) {
        this.theme = theme;
        this.resources = resources;
        this.loader = loader;
        this.resourceId = resourceId;
    }

    @Override
    public final Class getDataClass() {
        return this.loader.getResourceClass();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        if (this.data != null) {
            try {
                // An IOException while disposing is ignored.
                this.loader.dispose(this.data);
            } catch (IOException e) {
            }
        }
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback callback) {
        try {
            this.data = this.loader.load(this.resources, this.resourceId, this.theme);
            callback.onDataReady(this.data);
        } catch (Resources.NotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final DataSource2 getDataSource() {
        return DataSource2.LOCAL;
    }
}
