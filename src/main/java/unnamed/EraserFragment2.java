/*
 * A fragment that shows eraser controls for a drawing editor: a seek bar sets the eraser brush
 * size, two buttons step that size by one, and a switch turns object-wise removal on or off.
 * Moving the bar only updates the size label; the size reaches the host's canvas in
 * onStopTrackingTouch, which the buttons also call directly. Every change to the canvas goes
 * through drawingHost cast to DrawingEditorFragment. This file reads drawingHost but never assigns
 * it, so it must be set from outside before any change can reach the canvas. Becoming visible or
 * hidden switches the canvas's pixel eraser on or off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;

public class EraserFragment2 extends ProgressDialogFragment implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener {


    public TextView sizeLabel;
    public MaterialButton zoomOutButton;
    public MaterialButton zoomInButton;
    public Activity activity;

    /**
     * Always cast to DrawingEditorFragment, so any other BrushSizeListener implementation set here
     * makes those casts throw ClassCastException.
     */
    public BrushSizeListener drawingHost;

    public SwitchCompat objectWiseSwitch;
    public SeekBar brushSeekBar;
    /**
     * The seek bar's starting progress, applied in onCreateView; it is not updated when the bar
     * moves.
     */
    public int brushSize = 15;
    /**
     * The switch's starting state, applied in onCreateView.
     */
    public boolean objectWiseEnabled = false;
    public DrawingImageCallbacks settings = null;
    /**
     * -1 means no step is pending, ZOOM_IN (1) marks a step up and 0 a step down; onClick sets it
     * and onStopTrackingTouch resets it to -1, but only when settings is non-null.
     */
    public int pendingZoom = -1;
    public final int ZOOM_IN = 1;
    public boolean pendingChange = false;

    /**
     * Puts the size as text into the eraser size string resource; does nothing once onDestroyView
     * has cleared the label or the activity is not usable.
     */
    public final void showBrushSize(int s) {
        if (sizeLabel != null && AppUtils.isContextUsable(activity))
            sizeLabel.setText(String.format(activity.getResources().getString(StringRes.ob_drawing_eraser_brush_size), String.valueOf(s)));
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public final void onClick(View v) {
        // Changing progress from code does not trigger onStopTrackingTouch, so each button calls
        // it after the step to push the size at once; for example, progress 15 becomes 16 and is
        // clamped and sent to the canvas.
        final int id = v.getId();
        if (id == ViewIds4.btnZoomIn) {
            pendingZoom = ZOOM_IN;
            if (brushSeekBar != null) {
                ViewMathUtils.incrementProgress(brushSeekBar, 1);
                onStopTrackingTouch(brushSeekBar);
            }
        } else if (id == ViewIds4.btnZoomOut) {
            pendingZoom = 0;
            if (brushSeekBar != null) {
                ViewMathUtils.decrementProgress(brushSeekBar, 1);
                onStopTrackingTouch(brushSeekBar);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = ShapeSettings.getInstance().imageCallbacks;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are restored from brushSize and objectWiseEnabled here, before onViewCreated
        // registers their listeners, so this setProgress sends nothing to the canvas.
        View v = inflater.inflate(BrushLayoutIds.ob_drawing_brush_eraser_fragment, container, false);
        sizeLabel = v.findViewById(ViewIds4.txtValue);
        zoomInButton = v.findViewById(ViewIds4.btnZoomIn);
        zoomOutButton = v.findViewById(ViewIds4.btnZoomOut);
        objectWiseSwitch = v.findViewById(ViewIds4.objectWiseEraser);
        if (objectWiseSwitch != null) {
            objectWiseSwitch.setChecked(objectWiseEnabled);
        }
        brushSeekBar = v.findViewById(ViewIds4.eraserBrushSizeControl);
        if (brushSeekBar != null) {
            brushSeekBar.setProgress(brushSize);
        }
        if (sizeLabel != null) {
            sizeLabel.setText(String.format(activity.getResources().getString(StringRes.ob_drawing_eraser_brush_size), String.valueOf(brushSize)));
        }

        showBrushSize(brushSize);
        return v;
    }

    @Override
    public final void onDestroy() {
        // Drops the references to the host and the activity so neither is held past this point.
        super.onDestroy();
        if (drawingHost != null)
            drawingHost = null;
        if (activity != null)
            activity = null;
    }

    @Override
    public final void onDestroyView() {
        // Removes the listeners so the destroyed views stop calling back here; nulled fields turn
        // showBrushSize and onClick into no-ops until new views exist.
        super.onDestroyView();
        if (brushSeekBar != null) {
            brushSeekBar.setOnSeekBarChangeListener(null);
            brushSeekBar = null;
        }

        if (objectWiseSwitch != null) {
            objectWiseSwitch.setOnCheckedChangeListener(null);
            objectWiseSwitch = null;
        }
        if (sizeLabel != null) {
            sizeLabel = null;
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
    public final void onDetach() {
        super.onDetach();
        if (drawingHost != null)
            drawingHost = null;
        if (activity != null)
            activity = null;

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // keep the progress from falling below the smallest allowed brush size
        if (seekBar != null && seekBar.getProgress() < ErrorLogger.clampBrushSize(seekBar.getProgress()))
            seekBar.setProgress(ErrorLogger.clampBrushSize(seekBar.getProgress()));
        // The label shows the clamped value, but the canvas is not touched until tracking stops.
        showBrushSize(ErrorLogger.clampBrushSize(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null && seekBar.getProgress() < ErrorLogger.clampBrushSize(seekBar.getProgress()))
            seekBar.setProgress(ErrorLogger.clampBrushSize(seekBar.getProgress()));
        if (drawingHost != null && seekBar != null) {
            final int newSize = ErrorLogger.clampBrushSize(seekBar.getProgress());
            final DrawingView drawingView = ((DrawingEditorFragment) drawingHost).drawingView;
            if (drawingView != null) {
                ((DrawingEditorFragment) drawingHost).eraserSize = newSize;
                drawingView.setEraserBrushSize(newSize);
            }
        }
        if (drawingHost != null) {
            final DrawingView drawingView = ((DrawingEditorFragment) drawingHost).drawingView;
            if (drawingView != null && drawingView.showPointer) {
                drawingView.showPointer = false;
                drawingView.invalidate();
            }
        }
        if (settings != null) {
            if (pendingZoom == ZOOM_IN) {
                Logger.d(pendingChange);
                pendingZoom = -1;
            } else if (pendingZoom == 0) {
                Logger.d(pendingChange);
                pendingZoom = -1;
            } else {
                Logger.d(pendingChange);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }
        // The thumb drawable is set only when the activity is usable and the fragment is added.
        if (brushSeekBar != null && AppUtils.isContextUsable(activity) && isAdded())
            brushSeekBar.setThumb(ColorUtils2.getDrawable(activity, DrawableResources4.ob_drawing_seekbar_thumb));

        // The switch turns the canvas's object-wise removal on or off and then refreshes the host's
        // straight-line icon, which runs even when the canvas is missing.
        if (objectWiseSwitch != null)
            objectWiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (drawingHost != null) {
                    DrawingEditorFragment fragment = (DrawingEditorFragment) drawingHost;
                    final DrawingView canvas = fragment.drawingView;
                    if (canvas != null) {
                        canvas.setObjectWiseRemove(isChecked);
                    }
                    fragment.updateStraightLineIcon();
                }

            });

        // Registered last, so the progress set in onCreateView does not call back here.
        if (brushSeekBar != null)
            brushSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (drawingHost != null) {
                DrawingEditorFragment fragment = (DrawingEditorFragment) drawingHost;
                final DrawingView canvas = fragment.drawingView;
                if (canvas != null) {
                    canvas.setPixelEraserEnabled(true);
                }
                fragment.updateStraightLineIcon();
            }
        } else {
            if (drawingHost != null) {
                DrawingEditorFragment fragment = (DrawingEditorFragment) drawingHost;
                final DrawingView canvas = fragment.drawingView;
                if (canvas != null) {
                    canvas.setPixelEraserEnabled(false);
                }
                fragment.updateStraightLineIcon();
            }
        }
    }
}
