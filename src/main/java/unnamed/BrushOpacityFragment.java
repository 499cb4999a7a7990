/*
 * Runs a brush opacity control made of a SeekBar, a text label and two step buttons. The view
 * starts at the opacity field when initState is 1. Dragging updates the label as the bar moves.
 * Releasing the bar, or tapping a button, runs onStopTrackingTouch, which sends the value to the
 * host's drawingView and logs an event. onClick records which button was used in lastZoomAction
 * and then reuses that release path, so taps and drags share one commit step.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public class BrushOpacityFragment extends ProgressDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;

    /**
     * Starting value for the bar and the label. Nothing in this class writes it after this
     * initializer, so syncSeekBar always restores this value.
     */
    public int opacity = 100;

    public TextView valueText;

    /**
     * onCreateView looks up the SeekBar only when this is 1. Any other value leaves seekBar unset
     * by this class, so syncing, the custom thumb and the bar listener are all skipped.
     */
    public int initState = -1;

    /**
     * Must be a DrawingEditorFragment, because onStopTrackingTouch casts it to that type.
     */
    public BrushSizeListener opacityHost;

    public MaterialButton zoomInButton, zoomOutButton;

    public DrawingImageCallbacks settings = null;

    /**
     * Set to 1 after a zoom-in tap and 0 after a zoom-out tap; -1 means no tap is pending.
     * onStopTrackingTouch puts it back to -1.
     */
    public int lastZoomAction = -1;

    public final int zoomInAction = 1;

    public BrushOpacityFragment() {
        float defaultScale = BrushDefaults.NORMAL_SCALE;
    }

    public void syncSeekBar() {
        if (valueText != null) {
            valueText.setText(String.valueOf(opacity));
            if (seekBar != null) {
                // Update the bar without firing the listener
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(opacity);
                seekBar.setOnSeekBarChangeListener(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the singleton has no imageCallbacks, settings is null and onStopTrackingTouch logs
        // nothing.
        settings = ShapeSettings.getInstance().imageCallbacks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(BrushLayoutIds.ob_drawing_brush_opacity_control_fragment, container, false);
        {
            valueText = view.findViewById(ViewIds4.txtValue);

            zoomInButton = view.findViewById(ViewIds4.btnZoomIn);
            zoomOutButton = view.findViewById(ViewIds4.btnZoomOut);

            if (initState == 1) {
                seekBar = view.findViewById(ViewIds4.brushOpacityControl);

                if (seekBar != null) {
                    seekBar.setProgress(opacity);
                }

                if (valueText != null) {
                    valueText.setText(String.valueOf(opacity));
                }
            }
        }
        syncSeekBar();
        return view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // If the bar sits below the value ErrorLogger.clampProgress returns for it, the bar moves
        // to that value. That setProgress call fires this callback again with the new progress.
        if (seekBar != null && seekBar.getProgress() < ErrorLogger.clampProgress(seekBar.getProgress())) {
            seekBar.setProgress(ErrorLogger.clampProgress(seekBar.getProgress()));
        }

        if (valueText != null) {
            // The label shows the value after clampProgress, not the raw progress.
            valueText.setText(String.valueOf(ErrorLogger.clampProgress(progress)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null && seekBar.getProgress() < ErrorLogger.clampProgress(seekBar.getProgress())) {
            seekBar.setProgress(ErrorLogger.clampProgress(seekBar.getProgress()));
        }

        // The clamped value goes to both the host's brushOpacity field and its drawingView.
        // Neither is written while drawingView is null.
        if (opacityHost != null && seekBar != null) {
            int opacityValue = ErrorLogger.clampProgress(seekBar.getProgress());
            DrawingEditorFragment activity = (DrawingEditorFragment) opacityHost;
            if (activity.drawingView != null) {
                activity.brushOpacity = opacityValue;

                activity.drawingView.setBrushOpacity(opacityValue);
            }
        }

        // Every branch logs the same event. The branches differ only in clearing lastZoomAction
        // after a button tap.
        if (settings != null) {
            if (lastZoomAction == zoomInAction) {
                Logger.logEvent("draw_menu_opacity");
                lastZoomAction = -1;
            } else if (lastZoomAction == 0) {
                Logger.logEvent("draw_menu_opacity");
                lastZoomAction = -1;
            } else {
                Logger.logEvent("draw_menu_opacity");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Listeners are detached and the view references dropped, so the null checks elsewhere
        // treat the views as gone once the layout is destroyed.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }

        // The custom thumb is applied only while the inherited activity is usable and the fragment
        // is added.
        if (seekBar != null && AppUtils.isContextUsable(activity) && isAdded()) {
            seekBar.setThumb(ColorUtils2.getDrawable(activity, DrawableResources4.ob_drawing_seekbar_thumb));
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds4.btnZoomIn) {
            lastZoomAction = zoomInAction;

            if (seekBar != null) {
                // After stepping the bar, the release handler is called directly, so a tap commits
                // and logs the same way a finished drag does.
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
    public void onDestroy() {
        super.onDestroy();

        // The host reference is cleared in both onDestroy and onDetach, whichever runs first.
        if(opacityHost != null){
            opacityHost = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if(opacityHost != null){
            opacityHost = null;
        }
    }
}
