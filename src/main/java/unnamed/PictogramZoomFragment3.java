/*
 * Edits the pictogram spacing value through a seek bar, zoom-in and zoom-out buttons and a value
 * label, forwarding each change to a PlayerListener. Views are found in onCreateView, wired and
 * given their range in onViewCreated, and dropped in onDestroyView, so every handler checks them
 * for null. Dragging reports each value as it changes, and the release calls onStopped. Button
 * taps move the bar and report through setZoomValue. The controller is assigned from outside, and
 * nothing is reported while it is null.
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

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

/**
 * Zoom control whose seek bar runs 0..300; every accepted value goes to the controller as
 * onItemSpacingChanged(value, 2).
 */
public class PictogramZoomFragment3 extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public ImageView zoomInButton, zoomOutButton;
    /**
     * While this is null, taps still move the bar, but neither the controller nor the label is
     * updated.
     */
    public PlayerListener controller;
    public SeekBar seekBar;
    public TextView valueText;

    public PictogramZoomFragment3() {
        // reads EditorState so its static state is set up
        int initFlag = EditorState.initFlag;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as those from the buttons and onCreateView, arrive
        // with fromUser false and are skipped. A button tap is therefore reported only once, by
        // setZoomValue.
        if (!fromUser || controller == null) {
            return;
        }
        if (seekBar.getProgress() >= 0) {
            controller.onItemSpacingChanged(seekBar.getProgress(), 2);
            if (valueText != null) {
                ViewMathUtils.showProgress(seekBar, valueText);
            }
        } else {
            // A negative progress is pinned to 0 on the bar, on the controller and on the label.
            seekBar.setProgress(0);
            controller.onItemSpacingChanged(0, 2);
            if (valueText != null) {
                valueText.setText(String.valueOf(0));
            }
        }
    }

    /**
     * Values outside 0..300 are ignored without any call. An accepted value also calls onStopped, so
     * each button tap counts as a finished adjustment.
     */
    public final void setZoomValue(int value) {
        if (controller != null && value >= 0 && value <= 300) {
            if (valueText != null) {
                valueText.setText(String.valueOf(value));
            }
            controller.onItemSpacingChanged(value, 2);
            controller.onStopped();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (controller != null) {
            controller.onStopped();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a finger release reports onStopped. Returning true consumes every event of the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (controller != null) {
                controller.onStopped();
            }
        }
        return true;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The controls refresh from EditorState each time the fragment becomes visible.
        if (isVisibleToUser) {
            updateZoomUi();
        }
    }

    /**
     * Values above 300 show as 300 in the text; for example, pictogramVerticalSpacing = 450 displays "300". The bar
     * change is posted to the seek bar's queue, but the text is set right away.
     */
    public final void updateZoomUi() {
        try {
            if (EditorState.pictogramVerticalSpacing <= 300) {
                if (seekBar != null) {
                    seekBar.post(new ZoomRunnable(this, 0));
                }
                if (valueText != null) {
                    valueText.setText(String.valueOf(EditorState.pictogramVerticalSpacing));
                }
            } else {
                if (seekBar != null) {
                    seekBar.post(new ZoomRunnable(this, 1));
                }
                if (valueText != null) {
                    valueText.setText(String.valueOf(300));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager sf = getFragmentManager();
                    // Pops the back stack only when it has entries.
                    if (sf != null && sf.getBackStackEntryCount() > 0) {
                        sf.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnZoomIn:
                if (seekBar != null) {
                    // Steps by one and clamps to 0..300. At 300, a zoom-in keeps 300 and still
                    // reports it, together with onStopped.
                    seekBar.setProgress(Math.min(300, seekBar.getProgress() + 1));
                    // Reads the progress back so the value reported is the one the bar accepted.
                    setZoomValue(seekBar.getProgress());
                }
                break;

            case R.id.btnZoomOut:
                if (seekBar != null) {
                    seekBar.setProgress(Math.max(0, seekBar.getProgress() - 1));
                    setZoomValue(seekBar.getProgress());
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view_context = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);

        // If a lookup or the initial setProgress throws, the error is printed and the inflated
        // view is still returned.
        try {
            // Child Views
            zoomInButton = view_context.findViewById(R.id.btnZoomIn);
            zoomOutButton = view_context.findViewById(R.id.btnZoomOut);
            valueText = view_context.findViewById(R.id.txtValue);
            seekBar = view_context.findViewById(R.id.uiControl);

            // Init
            seekBar.setProgress(EditorState.pictogramVerticalSpacing);
            if (valueText != null) {
                valueText.setText(String.valueOf(EditorState.pictogramVerticalSpacing));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return view_context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click listeners are set only when both buttons were found.
        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
            // The 0..300 range is set here, after the bar got its first value in onCreateView. The
            // updateZoomUi call below refreshes the controls once the range is in place.
            seekBar.setMax(300);
        }

        updateZoomUi();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is detached and the view fields are cleared, so later callbacks and taps
        // see null and skip their work.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) {
            valueText = null;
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
    public final void onDetach() {
        super.onDetach();
    }
}
