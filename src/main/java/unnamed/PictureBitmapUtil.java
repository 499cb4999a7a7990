/*
 * Turns a recorded Picture into a Bitmap through Bitmap.createBitmap(Picture).
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureBitmapUtil {

    public static Bitmap toBitmap(Picture input) {
        return Bitmap.createBitmap(input);
    }

}
