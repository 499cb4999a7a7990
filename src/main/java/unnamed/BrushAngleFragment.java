/*
 * Shows a seek bar, a numeric label and two step buttons for choosing a brush angle, and applies
 * the chosen value to the drawing view reached through the listener. onCreateView finds the views
 * and seeds both the label and the bar from currentProgress, and onViewCreated then registers this
 * fragment as the click and seek-bar handler. Dragging updates only the label until the drag ends.
 * Each button tap moves the bar and applies the angle at once. onDestroyView detaches the handlers
 * and drops the views, and onDestroy and onDetach drop the listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class BrushAngleFragment extends ProgressDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar angleSeekBar;
    /**
     * Starting angle for the label and the bar; it is read only in onCreateView, so it must be set
     * before the view is created to take effect.
     */
    public int currentProgress = 0;
    /**
     * Must be a DrawingEditorFragment, because onStopTrackingTouch casts it to reach its drawing
     * view; while it is null, no angle is applied.
     */
    public BrushSizeListener listener;
    public TextView valueText;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(DrawingLayouts.ob_drawing_brush_angle_fragment, container, false);
        this.zoomInButton = (ImageView) rootView.findViewById(DrawingIds.btnZoomIn);
        this.zoomOutButton = (ImageView) rootView.findViewById(DrawingIds.btnZoomOut);
        this.valueText = (TextView) rootView.findViewById(DrawingIds.txtValue);
        if (this.valueText != null) {
            this.valueText.setText(String.valueOf(this.currentProgress));
        }
        this.angleSeekBar = (SeekBar) rootView.findViewById(DrawingIds.brushSizeSeekBar);
        if (this.angleSeekBar != null) {
            this.angleSeekBar.setProgress(this.currentProgress);
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both step buttons must be found before either one gets a click handler.
        if (!(this.zoomInButton == null || this.zoomOutButton == null)) {
            this.zoomInButton.setOnClickListener(this);
            this.zoomOutButton.setOnClickListener(this);
        }
        if (this.angleSeekBar != null) {
            this.angleSeekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.angleSeekBar != null) {
            this.angleSeekBar.setOnSeekBarChangeListener(null);
            this.angleSeekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        if (this.zoomOutButton != null) {
            this.zoomOutButton.setOnClickListener(null);
            this.zoomOutButton = null;
        }
        if (this.zoomInButton != null) {
            this.zoomInButton.setOnClickListener(null);
            this.zoomInButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.listener != null) {
            this.listener = null;
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == DrawingIds.btnZoomIn) {
            if (this.angleSeekBar != null) {
                ViewMathUtils.incrementProgress(this.angleSeekBar, 1);
                // After ViewMathUtils has moved the bar, calling the drag-end handler directly
                // applies the bar's new progress at once, because a change made in code does not
                // fire onStopTrackingTouch.
                onStopTrackingTouch(this.angleSeekBar);
            }
        } else if (id == DrawingIds.btnZoomOut && this.angleSeekBar != null) {
            ViewMathUtils.decrementProgress(this.angleSeekBar, 1);
            onStopTrackingTouch(this.angleSeekBar);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every change, whether from a drag or from code, so the label follows the bar
        // live while the angle itself is applied only on drag end or a button tap.
        if (this.valueText != null) {
            this.valueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The angle is read back from the bar rather than cached, so a drag and a button step both
        // apply whatever value the bar now holds.
        if (this.listener != null && seekBar != null) {
            int angle = seekBar.getProgress();
            DrawingView drawingView = ((DrawingEditorFragment) this.listener).drawingView;
            if (drawingView != null) {
                drawingView.setCurrentBrushAngle(angle);
            }
        }
    }
}
