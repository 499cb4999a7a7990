/*
 * A single checkbox listener shared by three fragments, with kind choosing the behaviour. Kind 0
 * updates CanvasResizeFragment, kind 1 toggles object-wise erasing on EraserFragment2's drawing
 * host, and any other kind resets the quality control of ImageCompressDialog. The fragment is cast
 * to the type its kind expects, so the kind and the fragment must match or a ClassCastException
 * follows.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public final Fragment fragment;

    public CheckedChangeListener(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Any change, checked or not, clears isDefaultRatio; isAllPagesMode follows the
                // checkbox state.
                CanvasResizeFragment canvasResizeFragment = (CanvasResizeFragment) fragment;
                canvasResizeFragment.isDefaultRatio = false;
                canvasResizeFragment.isAllPagesMode = isChecked;
                return;
            case 1:
                EraserFragment2 eraser = (EraserFragment2) fragment;
                // Without a drawing host nothing is recorded, not even pendingChange. With a host,
                // the host is cast to DrawingEditorFragment, and the view is only updated if its
                // drawingView exists.
                BrushSizeListener brushSizeListener = eraser.drawingHost;
                if (brushSizeListener != null) {
                    eraser.pendingChange = isChecked;
                    DrawingEditorFragment drawingEditorFragment = (DrawingEditorFragment) brushSizeListener;
                    DrawingView drawingView = drawingEditorFragment.drawingView;
                    if (drawingView != null) {
                        drawingView.setObjectWiseRemove(isChecked);
                        return;
                    }
                }
                break;
            default:
                // Unchecking does nothing. Checking sets the bar to 100 and the label to "100%",
                // but only when both views exist.
                if (isChecked) {
                    ImageCompressDialog imageCompressDailog = (ImageCompressDialog) fragment;
                    ProgressBar seekBarCompress = imageCompressDailog.seekBarQuality;
                    if (seekBarCompress != null && imageCompressDailog.tvSize != null) {
                        seekBarCompress.setProgress(100);
                        imageCompressDailog.tvSize.setText("100%");
                        return;
                    }
                }
                break;
        }
    }
}
