/*
 * Fragment holding a seek bar plus zoom-in and zoom-out buttons that set a sticker size from 20 to
 * 1024 and report each value to zoomListener. When shown it derives the size from the larger of
 * EditorDefaults.stickerWidth and stickerHeight, clamps it, and posts a ProgressUpdater to sync
 * the bar. Pressing a button steps the value by one at once and posts a repeating ProgressUpdater
 * after 200 ms; releasing or cancelling removes it and reports onStopped. handler and repeatTask
 * are shared between onTouch and the destroy and detach callbacks, which cancel any pending
 * repeat.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerZoomFragment2 extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public PlayerListener zoomListener;
    public TextView valueText;
    public SeekBar seekBar;
    public Handler handler;
    /**
     * Created on the first button press and reused afterwards, so removeCallbacks always targets
     * the same instance.
     */
    public ProgressUpdater repeatTask;
    /**
     * Delay between the press and the first posting of repeatTask.
     */
    public final int repeatDelayMs = 200;
    private static final int ZOOM_OUT_DIRECTION = 0; // Used for zoom out progression
    public final int zoomInDirection = 1; // Used for zoom in progression
    /**
     * -1 until a button is first pressed; afterwards 1 for zoom-in or 0 for zoom-out, matching the
     * last button touched.
     */
    public int zoomDirection = -1; // Zoom direction

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "zoom" argument is read but never applied; the shown value always comes from
        // EditorDefaults.stickerZoomSize.
        final Bundle args = getArguments();
        if (args != null) {

            @SuppressWarnings("unused")
            final float zoom = args.getFloat("zoom");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_zoom_fragment, container, false);
        try {
            zoomInButton = view.findViewById(R.id.btnZoomIn);
            zoomOutButton = view.findViewById(R.id.btnZoomOut);
            valueText = view.findViewById(R.id.txtValue);
            seekBar = view.findViewById(R.id.uiControl);
        } catch (Throwable event) {
            event.printStackTrace();
        }
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recomputes the size each time the page becomes visible, so edits made to the sticker
        // while another page was shown are picked up.
        if (isVisibleToUser) {
            applyZoomValue();
        }
    }

    // Takes the larger of the two values, clamped to the 20..1024 range.
    public final void applyZoomValue() {
        try {

            // Equal sides use the width; e.g. 300 by 800 gives 800, 10 by 5 gives 10 which the
            // clamp raises to 20, and 2000 by 100 gives 2000 which becomes 1024.
            if (EditorDefaults.stickerWidth == EditorDefaults.stickerHeight) {
                EditorDefaults.stickerZoomSize = EditorDefaults.stickerWidth;
            } else if (EditorDefaults.stickerWidth > EditorDefaults.stickerHeight) {
                EditorDefaults.stickerZoomSize = EditorDefaults.stickerWidth;
            } else if (EditorDefaults.stickerWidth < EditorDefaults.stickerHeight) {
                EditorDefaults.stickerZoomSize = EditorDefaults.stickerHeight;
            }

            if (EditorDefaults.stickerZoomSize <= 20) {
                EditorDefaults.stickerZoomSize = 20;
            } else if (EditorDefaults.stickerZoomSize >= 1024) {
                EditorDefaults.stickerZoomSize = 1024;
            }
            if (seekBar != null) {
                // The bar itself is updated 50 ms later by ProgressUpdater action 0, while the
                // text is set immediately below.
                seekBar.postDelayed(new ProgressUpdater(this, 0), 50);
            }
            if (valueText != null) {
                valueText.setText(String.valueOf((int) EditorDefaults.stickerZoomSize));
            }
        } catch (Throwable event) {
            event.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onDetach cancel the pending repeat; whichever runs first nulls the
        // fields, so the second finds nothing to remove.
        if (handler != null && repeatTask != null) {
            handler.removeCallbacks(repeatTask);
            handler = null;
            repeatTask = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null && repeatTask != null) {
            handler.removeCallbacks(repeatTask);
            handler = null;
            repeatTask = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnTouchListener(this);
            zoomOutButton.setOnTouchListener(this);
        }

        // The change listener is attached in every orientation, so dragging the seek bar reports
        // to zoomListener.
        if (isAdded()) {
            // Dragging then goes through onProgressChanged, which keeps user values at 20 or
            // above.
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (valueText != null) {
            valueText.setText(String.valueOf((int) EditorDefaults.stickerZoomSize));
        }
        // The text above shows the stored size; applyZoomValue then recomputes it from width and
        // height and overwrites the text with the clamped value.
        applyZoomValue();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and the views dropped so the destroyed view hierarchy is not kept
        // alive by this fragment.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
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
    public void onClick(View view) {
        int id = view.getId();
        // Only btnCancel is handled; it pops the fragment back stack synchronously when it has
        // entries, and any exception is printed instead of thrown.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable event) {
                event.printStackTrace();
            }

        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) {
            // Runs for every change, including setProgress from code, so the label always follows
            // the bar.
            ViewMathUtils.showProgress(seekBar, valueText);
        }
        if (fromUser) {
            if (zoomListener != null) {
                // User drags below 20 are pushed back; dragging to 12 sets the bar to 20 and
                // reports 20. That setProgress re-enters this method with fromUser false, so the
                // listener is not called twice.
                if (seekBar.getProgress() >= 20) {
                    zoomListener.onSizeTabChanged(seekBar.getProgress());

                } else {
                    seekBar.setProgress(20);
                    zoomListener.onSizeTabChanged(20);
                }
            }
        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        if (zoomListener != null) {
            // Ending a drag tells the listener the value is settled, the same signal sent when a
            // zoom button is released.
            zoomListener.onStopped();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // A press steps once immediately and then schedules repeatTask, which is posted even
            // when the step was skipped because the bar was already at a limit.
            case MotionEvent.ACTION_DOWN: {
                int id = view.getId();
                switch (id) {
                    case R.id.btnZoomIn: {
                        zoomDirection = zoomInDirection;
                        // The bounds keep each step inside 20..1024; at progress 1024 zoom-in does
                        // nothing, and at 21 zoom-out yields 20.
                        if (zoomListener != null && seekBar.getProgress() < 1024) {
                            updateZoomValue(seekBar.getProgress() + 1);
                        }
                        break;
                    }
                    case R.id.btnZoomOut: {
                        zoomDirection = ZOOM_OUT_DIRECTION;
                        if (zoomListener != null && seekBar.getProgress() > 20) {
                            updateZoomValue(seekBar.getProgress() - 1);
                        }
                        break;
                    }
                }

                view.setPressed(true);
                if (handler == null)
                    handler = new Handler();
                // The same repeatTask instance is posted on every press, so the removeCallbacks on
                // release cancels it.
                handler.postDelayed((repeatTask == null) ? (repeatTask = new ProgressUpdater(this, 1)) : repeatTask, repeatDelayMs);

                break;
            }
            case MotionEvent.ACTION_UP:
            // Release and cancel are treated alike: the listener is told the change stopped and
            // the pending repeat is removed.
            case MotionEvent.ACTION_CANCEL: {
                if (zoomListener != null)
                    zoomListener.onStopped();
                if(handler!=null && repeatTask !=null) {
                    handler.removeCallbacks(repeatTask);
                }
                view.setPressed(false);
                break;
            }
        }
        // Consuming every event keeps the view receiving ACTION_UP and ACTION_CANCEL after
        // ACTION_DOWN, which is what stops the repeat.
        return true;
    }

    /**
     * setProgress here fires onProgressChanged with fromUser false, which only updates the label,
     * so the listener hears the new value once, from the call below.
     */
    public final void updateZoomValue(int value) {
        ProgressBar progressBar = seekBar;
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
        if (zoomListener != null) {
            zoomListener.onSizeTabChanged(Math.abs(value));
        }
        if (valueText != null) {
            valueText.setText(String.valueOf(Math.abs(value)));
        }
    }


}
