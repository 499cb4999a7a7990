/*
 * Callback bound to one sticker view and image view: a double tap asks the sticker view's listener
 * to turn draw mode on, and a frame move tells it that the image was cleared. Both methods switch
 * on type, but every case, including the default, makes the same call, so type does not change
 * what happens.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class StickerViewCallback implements ParentFrameOperationListener {
    public final CustomImageView imageView;
    public final StickerView stickerView;
    /**
     * Any int is accepted; values outside 0 to 4, negatives included, take the default branches.
     */
    public final int type;

    /**
     * No argument is checked; a null stickerView only fails later, when a callback reads its
     * listener.
     */
    public StickerViewCallback(StickerView stickerView, CustomImageView imageView, int type) {
        this.type = type;
        this.stickerView = stickerView;
        this.imageView = imageView;

    }

    @Override
    public void onDoubleTap() {
        // Case 2 breaks inside its block and the others just after it; the outcome is the same.
        switch (type) {
            case 0: {
                StickerView stickerView = this.stickerView;
                // The listener is read from the sticker view on each call, so one set or replaced
                // after construction is used, and a null listener makes the tap do nothing.
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
            }
            break;
            case 1: {
                StickerView stickerView = this.stickerView;
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
            }
            break;
            case 2: {
                StickerView stickerView = this.stickerView;
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
                break;
            }
            case 3: {
                StickerView stickerView = this.stickerView;
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
            }
            break;
            case 4: {
                StickerView stickerView = this.stickerView;
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
            }
            break;
            default: {
                StickerView stickerView = this.stickerView;
                StickerEventListener stickerEventListener = stickerView.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onDrawModeChanged(true);
                }
            }
            break;
        }
    }

    @Override
    public void onFrameMoved() {
        // The image passed on is the one fixed at construction, not one looked up from the sticker
        // view at event time.
        CustomImageView imageView = this.imageView;
        StickerView stickerView = this.stickerView;
        switch (type) {
            case 0: {
                final int mode = StickerView.NONE;
                // With no listener the move is dropped; nothing on the sticker view itself changes
                // here.
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
            case 1: {
                final int mode = StickerView.NONE;
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
            case 2: {
                final int mode = StickerView.NONE;
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
            case 3: {
                final int mode = StickerView.NONE;
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
            case 4: {
                final int mode = StickerView.NONE;
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
            default: {
                final int mode = StickerView.NONE;
                StickerEventListener eventListener = stickerView.stickerListener;
                if (eventListener != null) {
                    // onStickerCleared receives the same image for every type, so a receiver
                    // cannot tell the types apart from this event.
                    eventListener.onStickerCleared(imageView);
                }
            }
            break;
        }
    }

}
