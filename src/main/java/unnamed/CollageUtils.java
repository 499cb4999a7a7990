package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Helpers of the collage grid tool. */
public final class CollageUtils {
    // the screen that opened the tool, set by the tools screen
    public static Context appContext;

    private CollageUtils() {
    }

    /** True while the context is an activity that is neither finishing nor destroyed. */
    public static boolean isActivityValid(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String readAssetJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Parses "#RRGGBB" / "#AARRGGBB" colour strings. */
    public static int[] toColorArray(String[] colors) {
        if (colors == null) {
            return new int[0];
        }
        int[] result = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = Color.parseColor(colors[i]);
        }
        return result;
    }

    public static void showSnackbar(Activity activity, View anchor, String message) {
        if (isActivityValid(activity) && anchor != null) {
            Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show();
        }
    }
}
