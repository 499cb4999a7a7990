/*
 * Text-size control made of a seek bar, zoom-in and zoom-out buttons and a value label. Changes
 * reach zoomListener as absolute sizes, and the end of a drag or button press is reported through
 * onStopped. Holding a button applies one step at once and posts a repeating ProgressRunnable on a
 * handler after repeatDelay. That runnable is removed on release, cancel, destroy or detach. The
 * label shows EditorDefaults.textSize whenever the view is created or the page becomes visible.
 * Views are looked up in onCreateView and released, together with their listeners, in
 * onDestroyView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class TextSizeFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {
    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    public SeekBar seekBar;
    public TextView valueText;
    public Handler handler;
    /**
     * Repeat callback for held buttons, created on the first press and reused while non-null, so
     * the removeCallbacks calls target the instance that was posted.
     */
    public ProgressRunnable repeatRunnable;
    public final int repeatDelay = 200;

    public final int zoomInDirection = 1;
    /**
     * Set on each press: zoomInDirection (1) for the zoom-in button and 0 for the zoom-out button;
     * it stays -1 before any press.
     */
    public int pressDirection = -1;

    public PlayerListener zoomListener;


    public TextSizeFragment() {
        // Required empty public constructor
        int opacityA = EditorDefaults.opacityA;
    }


    /**
     * Only the reported and displayed values go through Math.abs. An argument of -12 is reported
     * and shown as 12, while the bar itself is given -12.
     */
    public final void setZoomValue(int zoom) {
        if (seekBar != null)
            seekBar.setProgress(zoom);
        if (zoomListener != null)
            zoomListener.onFontSizeChanged(Math.abs(zoom));

        if (valueText != null)
            valueText.setText(String.valueOf(Math.abs(zoom)));
    }

    public final void zoomIn() {
        // Steps up by one only while progress is below 260. A press at 259 gives 260, and further
        // presses at 260 do nothing.
        if (AppUtils.isContextValid(activity) && isAdded() && seekBar.getProgress() < 260)
            setZoomValue(seekBar.getProgress() + 1);

    }

    public final void zoomOut() {
        // Steps down by one only while progress is above 6. A press at 7 gives 6, which matches
        // the minimum that onProgressChanged enforces for drags.
        if (AppUtils.isContextValid(activity) && isAdded() && seekBar.getProgress() > 6)
            setZoomValue(seekBar.getProgress() - 1);
    }

    public final void refreshValueText() {
        try {
            // Posts ProgressRunnable in mode 0 to run 50 ms later on the bar's queue. The label is
            // updated immediately from EditorDefaults.textSize, truncated by the int cast, so 18.7
            // shows as 18.
            if (seekBar != null)
                seekBar.postDelayed(new ProgressRunnable(this, 0), 50);

            if (valueText != null)
                valueText.setText(String.valueOf((int) EditorDefaults.textSize));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        if (args != null) {
            args.getFloat("zoom");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.text_zoom_ui_control_fragment, container, false);

        try {
            zoomInButton = rootView.findViewById(R.id.btnZoomIn);
            zoomOutButton = rootView.findViewById(R.id.btnZoomOut);
            valueText = rootView.findViewById(R.id.txtValue);

            // A failure here is only printed and leaves the remaining fields null; later code
            // null-checks most of them before use.
            seekBar = rootView.findViewById(R.id.uiControl);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        return rootView;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touch listeners are attached only when both buttons were found.
        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnTouchListener(this);
            zoomOutButton.setOnTouchListener(this);
        }

        // The change listener is attached in every orientation, so dragging the bar updates the
        // label and notifies zoomListener.
        if (isAdded()) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (valueText != null)
            valueText.setText(String.valueOf((int) EditorDefaults.textSize));
        refreshValueText();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Listeners are cleared before the references are dropped, so the views stop calling back
        // into this fragment once the view is destroyed.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (valueText != null) valueText = null;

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
    public final void onDestroy() {
        super.onDestroy();
        // The handler and the runnable are dropped together, so a later press creates both anew.
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refreshes the label each time the page becomes visible, so it matches the current
            // EditorDefaults.textSize.
            refreshValueText();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Uses getAction rather than getActionMasked, so only single-pointer down, up and cancel
        // match. Any other action falls through and is still consumed by the final return.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnZoomIn:
                        pressDirection = zoomInDirection;
                        zoomIn();
                        break;
                    case R.id.btnZoomOut:
                        pressDirection = 0;
                        zoomOut();
                        break;
                }
                // The pressed state is set by hand because this listener consumes every touch, so
                // the view's own touch handling never runs.
                v.setPressed(true);

                if (handler == null) {
                    handler = new Handler();
                }

                // The first repeat fires after repeatDelay (200 ms). The runnable is created
                // lazily and cached in repeatRunnable.
                handler.postDelayed((repeatRunnable == null) ? repeatRunnable = new ProgressRunnable(this, 1) : repeatRunnable, repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The listener hears onStopped only while the activity is valid and the fragment
                // added; the repeat is cancelled either way.
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    switch (v.getId()) {
                        case R.id.btnZoomIn:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (zoomListener != null) zoomListener.onStopped();
                            }
                            break;
                        case R.id.btnZoomOut:
                            if (AppUtils.isContextValid(activity) && isAdded()) {
                                if (zoomListener != null) zoomListener.onStopped();
                            }
                            break;
                    }
                }

                // Removal sits outside the validity check above, so the repeat stops even when the
                // activity is no longer valid.
                if (handler != null && repeatRunnable != null)
                    handler.removeCallbacks(repeatRunnable);
                v.setPressed(false);
                break;
        }
        return true;
    }


    /// Click Listener
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // Pops this fragment's back stack only when it has entries; otherwise nothing
                    // is popped.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (valueText != null) ViewMathUtils.showProgress(seekBar, valueText);
        if (fromUser && zoomListener != null) {
            // A user drag below 6 is pushed back to 6 and reported as 6, so dragging to 3 sets
            // progress 6. That setProgress call triggers onProgressChanged again with fromUser
            // false, which only refreshes the label.
            if (seekBar.getProgress() >= 6)
                zoomListener.onFontSizeChanged(seekBar.getProgress());
            else {
                seekBar.setProgress(6);
                zoomListener.onFontSizeChanged(6);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { /* Do nothing */ }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The end of a drag is reported the same way the button releases are.
        if (zoomListener != null) zoomListener.onStopped();
    }
}
