/*
 * A panel that edits a count from 1 to 100 through a seek bar and plus and minus buttons. Each
 * change is reported to the controller's onItemCountChanged, and the end of an edit to onStopped.
 * The displayed value is read from the static EditorDefaults.pictogramTotalItems when the view is
 * created and again whenever it is refreshed. onCreateView looks up the views and onViewCreated
 * then attaches the listeners. onDestroyView nulls the view fields, so later callbacks see null
 * and skip their work.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class ZoomFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    public SeekBar seekBar;
    public TextView valueView;
    /**
     * Used only when a button is clicked while seekBar is null; otherwise each click overwrites it
     * from the bar's progress.
     */
    public int zoomLevel = 20;
    public PlayerListener controller;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    public ZoomFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);
        // Lookup failures are only printed and leave the fields null; later methods check those
        // fields before use.
        try {
            zoomInButton = view.findViewById(R.id.btnZoomIn);
            zoomOutButton = view.findViewById(R.id.btnZoomOut);

            valueView = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.uiControl);
            // Starts from the pictogram's total items, which the panel keeps in pictogramTotalItems, rather
            // than this fragment's zoomLevel field.
            seekBar.setProgress(EditorDefaults.pictogramTotalItems);
            if (valueView != null) {
                valueView.setText(String.valueOf(EditorDefaults.pictogramTotalItems));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons must be found for either one to get the click listener.
        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        updateZoomDisplay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the shared static value each time the page becomes visible.
        if (isVisibleToUser) {
            updateZoomDisplay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the field is nulled, so no further seek events reach this
        // fragment. The null field also lets the task posted in updateZoomDisplay skip.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (valueView != null) {
            valueView = null;
        }

        if (zoomInButton != null) {
            zoomInButton.setOnTouchListener(null);
            zoomInButton = null;
        }

        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            zoomOutButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public final void updateZoomDisplay() {
        try {
            if (seekBar != null) {
                // Syncs the seek bar with the stored zoom value once the view is ready.
                seekBar.post(() -> {
                    // Rechecked inside the posted task because onDestroyView may null the field
                    // before the task runs.
                    if (seekBar != null) {
                        seekBar.setProgress(EditorDefaults.pictogramTotalItems);
                    }
                });
            }
            if (valueView != null) {
                valueView.setText(String.valueOf(EditorDefaults.pictogramTotalItems));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void setZoomLevel(int zoom) {
        // Values outside 1 to 100 are ignored, as is any call before controller is set. A valid
        // value is shown, reported, and ends the edit at once.
        if (controller != null && zoom >= 1 && zoom <= 100) {
            if (valueView != null) {
                valueView.setText(String.valueOf(zoom));
            }

            controller.onItemCountChanged(zoom);
            controller.onStopped();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnZoomIn:
                if (seekBar != null) {
                    // Steps from the bar's current progress, not from zoomLevel. At progress 100,
                    // zoomLevel becomes 101 and the bar stays at 100; setZoomLevel then rejects
                    // 101, so nothing is reported.
                    zoomLevel = seekBar.getProgress() + 1;
                    if (zoomLevel <= 100) {
                        seekBar.setProgress(zoomLevel);
                    } else {
                        seekBar.setProgress(100);
                    }
                }
                setZoomLevel(zoomLevel);
                break;
            case R.id.btnZoomOut:
                if (seekBar != null) {
                    // Mirrors zoom in. From progress 1, zoomLevel becomes 0, the bar is held at 1,
                    // and setZoomLevel ignores the 0.
                    zoomLevel = seekBar.getProgress() - 1;
                    if (zoomLevel >= 1) {
                        seekBar.setProgress(zoomLevel);
                    } else {
                        seekBar.setProgress(1);
                    }

                }
                setZoomLevel(zoomLevel);
                break;
            case R.id.btnCancel:
                try {
                    androidx.fragment.app.FragmentManager frameManager = getFragmentManager();
                    // Pops the top entry of the parent manager's back stack when it has one;
                    // otherwise nothing is popped.
                    if (frameManager != null && frameManager.getBackStackEntryCount() > 0) {
                        frameManager.popBackStackImmediate();
                    } else {
                        frameManager = getChildFragmentManager();
                        frameManager.getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are reported. setProgress calls made by this class arrive with fromUser
        // false and are not echoed to the controller.
        if (fromUser) {
            if (fromUser && controller != null) {
                // Progress 0 is pushed back to 1, so the reported count never drops below 1. For
                // example, dragging to 0 reports 1 and shows 1.
                if (seekBar.getProgress() >= 1) {
                    controller.onItemCountChanged(seekBar.getProgress());
                    if (valueView != null) {
                        ViewMathUtils.showProgress(seekBar, valueView);
                    }
                } else {
                    seekBar.setProgress(1);
                    controller.onItemCountChanged(1);
                    if (valueView != null) {
                        valueView.setText(String.valueOf(1));
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag is where the controller is told the edit has finished.
        if (controller != null) {
            controller.onStopped();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes every touch event it receives; only a finger lift ends the edit.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (controller != null) {
                controller.onStopped();
            }
        }
        return true;
    }
}
