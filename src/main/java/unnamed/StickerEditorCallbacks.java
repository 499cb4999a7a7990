/*
 * One callback object implementing several listener interfaces, each forwarding to the owning
 * StickerEditFragment or to static flags in EditorDefaults. Dismiss and reset both turn the colour
 * picker flag off and remove the image's colour filter. Completion applies the stored mask image
 * to a DrawableSticker, turns shadow and stroke back on when their flags ask for it, runs sticker
 * task 7, then unlocks the sticker and restores the card icons. Errors do only that last
 * unlock-and-restore part.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ui.view.sticker.StickerView;

/**
 * Routes dialog, picker (the colour editor's colour), completion and font callbacks back to the
 * owning StickerEditFragment.
 */
public final class StickerEditorCallbacks implements EditorCallback, DialogClickListener3, ResultCallback5, RY, CompletionObserver, StickerOperationListener, ItemSelectionCallback {

    public final StickerEditFragment host;

    public StickerEditorCallbacks(StickerEditFragment host) {
        this.host = host;
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        StickerEditFragment host = this.host;

        // Only choices 0 (hide the colour picker) and 1 (show the loading dialog) do anything; any
        // other value is ignored.
        switch (which) {
            case 0: {
                host.hideColorPicker();
                break;
            }
            case 1: {
                host.showLoadingDialog();
                break;
            }
        }
    }

    @Override
    public void onDismiss() {
        // colorPickerActive is static in EditorDefaults, so clearing it here is seen by every
        // other reader of that flag, not just this fragment.
        EditorDefaults.colorPickerActive = false;
        if (this.host.scalableImageView != null)
            this.host.scalableImageView.clearColorFilter();
    }

    @Override
    public void onReset() {
        EditorDefaults.colorPickerActive = false;
        if(this.host.scalableImageView != null)
            this.host.scalableImageView.clearColorFilter();
    }

    @Override
    public void onComplete() {
        StickerEditFragment host = this.host;

        // The mask is only applied when the current sticker is a DrawableSticker and maskImagePath
        // is non-empty; any other case skips straight to the unlock steps below.
        if (host.stickerView != null && host.stickerView.getCurrentSticker() != null && host.stickerView.getCurrentSticker() instanceof DrawableSticker) {
            if (host.maskImagePath != null && !host.maskImagePath.isEmpty()) {
                final String maskImagePathCopy = host.maskImagePath;
                // Set the mask image
                host.stickerView.getCurrentSticker().setMaskImage(host.maskImagePath);
                StickerView stickerView = host.stickerView;
                if (stickerView.currentSticker != null) {
                    // applyStickerChanges cuts the sticker with the mask image set above.
                    stickerView.applyStickerChanges();
                }
                // Each flag is cleared right after its effect is applied, so shadow or stroke is
                // re-enabled once per completion and not again on the next one.
                if (host.isUndoEnabled) {
                    host.stickerView.setStickerShadowEnable(true);
                    host.isUndoEnabled = false;
                }
                if (host.isDirty) {
                    host.stickerView.setStickerStrokeEnable(true);
                    host.isDirty = false;
                }
                // Runs after the mask, shadow and stroke changes so task 7 receives the sticker in
                // its final state.
                host.runStickerTask(7, host.stickerView.getCurrentSticker());
            }
        }

        // Unlocking and showing the card icons happen on every completion, whether or not a mask
        // was applied.
        host.unlockSticker();
        if (this.host.editListener != null)
            ((EditorFragment) this.host.editListener).showCardIcons();
        // Text stickers get touch input back here; other sticker types keep their current touch
        // setting.
        if (host.stickerView != null && host.stickerView.getCurrentSticker() != null && host.stickerView.getCurrentSticker() instanceof TextSticker3) {
            host.stickerView.setTouchEnable(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        StickerEditFragment host = this.host;
        // Same cleanup as onComplete without the mask step, so a failed operation still leaves the
        // sticker unlocked and the icons visible.
        host.unlockSticker();
        if (host.editListener != null)
            ((EditorFragment) host.editListener).showCardIcons();
        if (host.stickerView != null && host.stickerView.getCurrentSticker() != null && host.stickerView.getCurrentSticker() instanceof TextSticker3) {
            host.stickerView.setTouchEnable(true);
        }
    }

    @Override
    public void onResult(Object o) {
        // The result must be a Boolean or null or this cast throws; its value does not affect the
        // toolbar refresh that follows.
        Boolean block = (Boolean) o;
        StickerEditFragment.refreshToolbarUi(host);
    }

    @Override
    public void onNext(Object o) {
        Boolean block = (Boolean) o;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onCanvasColorPicked(int code, String fontName) {
        // The page's loupe (ColorPickerView) lifted on a colour; the page applies it.
        StickerEditFragment host = this.host;
        // The shared flags are set first because applyTextStyle is passed their values; opacity is
        // always 50 for a colour chosen this way.
        host.colorPickerShown = true;
        EditorDefaults.fontName = fontName;
        EditorDefaults.blendColorOpacity = 50;
        EditorDefaults.colorPickerActive = true;
        host.applyTextStyle(code, EditorDefaults.blendColorOpacity, EditorDefaults.colorPickerActive);
    }


    @Override
    public void onNameSelected(int color, String hex) {
        // Only the colour int reaches the fragment; the hex string is not passed on.
        host.onColorPicked(color);
    }

    @Override
    public void onPositionChanged(int position, int value) {
    }
}
