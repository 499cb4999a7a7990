/*
 * Base class whose two Object fields, receiver and context, hold different types depending on the
 * constructor used, and each method casts them to the type it expects. As a broadcast helper,
 * register builds a filter and registers an ActionReceiver on the holder's context, and unregister
 * removes it. As a menu helper, wrapMenuItem caches one wrapper per compat item. As a grid helper,
 * countPages and getPageOffset walk item sizes to find an item's row and column offset.
 * buildLoader creates a file model loader for the class held in context.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.MenuItem;

import java.io.File;

public abstract class GridSpanLookup implements SourceFactory {
    /**
     * Holds a Context, an ActionReceiver or a SparseIntArray, depending on the constructor and the
     * methods called; a mismatch throws ClassCastException.
     */
    public Object receiver;

    public Object context;

    public GridSpanLookup(Context context) {
        this.receiver = context;
    }

    public abstract void onReceive();

    public void register() {
        // Unregisters first, so calling register again replaces the registration instead of adding
        // a second one.
        this.unregister();
        IntentFilter filter = this.createFilter();
        // With an empty filter nothing is registered, and receiver stays null after the unregister
        // above.
        if (filter.countActions() != 0) {
            if ((ActionReceiver) this.receiver == null) {
                this.receiver = new ActionReceiver(this, 0);
            }

            // context must hold a ContextHolder here, as the ContextHolder constructor sets it.
            ContextHolder holder = (ContextHolder) this.context;

            holder.context.registerReceiver((ActionReceiver) this.receiver, filter);
        }
    }

    public void unregister() {
        ActionReceiver actionReceiver = (ActionReceiver) this.receiver;
        if (actionReceiver != null) {
            try {

                ContextHolder holder = (ContextHolder) this.context;

                // Android throws IllegalArgumentException for a receiver that isn't registered;
                // ignoring it lets unregister run more than once.
                holder.context.unregisterReceiver(actionReceiver);
            } catch (IllegalArgumentException ignored) {
            }

            this.receiver = null;
        }

    }

    public abstract int getReceiverCount();

    public abstract IntentFilter createFilter();

    public MenuItem wrapMenuItem(MenuItem item) {
        // Only CompatMenuItem instances are wrapped; any other item is returned unchanged.
        if (item instanceof CompatMenuItem) {
            CompatMenuItem compatItem = (CompatMenuItem) item;
            if ((RequestMap) this.context == null) {
                this.context = new RequestMap();
            }

            MenuItem wrapper;
            // Looking up the cache first means repeated calls for the same item return the same
            // wrapper; receiver must be a Context for a new wrapper.
            MenuItem cached = (MenuItem) ((RequestMap) this.context).getOrDefault(compatItem, (Object) null);
            if (cached == null) {
                wrapper = new androidx.appcompat.view.menu.MenuItemWrapperICS((Context) this.receiver, (androidx.core.internal.view.SupportMenuItem) compatItem);
                ((RequestMap) this.context).put(compatItem, wrapper);
                cached = wrapper;
            }

            return cached;
        } else {
            return item;
        }
    }

    // Counts how many full rows precede the item at position, starting a new row whenever the running span reaches or exceeds spanCount.
    public int countPages(int position, int spanCount) {
        // Example with spanCount 3 and sizes [2,2,1] at position 2: after item 0 the span is 2;
        // item 1 pushes it to 4, so rows becomes 1 and the span restarts at 2. Item 2 fits, since
        // 2+1 is not more than 3, so the result is 1.
        int itemSize = this.getItemSize(position);
        int rowSpan = 0;
        int rows = 0;

        for (int i = 0; i < position; ++i) {
            int size = this.getItemSize(i);
            rowSpan += size;
            if (rowSpan == spanCount) {
                ++rows;
                rowSpan = 0;
            } else if (rowSpan > spanCount) {
                ++rows;
                // An item that overflows starts the next row, so its own size becomes the new
                // running span.
                rowSpan = size;
            }
        }

        // If the target item doesn't fit in what is left of the row, it moves to the next row and
        // the count gains one.
        if (rowSpan + itemSize > spanCount) {
            rowSpan = rows + 1;
        } else {
            rowSpan = rows;
        }

        return rowSpan;
    }

    // Returns the span offset of the item at position within its row.
    public int getPageOffset(int position, int spanCount) {
        int itemSize = this.getItemSize(position);
        // An item as wide as the row always starts at offset 0, so the walk is skipped.
        if (itemSize == spanCount) {
            return 0;
        } else {
            int rowSpan = 0;

            for (int i = 0; i < position; ++i) {
                int size = this.getItemSize(i);
                rowSpan += size;
                if (rowSpan == spanCount) {
                    rowSpan = 0;
                } else if (rowSpan > spanCount) {
                    rowSpan = size;
                }
            }

            // Example with spanCount 3 and sizes [1,1,2]: at position 2 the span is 2, and 2+2 is
            // more than 3, so the item wraps to 0. At position 1 the span is 1, and 1+1 fits, so
            // the offset is 1.
            if (rowSpan + itemSize > spanCount) {
                rowSpan = 0;
            }

            return rowSpan;
        }
    }

    public abstract int getItemSize(int position);

    public void clearCache() {
        ((SparseIntArray) this.receiver).clear();
    }

    public GridSpanLookup(Object receiver, Object context) {
        this.receiver = receiver;
        this.context = context;
    }

    public GridSpanLookup(ContextHolder holder) {
        this.context = holder;
    }

    @Override
    public ModelLoader buildLoader(ImageLoader2 factory) {
        // context must hold a Class here; it is the data type requested from both the File loader
        // and the Uri loader.
        ModelLoader fileLoader = factory.findMatchingFactory(File.class, (Class) this.context);
        ModelLoader uriLoader = factory.findMatchingFactory(Uri.class, (Class) this.context);

        return new FileModelLoader((Context) this.receiver, fileLoader, uriLoader, (Class) this.context);
    }

    /**
     * Sets up both fields as SparseIntArrays, the form that clearCache expects.
     */
    public GridSpanLookup() {
        this.receiver = new SparseIntArray();
        this.context = new SparseIntArray();
    }
}
