package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the dominant colour of a bitmap (a texture's text colour, see AppUtils.extractDominantColor):
 * the bitmap is sampled on a grid of at most about 100x100 points, opaque colours are grouped by
 * their top 5 bits per channel, and the largest group's average colour is dominantSwatch.
 */
public final class PaletteBuilder {
    public final Bitmap bitmap;
    /** Null until generate runs, and when no opaque pixel was sampled. */
    public PaletteResult dominantSwatch;

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PaletteBuilder generate() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int step = Math.max(1, Math.max(width, height) / 100);
        Map<Integer, long[]> groups = new HashMap<>();
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                int color = bitmap.getPixel(x, y);
                // Mostly transparent pixels do not count.
                if (Color.alpha(color) < 128) {
                    continue;
                }
                int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
                int key = ((r >> 3) << 10) | ((g >> 3) << 5) | (b >> 3);
                long[] sums = groups.get(key);
                if (sums == null) {
                    sums = new long[4];
                    groups.put(key, sums);
                }
                sums[0] += r;
                sums[1] += g;
                sums[2] += b;
                sums[3]++;
            }
        }
        long[] best = null;
        for (long[] sums : groups.values()) {
            if (best == null || sums[3] > best[3]) {
                best = sums;
            }
        }
        if (best != null) {
            int rgb = Color.rgb((int) (best[0] / best[3]), (int) (best[1] / best[3]), (int) (best[2] / best[3]));
            dominantSwatch = new PaletteResult(rgb, (int) best[3]);
        }
        return this;
    }
}
