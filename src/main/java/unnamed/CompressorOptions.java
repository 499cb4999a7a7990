package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Settings of one image compression: bounds, output format, quality and output folder. */
public final class CompressorOptions {
    public final Context context;
    public int maxWidth = 612;
    public int maxHeight = 816;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int quality = 80;
    public String outputPath;

    public CompressorOptions(Context context) {
        this.context = context;
        this.outputPath = context.getCacheDir().getPath() + "/images";
    }
}
