/*
 * Routes callbacks from several listener interfaces to one StickerEditFragment, with the
 * constructor's mode choosing the branch. onChoice handles dialog buttons: mode 1 can open the
 * app's settings screen, mode 2 can restart the host EditorActivity, and any other mode either
 * continues an export or restores the sticker editing state. onComplete either finishes a save
 * (mode 5) or loads the current image path into the sticker view. onResult refreshes the toolbar,
 * and onOutsideTouch hides the color picker.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ui.activity.EditorActivity;
import com.ui.view.sticker.StickerView;

public final class EditorCallbackHandler implements OnCompleteListener2, DialogClickListener3, ResultCallback5, ResultObserver {
    /**
     * Selects the branch in onChoice (1, 2, otherwise) and in onComplete (5, otherwise); the same
     * instance serves every interface.
     */
    public final int mode;
    public final StickerEditFragment fragment;

    public EditorCallbackHandler(StickerEditFragment stickerEditFragment, int i) {
        this.mode = i;
        this.fragment = stickerEditFragment;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.mode) {
            case 5:
                Boolean bool = (Boolean) obj;
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        Boolean bool = (Boolean) obj;
        // The Boolean value is ignored; any result refreshes the toolbar.
        StickerEditFragment.refreshToolbarUi(fragment);
    }

    @Override
    public final void onChoice(DialogInterface dialogInterface, int i) {
        StickerEditFragment editFragment = fragment;
        switch (mode) {
            case 1:
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other
                // value falls through and returns without acting.
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        try {
                            // Settings are opened only while the fragment's activity is usable;
                            // request code 123 brings the result back to this fragment's
                            // onActivityResult.
                            if (AppUtils.isContextValid(editFragment.activity26)) {
                                // open this app's system settings page
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", editFragment.activity26.getPackageName(), null));
                                editFragment.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            // Any failure, such as no activity handling the settings intent, is
                            // only logged.
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            case 2:
                // Only the positive button restarts: the host is finished and started again with
                // its own intent, reopening the same screen.
                if (i == -1) {
                    FragmentActivity activity = editFragment.getActivity();
                    if (AppUtils.isContextValid(activity)) {
                        try {
                            // Throws ClassCastException if the host is not an EditorActivity; the
                            // catch logs it and nothing restarts.
                            EditorActivity editorActivity = (EditorActivity) activity;
                            editorActivity.finish();
                            editorActivity.startActivity(editorActivity.getIntent());
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Positive clears exportInProgress and posts EditorActionRunnable action 23 to a
                // new Handler, which binds to the calling thread's Looper and so needs one.
                if (i == -1) {
                    editFragment.exportInProgress = false;
                    new Handler().post(new EditorActionRunnable(editFragment, 23));
                } else {
                    editFragment.exportInProgress = false;
                    if (editFragment.editListener != null) {
                        ((EditorFragment) editFragment.editListener).showCardIcons();
                    }
                    StickerView stickerView = editFragment.stickerView;
                    if (stickerView != null && (stickerView.getCurrentSticker() instanceof DrawableSticker)) {
                        StickerView currentView = editFragment.stickerView;
                        // The current sticker becomes its own before-masking image.
                        currentView.setBeforeMaskingImage(currentView.getCurrentSticker());
                        editFragment.stickerView.invalidate();
                        editFragment.unlockSticker();
                        if (editFragment.isUndoEnabled) {
                            editFragment.stickerView.setStickerShadowEnable(true);
                            editFragment.isUndoEnabled = false;
                        }
                        if (editFragment.isDirty) {
                            editFragment.stickerView.setStickerStrokeEnable(true);
                            editFragment.isDirty = false;
                        }
                        editFragment.stickerView.invalidate();
                    }
                }
                // Runs after either button and removes the highlight of the current icon, if one
                // exists.
                StickerView stickerView = editFragment.stickerView;
                if (stickerView != null && stickerView.currentIcon != null) {
                    editFragment.stickerView.currentIcon.onTouchUpToRemoveHighLighter();
                    return;
                }
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (mode) {
            // Mode 5 ends a save: it hides the progress bar and background tools and then, only
            // when an editListener exists, records the page and calls saveAndFinish.
            case 5:
                StickerEditFragment editFragment = fragment;
                editFragment.hideProgressBar_();
                if (editFragment.backgroundToolsLayout != null) {
                    editFragment.backgroundToolsLayout.setVisibility(View.GONE);
                }
                if (editFragment.editListener != null) {
                    // The page's layers join the editor's card list, which saveAndFinish saves;
                    // the page's capture is the draft's picture in My Designs: BitmapSaveTask takes the page's
                    // number (exportPageIndex) as its kind, so the first page's is savedPath, the others' currentText.
                    editFragment.buildTemplateJson(AppFileUtils.ensureFileScheme(((EditorFragment) editFragment.editListener).exportPageIndex == 1 ? editFragment.savedPath : editFragment.currentText));
                    ((EditorFragment) editFragment.editListener).cardList.add(editFragment.pageData.copy());
                    ((EditorFragment) editFragment.editListener).saveAndFinish();
                    return;
                }
                return;
            default:
                StickerEditFragment editFragment2 = fragment;
                // Other modes load currentText as a sticker image; a null or empty currentText
                // does nothing.
                if (editFragment2.currentText != null && !editFragment2.currentText.isEmpty()) {
                    String path = AppFileUtils.ensureFileScheme(editFragment2.currentText);
                    StickerView stickerView = editFragment2.stickerView;
                    // The loader is created lazily on first use and kept on the fragment for
                    // reuse.
                    if (editFragment2.imageLoader == null) {
                        editFragment2.imageLoader = new ImageLoader2(editFragment2.activity26);
                    }
                    ImageLoader2 imageLoader = editFragment2.imageLoader;
                    if (!(imageLoader == null || path == null)) {
                        imageLoader.loadIntoTarget(path, new StickerLoadCallback(editFragment2, stickerView, path, false), new DrawableTargetAdapter(2), LoadPriority.IMMEDIATE);
                    }
                    // resetCanvas runs right after loadIntoTarget returns, and also when path came
                    // back null.
                    editFragment2.resetCanvas();
                    return;
                }
                return;
        }
    }

    @Override
    public void onOutsideTouch() {
        fragment.hideColorPickerFromCanvas();
    }
}
