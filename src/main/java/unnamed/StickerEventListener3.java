/*
 * Turns sticker-view events into actions on a StickerEditFragment. Selecting a sticker gives touch
 * handling to the primary sticker view. Duplicate, rotate, scale, delete and lock each start a
 * numbered task through runStickerTask. Flip first copies two stored canvas dimensions onto the
 * page data and then updates the sticker. Several callbacks have empty bodies, so those events
 * have no effect here.
 */
package unnamed;

import android.os.Handler;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class StickerEventListener3 implements StickerEventListener {
    public final StickerEditFragment editor;

    public StickerEventListener3(StickerEditFragment fragment) {
        this.editor = fragment;
    }

    @Override
    public final void onMultiSelectChanged(boolean value) {
        // Pager swiping follows the flag only at minimum zoom. At any other zoom level it is
        // disabled whatever the flag is.
        if (this.editor.getCurrentZoom() == this.editor.getMinZoom()) {
            if (this.editor.editListener != null) {
                ((EditorFragment) this.editor.editListener).setPagerSwipeEnabled(value);
            }
        } else if (this.editor.editListener != null) {
            ((EditorFragment) this.editor.editListener).setPagerSwipeEnabled(false);
        }
    }

    @Override
    public final void onStickerLongPressed(CustomImageView view) {
    }

    @Override
    public final void onStickerTouched(Sticker sticker) {
    }

    @Override
    public final void onLayerChanged(int currentIndex) {
    }

    @Override
    public final void onStickerSelected(Sticker sticker) {
        this.editor.selectedSticker = sticker;
        // Every selection sets edit mode 0, replacing whatever mode was active before.
        this.editor.editMode = 0;
        StickerView stickerView = this.editor.stickerView;
        if (stickerView != null) {
            stickerView.invalidate();
            this.editor.stickerView.setTouchEnable(true);
        }
        // Only one view takes touches at a time: the primary view is enabled and the secondary one
        // disabled.
        StickerView secondaryView = this.editor.secondaryStickerView;
        if (secondaryView != null) {
            secondaryView.setTouchEnable(false);
        }
        // The panel and the delayed action run only while frameToastShown is false. Setting it to
        // true stops them from repeating on later selections.
        if (!this.editor.frameToastShown) {
            this.editor.showPanel(2, null);
            this.editor.frameToastShown = true;
            // The Handler is bound to the calling thread's looper and runs the action 100 ms
            // later.
            new Handler().postDelayed(new DelayedAction(this, 27), 100);
        }
    }

    @Override
    public final void onStickerDuplicated(Sticker sticker) {
        // Duplicate and scale both use task code 3.
        this.editor.runStickerTask(3, sticker);
    }

    @Override
    public final void onStickerMoved(Sticker sticker) {
    }

    @Override
    public final void onStickerEdited(Sticker sticker) {
    }

    @Override
    public final void onStickerRotated(Sticker sticker) {
        this.editor.runStickerTask(2, sticker);
    }

    @Override
    public final void onStickerFlipped(Sticker sticker) {
        // The page size is written only when both stored dimensions are nonzero and page data
        // exists. The sticker update below runs in every case.
        if (!(this.editor.backgroundAlpha == 0.0f || this.editor.canvasHeightRef == 0.0f || this.editor.pageData == null)) {
            this.editor.pageData.setWidth(this.editor.backgroundAlpha);
            this.editor.pageData.setHeight(this.editor.canvasHeightRef);
        }
        this.editor.updateSticker(3, sticker, null);
    }

    @Override
    public final void onStickerDeleted(Sticker sticker) {
        this.editor.runStickerTask(1, sticker);
    }

    @Override
    public final void onStickerLocked(Sticker sticker) {
        // Lock starts task 0 only when hasChanges is set. Otherwise the event is dropped.
        if (this.editor.hasChanges) {
            this.editor.runStickerTask(0, sticker);
        }
    }

    @Override
    public final void onDrawModeChanged(boolean isShowEdit) {
        if (this.editor.zoomLayout != null) {
            // Without a zoom layout this event is dropped. Otherwise the flag is passed through
            // with the "Sticker" tag.
            this.editor.zoomLayout.setDisableChildTouchAtRunTime("Sticker", isShowEdit);
        }
    }

    @Override
    public final void onStickerReplaced(int layerPosition, CustomImageView newSticker) {
    }

    @Override
    public final void onStickerRemoved(CustomImageView removedSticker) {
    }

    @Override
    public final void onStickerScaled(Sticker sticker) {
        this.editor.runStickerTask(3, sticker);
    }

    @Override
    public final void onStickerCleared(CustomImageView clearedSticker) {
    }
}
