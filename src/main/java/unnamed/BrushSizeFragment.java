/*
 * Brush seek bar dialog: onCreateView inflates it with the starting value, onViewCreated wires the
 * thumb and listeners, and onDestroyView unhooks and drops every view. Dragging only refreshes the
 * label; the value reaches the editor in onStopTrackingTouch, which the zoom buttons also call by
 * hand after a one-step move. The creator must set mode and a DrawingEditorFragment listener,
 * since this class assigns neither.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * Seek bar with zoom buttons; in mode 1 it sets the brush spacing, in mode 3 the brush size.
 */
public class BrushSizeFragment extends ProgressDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public TextView valueText;
    public BrushSizeListener listener;
    /**
     * Starting value for both the bar and the label; it is never updated as the user moves the
     * bar, so a recreated view starts from this field's value again.
     */
    public int currentProgress = 15;
    public MaterialButton zoomInButton;
    public MaterialButton zoomOutButton;

    /**
     * -1 matches neither case 1 nor case 3, so until it is set the label stays fixed and nothing
     * is sent to the editor.
     */
    public int mode = -1;
    public DrawingImageCallbacks imageCallbacks = null;
    /**
     * Holds 1 after a zoom-in press, 0 after zoom-out and -1 otherwise; onStopTrackingTouch resets
     * it to -1 when it logs.
     */
    public int lastZoomAction = -1;
    public final int zoomInCode = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once from the ShapeSettings singleton; if it is null, onStopTrackingTouch logs no
        // event.
        imageCallbacks = ShapeSettings.getInstance().imageCallbacks;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds4.btnZoomIn) {
            lastZoomAction = zoomInCode;
            // A progress change made from code does not fire the SeekBar tracking callbacks, so
            // onStopTrackingTouch is called directly to push the new value.
            if (seekBar != null) {
                ViewMathUtils.incrementProgress(seekBar, 1);
                onStopTrackingTouch(seekBar);
            }
        } else if (id == ViewIds4.btnZoomOut) {
            lastZoomAction = 0;
            if (seekBar != null) {
                ViewMathUtils.decrementProgress(seekBar, 1);
                onStopTrackingTouch(seekBar);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }

        // The thumb drawable is loaded only when the host activity is usable and the fragment is
        // attached, so resources are not resolved for a detached fragment.
        if (seekBar != null && AppUtils.isContextUsable(activity) && isAdded()) {
            Drawable brushThumb = ColorUtils2.getDrawable(activity, DrawableResources4.ob_drawing_seekbar_thumb);
            seekBar.setThumb(brushThumb);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(BrushLayoutIds.ob_drawing_brush_size_fragment, container, false);
        zoomInButton = view.findViewById(ViewIds4.btnZoomIn);
        zoomOutButton = view.findViewById(ViewIds4.btnZoomOut);

        seekBar = view.findViewById(ViewIds4.brushSizeSeekBar);
        if (seekBar != null) {
            seekBar.setProgress(currentProgress);
        }

        valueText = view.findViewById(ViewIds4.txtValue);
        if (valueText != null) {
            valueText.setText(String.valueOf(currentProgress));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so listeners are removed and references dropped here;
        // later callbacks then see null and skip their work.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {
            valueText = null;
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnClickListener(null);
            zoomOutButton = null;
        }

        if (zoomInButton != null) {
            zoomInButton.setOnClickListener(null);
            zoomInButton = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // This only raises the value: when clampBrushSize returns more than the raw progress, the
        // bar is moved up to it, and that setProgress re-enters this method with the new value.
        if (seekBar != null && seekBar.getProgress() < ErrorLogger.clampBrushSize(seekBar.getProgress())) {
            seekBar.setProgress(ErrorLogger.clampBrushSize(seekBar.getProgress()));
        }

        if (valueText != null) {
            // Mode 3 shows the clamped size and mode 1 the raw spacing; any other mode leaves the
            // label untouched.
            switch (mode) {
                case 3:
                    valueText.setText(String.valueOf(ErrorLogger.clampBrushSize(progress)));
                    break;
                case 1:
                    valueText.setText(String.valueOf(progress));
                    break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null && seekBar != null) {
            switch (mode) {
                case 1:
                    // Spacing goes to the view unclamped, as the raw progress.
                    int val = seekBar.getProgress();
                    // Assumes the listener is a DrawingEditorFragment; any other listener type throws
                    // ClassCastException.
                    DrawingView spacingView = ((DrawingEditorFragment) listener).drawingView;
                    if (spacingView != null) {
                        spacingView.setCurrentBrushSpacing(val);
                    }
                    break;
                case 3:
                    // Repeats the raise from onProgressChanged so the stored size and the bar
                    // agree; the editor's currentBrushSize is updated only when its drawingView
                    // exists.
                    if (seekBar.getProgress() < ErrorLogger.clampBrushSize(seekBar.getProgress())) {
                        seekBar.setProgress(ErrorLogger.clampBrushSize(seekBar.getProgress()));
                    }
                    int size = ErrorLogger.clampBrushSize(seekBar.getProgress());
                    DrawingEditorFragment editor = (DrawingEditorFragment) listener;
                    DrawingView drawingView = editor.drawingView;
                    if (drawingView != null) {
                        editor.currentBrushSize = size;
                        drawingView.setCurrentBrushSize(size);
                    }
                    break;
            }
        }
        if (imageCallbacks != null) {
            // Each branch logs the same event name; only the two zoom branches also reset
            // lastZoomAction to -1.
            if (lastZoomAction == zoomInCode) {
                Logger.logEvent("draw_menu_size");
                lastZoomAction = -1;
            } else if (lastZoomAction == 0) {
                Logger.logEvent("draw_menu_size");
                lastZoomAction = -1;
            } else {
                Logger.logEvent("draw_menu_size");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (listener != null) {
            listener = null;
        }
    }

}
