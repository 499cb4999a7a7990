/*
 * Saves a bitmap as a PNG and stores the path returned by AppFileUtils.saveBitmapAsPng on the
 * given StickerEditFragment. The mode picks the folder, the name prefix and the fragment field
 * that receives the path. Each branch builds the file name from that prefix plus a stamp of the
 * current time. call always returns Boolean.TRUE, so callers must read the stored path, not the
 * return value, to get the result.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ui.BusinessCardApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class BitmapSaveTask implements Callable {
   /**
    * 0 saves into the mask folder and sets maskPath, 1 saves into the root folder and sets
    * savedPath, and any other value saves into the drawing folder and sets currentText.
    */
   public final int mode;
   public final  StickerEditFragment fragment ;
    public final  Bitmap bitmap;

    public BitmapSaveTask( StickerEditFragment stickerEditFragment, Bitmap bitmap, int i) {
        this.mode = i;
        this.fragment = stickerEditFragment;
        this.bitmap = bitmap;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                 // The pattern gives day, month, four-digit year, an underscore, then 24-hour
                 // hours, minutes and seconds. Two saves in the same mode within one second
                 // therefore get the same name.
                 String timestamp = new SimpleDateFormat(
                        "ddMMyyyy_HHmmss",
                        Locale.getDefault()).format(new Date());

                String lMprefix = BusinessCardApplication.MASK_ROOT_FOLDER;
                 String finalMaskName = StringUtils.buildPath(new StringBuilder(), BusinessCardApplication.PREFIX_MASK_IMG, timestamp);
                 StickerEditFragment lsc = this.fragment;

               Activity act = lsc.activity;
                 Bitmap.CompressFormat ext = Bitmap.CompressFormat.PNG;

                // The fragment's activity is passed as the context, and the returned path
                // overwrites any earlier maskPath.
                lsc.maskPath = AppFileUtils.saveBitmapAsPng(act, bitmap, lMprefix, finalMaskName, ext);
                 return Boolean.TRUE;
            }
            case 1: {
                 String dateTime =
                        new SimpleDateFormat(
                                "ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());

                 String mPrefix =   BusinessCardApplication.ROOT_FOLDER;
                String fileName = StringUtils.buildPath(new StringBuilder(), BusinessCardApplication.PREFIX_SAVED_IMG, dateTime);
                 StickerEditFragment sef = this.fragment;
                 Activity activity = sef.activity;
                 Bitmap.CompressFormat ext = Bitmap.CompressFormat.PNG;

               sef.savedPath = AppFileUtils.saveBitmapAsPng(activity, bitmap, mPrefix, fileName, ext);
                return Boolean.TRUE;
            }
            default: {
                 String tm =
                        new SimpleDateFormat(
                                "ddMMyyyy_HHmmss",  Locale.getDefault()).format(new Date());

                String pr = BusinessCardApplication.DRAWING_ROOT_FOLDER;
                 String  resultFinal = StringUtils.buildPath(new StringBuilder(), BusinessCardApplication.PREFIX_DRAWING_IMG, tm);
                 StickerEditFragment stickerSaver = this.fragment;
                 Activity act = stickerSaver.activity;
                 Bitmap.CompressFormat ext = Bitmap.CompressFormat.PNG;

                stickerSaver.currentText = AppFileUtils.saveBitmapAsPng(act, bitmap, pr, resultFinal, ext);
                return Boolean.TRUE;
            }
        }
    }
}
