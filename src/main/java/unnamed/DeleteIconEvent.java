package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.ui.view.sticker.StickerView;

import java.io.File;

/**
 * Small shared handler whose kind says which job it does for its caller:
 * 0, 24 - the delete icon of a sticker: a tap removes the selected sticker;
 * 2, 16 - permission request errors (background picker, custom ratio screen): logged;
 * 4     - the bitmap pool of the image decoder (the pooling of BitmapSink);
 * 14, 29 - the OK button of a message dialog: closes it;
 * 25    - the disk cache used when no cache folder exists: it holds nothing;
 * 1, 18, 28 - no work of their own (a shared default, a model loader's source, download progress).
 * EmptyBitmapCallback extends it for a bitmap load whose result is not needed.
 */
public class DeleteIconEvent extends BitmapSink
        implements StickerTouchListener, PermissionRequestErrorListener, DialogClickListener3, FileStore, PageAppendListener {
    private static final String TAG = "DeleteIconEvent";

    public final int kind;
    public final boolean flag;

    public DeleteIconEvent() {
        this(0, false);
    }

    public DeleteIconEvent(int kind) {
        this(kind, false);
    }

    public DeleteIconEvent(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Kind 28: a design image download's progress; nothing shows it. */
    @Override
    public void onProgress(DownloadProgress progress) {
    }

    /** A bitmap load finished; subclasses that need the bitmap override this. */
    public void onBitmapLoaded(Bitmap bitmap) {
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // The page's delete, which records an undo step before it removes the sticker.
        ((StickerEventListener2) stickerView.stickerListener).editor.onDeleteClick();
    }

    @Override
    public void onError(DexterError error) {
        Log.e(TAG, "Permission request error: " + error);
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public File resolveFile(EntryKey key) {
        return null;
    }

    @Override
    public void storeFile(EntryKey key, DownloadCallback2 callback) {
    }
}
