package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the editor's own fragments: the progress dialog and attached activity of
 * ProgressFragment2, the hosting BaseActivity, and saving a rendered bitmap.
 */
public class BaseFragment2 extends ProgressFragment2 {
    public static final String TAG = "BaseFragment2";

    public BaseActivity baseActivity;
    // Path of the last image saved for this fragment.
    public String fileImagePath;

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }

    public void hideDefaultProgressBar() {
        hideProgressBar_();
    }

    /** Called once a save started for this fragment has written its file; subclasses act on it. */
    public void onImageSaved(String path) {
    }

    /**
     * Writes the bitmap as "<name>.png" in the app's pictures folder; null when it cannot be
     * written.
     */
    public static String saveBitmap(BaseFragment2 fragment, Bitmap bitmap, String name) {
        Context context = fragment.activity;
        if (context == null || bitmap == null) {
            return null;
        }
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), BusinessCardApplication.ROOT_FOLDER);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
