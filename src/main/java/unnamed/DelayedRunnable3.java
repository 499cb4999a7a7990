package unnamed;

import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;

/**
 * Task posted to run later; kind picks the screen and what it does there:
 * editor: 0/1 move to the next/previous page, 4/5 release the page-switch lock, 3 open the share
 * screen for an export that finished while the editor was paused, 6/7 turn undo/redo back on after
 * their throttle, 9 save the design and release the save lock;
 * 13 retry the device location, 16 deliver a finished task's result on the main thread,
 * 19/20 close the collage colour / gradient sheet, 21/22 ask for the gallery permission,
 * 23 accept clicks on the compressor's picked-images screen again, 24 mark the app paused once no
 * activity is resumed.
 */
public final class DelayedRunnable3 implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 1: {
                EditorFragment editor = (EditorFragment) target;
                if (editor.pager != null && editor.pager.getAdapter() != null) {
                    int page = editor.currentPage + (kind == 0 ? 1 : -1);
                    if (page >= 0 && page < editor.pager.getAdapter().getItemCount()) {
                        editor.pager.setCurrentItem(page);
                    }
                }
                return;
            }
            case 3: {
                EditorFragment editor = (EditorFragment) target;
                // Both return at once unless an export is still waiting for its share screen.
                if (editor.pendingSamplePath != null && !editor.pendingSamplePath.isEmpty()) {
                    editor.goToFinalScreenForPdf(editor.currentSamplePath, editor.pendingSamplePath, editor.bkBackup);
                } else {
                    editor.goToFinalScreen(editor.currentSamplePath, editor.bkBackup);
                }
                return;
            }
            case 4:
            case 5:
                ((EditorFragment) target).isPendingLock = false;
                return;
            case 6: {
                EditorFragment editor = (EditorFragment) target;
                if (editor.undoButton != null) {
                    editor.undoButton.setEnabled(true);
                }
                return;
            }
            case 7: {
                EditorFragment editor = (EditorFragment) target;
                if (editor.redoButton != null) {
                    editor.redoButton.setEnabled(true);
                }
                return;
            }
            case 9: {
                EditorFragment editor = (EditorFragment) target;
                EditorFragment.saveDesign(editor, editor.bkProject);
                editor.isPendingLock = false;
                return;
            }
            case 13:
                ((LocationTaskListener) target).host.getDeviceLocation();
                return;
            case 16:
                ((AsyncResultTask) target).notifyListeners();
                return;
            case 19:
                ((CollageColorBottomSheet) target).dismissAllowingStateLoss();
                return;
            case 20:
                ((GradientPickerSheet) target).dismissAllowingStateLoss();
                return;
            case 21:
                ((GalleryPickerDialog) target).requestMediaPermissions();
                return;
            case 22:
                ((CollagePhotoPickerSheet) target).requestStoragePermissions();
                return;
            case 23:
                ((ObImageCompressorSelectedImageActivity) target).isProcessing = false;
                return;
            case 24: {
                AppLifecycleOwner owner = (AppLifecycleOwner) target;
                if (owner.resumedCount == 0) {
                    owner.isPaused = true;
                }
                return;
            }
            default:
        }
    }
}
