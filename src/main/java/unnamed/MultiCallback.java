/*
 * One class implementing many callback interfaces, where the int type chooses behaviour in the few
 * methods that switch on it; most other methods return fixed values or do nothing. The
 * two-argument constructor ignores its arguments and sets type 8. onChoice dismisses the dialog
 * when the positive button is pressed. onActivityResult copies a path extra into the
 * BgRemoverLauncher instance, and handleError rethrows its argument.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class MultiCallback implements DialogClickListener3, PermissionRequestErrorListener, ResultCallback, ModelFactory, StartListener, ErrorHandler, TaskFactory, PageAppendListener, ActionCallback {
    public final int type;

    public MultiCallback(int type) {
        this.type = type;
    }

    public MultiCallback(Object helper, androidx.fragment.app.FragmentManager adapter) {
        this.type = 8;
    }

    @Override
    public void onChoice(DialogInterface dialog, int i) {
        switch (this.type) {
            case 0:
                break;
            default:
                // Any type other than 0 dismisses only for which == -1, the value of
                // DialogInterface.BUTTON_POSITIVE; other buttons leave the dialog open.
                if (i == -1 && dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public Filter2 create(DataSource2 source) {
        // Both branches return NoOpFilter.INSTANCE, whatever the type.
        if (this.type == 0) {
            return NoOpFilter.INSTANCE;
        }
        return NoOpFilter.INSTANCE;
    }

    public SizeBoundedCache obtainItem(int index) {
        return null;
    }

    @Override
    public Model createModel(Class modelClass) {
        return new BasicModel();
    }

    public void consumeItem(SizeBoundedCache item) {

    }

    // A download request's start signal (ResetTask kind 1) arrives here.
    @Override
    public void onDownloadStart() {
        onStartOrResume();
    }

    @Override
    public void onStartOrResume() {
        switch (this.type) {
            // Only type 27 logs under the FontCategoryFragment tag; every other type, 8 included,
            // logs under the FreeFontFragment tag.
            case 27:
                AppUtils.logVerbose(FontCategoryFragment.TAG, " PRDownloader onStartOrResume");
                return;
            default:
                AppUtils.logVerbose(FreeFontFragment.TAG, " PRDownloader onStartOrResume");
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResultData result = (ActivityResultData) obj;
        // -1 is Activity.RESULT_OK. A cancelled result, missing intent, null or empty extra, or
        // absent launcher instance leaves the tag unchanged.
        if (result.resultCode == -1) {
            Intent intent = result.data;
            if (intent != null) {
                String path = intent.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
                if (BgRemoverLauncher.getInstance() != null && path != null && !path.isEmpty()) {
                    // The path is stored with its file scheme.
                    BgRemoverLauncher.getInstance().tag = AppFileUtils.ensureFileScheme(path);

                }
            }
        }
    }

    public Object newInstance() {
        return new PooledItem();
    }

    public Object handleError(WrappedException error) {
        // sneakyThrow never returns; the throw keyword only satisfies the return type, and the
        // WrappedException reaches the caller unchanged.
        throw MultiCallback.<RuntimeException>sneakyThrow(error);
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        AppUtils.logVerbose("ObFontConfigManager", " PRDownloader onProgress " + progress);
    }

    @Override
    public void onError(DexterError error) {
        switch (this.type) {
            case 0:
                break;
            default:
                break;
        }
    }

    public void onIndexChanged(int index) {

    }

    public void onByteProgress(int id, long current, long total) {

    }

    // Rethrows the given throwable unchanged, whether it is checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
