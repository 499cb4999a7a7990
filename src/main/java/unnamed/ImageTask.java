package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.ui.BusinessCardApplication;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Lightweight wrapper used to run various image-related tasks via {@link Callable}.
 * This class encapsulates enough information to perform image loading, safe image loading (with error guard)
 * or saving of a sample image to disk.
 */
public final class ImageTask implements Callable {
 
    /**
     * 0 loads an image, 1 loads with any throwable turned into ImageResult(-3), and any other
     * value saves a sample image.
     */
    public final int kind;

    public final Object source;

    /**
     * Holds a String for the load kinds and a String[] for the save kind. call() casts according
     * to kind.
     */
    public final Serializable params; 

    public final Object context;

    public final int index;

    /**
     * Constructs an ImageTask for image loading.
     *
     * @param params        path or identifier of the image to load
     * @param context       Android Context used for loading
     * @param imgSourceType type of image source
     * @param index         value passed on to the loader
     * @param kind          0 to load, 1 to load with failures turned into an error result
     */
    public ImageTask(String params, Context context, ImageSource imgSourceType, int index, int kind) {
        this.kind = kind;
        this.params = params;
        this.context = context;
        this.source = imgSourceType;
        this.index = index;
    }

    /**
     * Constructs an ImageTask for saving a sample image to local storage.
     *
     * @param context   StickerEditFragment reference
     * @param params    String array whose first entry is cleared when the task finishes
     * @param obj       Bitmap object to save
     * @param position  Position of the image in the list
     */
    public ImageTask(StickerEditFragment context, String[] params, Bitmap obj, int position) {
        // Reuses the generic fields with other meanings. source holds the fragment, context holds
        // the bitmap and params holds the String array.
        this.kind = 2;
        this.source = context;
        this.params = params;
        this.context = obj;
        this.index = position;
    }

    @Override
    public final Object call() {
        Object result;
        Serializable param = this.params;
        Object cxt = this.context;
        Object obj = this.source;
        int pos = this.index;

        switch (this.kind) {
            case 0:
                // Kind 0 lets exceptions from the loader propagate to the caller.
                return ImageLoader3.load((String) param, (Context) cxt, (ImageSource)obj, pos);

            case 1:
                try {
                    result = ImageLoader3.load((String) param, (Context) cxt, (ImageSource)obj, pos);
                } catch (Throwable e) {
                    result = new ImageResult(-3);
                }
                return result;

            default:
                // The formatted date is discarded. The file name uses System.currentTimeMillis()
                // instead.
                new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                String savedImagePrefix = BusinessCardApplication.PREFIX_SAVED_IMG;

                // For example, selectedIndex 2 and position 5 give "sample_image_2_p_5_" followed
                // by the current millis.
                String SaveToFolderName = "sample_image_" + ((StickerEditFragment) obj).selectedIndex + "_p_" + pos;
                String saveAs = SaveToFolderName + "_" + System.currentTimeMillis();

                String outPutImagePath = AppFileUtils.getImagePath(((StickerEditFragment) obj).activity, (Bitmap) cxt, BusinessCardApplication.ROOT_FOLDER, saveAs, Bitmap.CompressFormat.PNG);
                String outPutImagePathTemp = AppFileUtils.renameFileWithScheme(outPutImagePath);

                // The old sample is deleted and the path is replaced only when the rename produced
                // a non-empty path.
                if (outPutImagePathTemp != null && !outPutImagePathTemp.isEmpty()) {
                    ((StickerEditFragment) obj).deleteSampleImage(pos, ((StickerEditFragment) obj).pageData);
                    if (((StickerEditFragment) obj).pageData != null) {
                        ((StickerEditFragment) obj).pageData.setSampleImg(outPutImagePathTemp);
                    }
                }

                ((String[]) param)[0] = "";

                return Boolean.TRUE;
        }
    }

}
