package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Preview bitmaps of a multi-page design, one per page in page order, shared by the page list
 * dialog and the page tasks. pages and bitmaps are the same list.
 */
public final class PageBitmapCache {
    public static final PageBitmapCache instance = new PageBitmapCache();

    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> pages = bitmaps;

    private PageBitmapCache() {
    }
}
