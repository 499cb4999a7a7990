package unnamed;

import android.graphics.Bitmap;

import com.nra.productmarketingmaker.R;
import com.ui.activity.ShareImgActivity;

/**
 * Receives the saved image of the share screen when there is no PDF to print, and prints it.
 * Kind 0 gets the original bitmap (ad-free), kind 1 the bitmap as saved; both print the same way.
 */
public final class DownloadCallback extends SizeTarget {
    public final ShareImgActivity activity;
    public final int kind;

    public DownloadCallback(ShareImgActivity activity, int kind) {
        super();
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void loadModel(Object resource, Filter2 filter) {
        Bitmap bitmap = (Bitmap) resource;
        if (AppUtils.isContextValid(activity) && !bitmap.isRecycled()) {
            androidx.print.PrintHelper printer = new androidx.print.PrintHelper(activity);
            printer.setScaleMode(androidx.print.PrintHelper.SCALE_MODE_FIT);
            printer.printBitmap(activity.getString(R.string.app_name) + "_Print", bitmap);
        }
    }
}
