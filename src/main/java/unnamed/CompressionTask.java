/*
 * Decodes the source image in two passes, first its size only and then a subsampled bitmap. It
 * scales the result to fit the option bounds while keeping its aspect ratio, then compresses it
 * into the output folder. Failures surface as exceptions to the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Scales an image file down to fit the options' bounds and writes it in the options' format to
 * outputPath/fileName; returns the written file.
 */
public final class CompressionTask implements Callable {
    public final CompressorOptions options;
    public final File sourceFile;
    public final String fileName;

    public CompressionTask(CompressorOptions options, File sourceFile, String fileName) {
        this.options = options;
        this.sourceFile = sourceFile;
        this.fileName = fileName;
    }

    @Override
    public File call() throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), bounds);
        // A zero or negative size means BitmapFactory could not read an image header, e.g. for a
        // missing file.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("Not an image: " + sourceFile);
        }
        int maxWidth = Math.max(1, options.maxWidth);
        int maxHeight = Math.max(1, options.maxHeight);
        // Decode at the largest power-of-two reduction that still covers the bounds.
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // Example: a 4000x3000 file with bounds 612x816 stops at sample size 2, because at 4 the
        // height of 750 falls below 816.
        while (bounds.outWidth / (decode.inSampleSize * 2) >= maxWidth
                && bounds.outHeight / (decode.inSampleSize * 2) >= maxHeight) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), decode);
        if (bitmap == null) {
            throw new IllegalArgumentException("Can not decode: " + sourceFile);
        }
        // Continuing the example, 2000x1500 scales by min(0.306, 0.544) to 612x459; capping the
        // scale at 1 means small images are never enlarged.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap, so the original is recycled only when
            // a new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File folder = new File(options.outputPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File outFile = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            bitmap.compress(options.compressFormat, options.quality, out);
        } finally {
            bitmap.recycle();
        }
        return outFile;
    }
}
