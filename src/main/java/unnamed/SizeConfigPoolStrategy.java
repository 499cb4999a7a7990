package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pools bitmaps by byte size and config. A request is served by the smallest pooled bitmap of the
 * same config that is at least as large and at most eight times as large, reconfigured to the
 * requested size. The least recently used size is evicted first.
 */
public final class SizeConfigPoolStrategy implements BitmapPoolStrategy {
    // Larger bitmaps would waste too much memory when reused for a small request.
    private static final int MAX_SIZE_MULTIPLE = 8;

    // Pooled bitmaps by "size/config", in least-recently-used order.
    private final LinkedHashMap<String, ArrayList<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);
    // For each config, how many bitmaps of each size are pooled.
    private final HashMap<Bitmap.Config, TreeMap<Integer, Integer>> sortedSizes = new HashMap<>();

    private static String key(int size, Bitmap.Config config) {
        return size + "/" + config;
    }

    public static String getBitmapString(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }

    private TreeMap<Integer, Integer> sizesFor(Bitmap.Config config) {
        TreeMap<Integer, Integer> sizes = sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<>();
            sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    @Override
    public void put(Bitmap bitmap) {
        int size = ActivityAliveUtils.getBitmapByteSize(bitmap);
        String key = key(size, bitmap.getConfig());
        ArrayList<Bitmap> group = groups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            groups.put(key, group);
        }
        group.add(bitmap);
        TreeMap<Integer, Integer> sizes = sizesFor(bitmap.getConfig());
        Integer count = sizes.get(size);
        sizes.put(size, count == null ? 1 : count + 1);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = ActivityAliveUtils.computeByteSize(width, height, config);
        Integer bestSize = sizesFor(config).ceilingKey(size);
        if (bestSize == null || bestSize > size * MAX_SIZE_MULTIPLE) {
            return null;
        }
        Bitmap bitmap = take(key(bestSize, config));
        if (bitmap != null) {
            decrementSize(bestSize, config);
            bitmap.reconfigure(width, height, config);
        }
        return bitmap;
    }

    @Override
    public Bitmap removeLast() {
        Iterator<Map.Entry<String, ArrayList<Bitmap>>> iterator = groups.entrySet().iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        ArrayList<Bitmap> group = iterator.next().getValue();
        Bitmap bitmap = group.remove(group.size() - 1);
        if (group.isEmpty()) {
            iterator.remove();
        }
        decrementSize(ActivityAliveUtils.getBitmapByteSize(bitmap), bitmap.getConfig());
        return bitmap;
    }

    private Bitmap take(String key) {
        ArrayList<Bitmap> group = groups.get(key);
        if (group == null || group.isEmpty()) {
            return null;
        }
        Bitmap bitmap = group.remove(group.size() - 1);
        if (group.isEmpty()) {
            groups.remove(key);
        }
        return bitmap;
    }

    private void decrementSize(int size, Bitmap.Config config) {
        TreeMap<Integer, Integer> sizes = sizesFor(config);
        Integer count = sizes.get(size);
        if (count == null) {
            return;
        }
        if (count == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, count - 1);
        }
    }

    @Override
    public String toString() {
        return "SizeConfigPoolStrategy{groups=" + groups.keySet() + ", sortedSizes=" + sortedSizes + "}";
    }
}
