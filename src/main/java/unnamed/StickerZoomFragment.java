/*
 * Fragment that sets the sticker's size with a seek bar, zoom-in and zoom-out buttons and a
 * numeric label. The size kept in EditorState.svgZoomSize is the larger of the new SVG width and
 * height, clamped to 20..1024. refreshZoomFromState recomputes it when the view is created and
 * each time the page becomes visible, shows it in the label and posts a mode-0 RepeatRunnable to
 * the seek bar. User drags and button presses go out through listener.onStickerSizeChanged, with
 * sizes below 20 snapped back to 20, and the end of a drag or press is signalled with onStopped.
 * Holding a button steps once and schedules a mode-1 RepeatRunnable on a lazily created Handler,
 * which is cancelled on release, destroy or detach.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class StickerZoomFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    /**
     * DEFAULT_VALUE + 20, that is 20, is the smallest size the controls will set.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;
    public SeekBar seekBar;
    public PlayerListener listener;
    public TextView valueText;
    /**
     * Created on the first button press and reused; cleared only in onDestroy or onDetach,
     * together with repeatRunnable.
     */
    public Handler handler;
    public RepeatRunnable repeatRunnable;
    /**
     * Milliseconds between pressing a button and the first posted repeat.
     */
    public final int repeatDelay = 200;
    /**
     * Last pressed button: 1 for zoom in, 0 for zoom out, -1 before any press.
     */
    public int direction = -1;
    /**
     * Size change applied by each increaseZoom or decreaseZoom call.
     */
    public final int step = 1;

    public StickerZoomFragment() {
        int opacityA = EditorState.opacityA;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getFloat("zoom");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sticker_zoom_fragment, container, false);
        try {
            this.zoomInButton = (ImageView) rootView.findViewById(R.id.btnZoomIn);
            this.zoomOutButton = (ImageView) rootView.findViewById(R.id.btnZoomOut);
            this.valueText = (TextView) rootView.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) rootView.findViewById(R.id.uiControl);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending repeats are removed only when both handler and runnable exist; both are then
        // cleared, so the next press creates fresh ones.
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.zoomInButton != null) {
            this.zoomInButton.setOnTouchListener(null);
            this.zoomInButton = null;
        }
        if (this.zoomOutButton != null) {
            this.zoomOutButton.setOnTouchListener(null);
            this.zoomOutButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(this.zoomInButton == null || this.zoomOutButton == null)) {
            this.zoomInButton.setOnTouchListener(this);
            this.zoomOutButton.setOnTouchListener(this);
        }
        // The seek bar listener is attached in every orientation and throws if seekBar is null.
        if (isAdded()) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (this.valueText != null) {
            this.valueText.setText(String.valueOf((int) EditorState.svgZoomSize));
            int i = EditorState.opacityA;
        }
        refreshZoomFromState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshZoomFromState();
        }
    }

    public final void refreshZoomFromState() {
        try {
            // Picks the larger side, with equal sides taking the width. For example, width 1500
            // and height 900 give 1500, which the clamp below lowers to 1024; width 10 and height
            // 15 give 15, which is raised to 20.
            if (EditorState.newSvgWidth == EditorState.newSvgHeight) {
                EditorState.svgZoomSize = EditorState.newSvgWidth;
            } else if (EditorState.newSvgWidth > EditorState.newSvgHeight) {
                EditorState.svgZoomSize = EditorState.newSvgWidth;
            } else if (EditorState.newSvgWidth < EditorState.newSvgHeight) {

                EditorState.svgZoomSize = EditorState.newSvgHeight;
            }
            if (EditorState.svgZoomSize <= 20) {
                EditorState.svgZoomSize = 20;
            } else if (EditorState.svgZoomSize >= 1024) {
                EditorState.svgZoomSize = 1024;
            }
            int i = EditorState.opacityA;
            if (this.seekBar != null) {
                // Runs at least 50 ms later on the seek bar's message queue, not inside this call.
                this.seekBar.postDelayed(new RepeatRunnable(this, 0), 50L);
            }
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf((int) EditorState.svgZoomSize));
            }
            int i2 = EditorState.opacityA;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Pops the parent back stack when it has entries; with none, nothing changes.
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                        return;
                    } else {
                        fragmentManager.popBackStackImmediate();
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports only the end of a drag; the new size was already sent during onProgressChanged.
        if (this.listener != null) {
            this.listener.onStopped();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.valueText != null) {
            ViewMathUtils.showProgress(seekBar, this.valueText);
        }
        // Programmatic setProgress reports fromUser as false, so the snap-back below re-enters
        // this method only to refresh the label, with no second listener call. For example, a drag
        // to 12 sets the bar to 20 and sends 20 once.
        if (fromUser && this.listener != null) {
            int zoomValue = seekBar.getProgress();
            int i = EditorState.opacityA;
            if (zoomValue >= DEFAULT_VALUE + 20) {
                this.listener.onStickerSizeChanged(seekBar.getProgress());
            } else {
                seekBar.setProgress(DEFAULT_VALUE + 20);
                this.listener.onStickerSizeChanged(DEFAULT_VALUE + 20);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for every action keeps this view receiving the MOVE, UP and CANCEL events
        // of the gesture after ACTION_DOWN.
        switch (motionEvent.getAction()) {
            // One immediate step, then repeats start after repeatDelay; UP
            // and CANCEL stop them and signal onStopped.
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.btnZoomIn:
                        this.direction = 1;
                        increaseZoom();
                        break;
                    case R.id.btnZoomOut:
                        this.direction = 0;
                        decreaseZoom();
                        break;
                }
                view.setPressed(true);
                if (this.handler == null) {
                    this.handler = new Handler();
                }
                Handler handler = this.handler;
                if (this.repeatRunnable == null) {
                    this.repeatRunnable = new RepeatRunnable(this, 1);
                }
                // Each press posts the shared runnable again, and a release removes every pending
                // post of it.
                handler.postDelayed(this.repeatRunnable, (long) this.repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.listener != null) {
                    this.listener.onStopped();
                }
                if (this.handler != null && this.repeatRunnable != null) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }
                view.setPressed(false);
                break;
        }
        return true;
    }

    /**
     * Does nothing without a listener; a step is taken only below 1024, so the buttons never push
     * the size past 1024.
     */
    public final void increaseZoom() {
        if (this.listener == null) {
            return;
        }
        this.seekBar.getProgress();
        if (this.seekBar.getProgress() < 1024) {
            setZoomValue(this.seekBar.getProgress() + this.step);
        }
    }

    /**
     * Mirrors increaseZoom at the lower end: a step happens only above 20, so the result never
     * drops below 20.
     */
    public final void decreaseZoom() {
        if (this.listener == null) {
            return;
        }
        this.seekBar.getProgress();
        if (this.seekBar.getProgress() > DEFAULT_VALUE + 20) {
            setZoomValue(this.seekBar.getProgress() - this.step);
        }
    }

    public final void setZoomValue(int value) {
        if (this.seekBar != null) {
            // This setProgress reports fromUser as false, so onProgressChanged only refreshes the
            // label and the listener is called once, below.
            this.seekBar.setProgress(value);
        }
        if (this.listener != null) {
            // Both the listener and the label get the absolute value, so -5 would be reported and
            // shown as 5.
            this.listener.onStickerSizeChanged(Math.abs(value));
        }
        if (this.valueText != null) {
            this.valueText.setText(String.valueOf(Math.abs(value)));
        }
    }
}
