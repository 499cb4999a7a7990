package unnamed;

import android.view.View;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

/**
 * Relays the gestures on an image placed in a frame, and taps on an empty frame, to the
 * StickerView's listener. The type says which placement path built it; all types behave alike.
 */
public final class StickerOperationHandler implements OnStickerOperationListener, View.OnClickListener {
    public final StickerView stickerView;
    public final CustomImageView imageView;
    public final int type;

    public StickerOperationHandler(StickerView stickerView, CustomImageView imageView, int type) {
        this.stickerView = stickerView;
        this.imageView = imageView;
        this.type = type;
    }

    // Moving the image inside its frame changes the frame's content.
    @Override
    public void onOperation() {
        StickerEventListener listener = this.stickerView.stickerListener;
        if (listener != null) {
            listener.onStickerUpdated(this.imageView);
        }
    }

    @Override
    public void onStickerDragFinished() {
        onOperation();
    }

    @Override
    public void onStickerPinchFinished() {
        onOperation();
    }

    // Asks the host for an image to put in this frame.
    @Override
    public void add() {
        StickerEventListener listener = this.stickerView.stickerListener;
        if (listener != null) {
            listener.onStickerReplaced(this.imageView.getImgId(), this.imageView);
        }
    }

    // A tap on the empty frame placeholder.
    @Override
    public void onClick(View view) {
        add();
    }
}
