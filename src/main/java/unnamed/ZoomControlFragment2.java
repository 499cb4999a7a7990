/*
 * Drives zoom from a seek bar and two buttons, reporting each change to zoomListener. A button
 * press takes one step at once and posts ZoomRepeater on handler after repeatDelay milliseconds.
 * Release or cancel reports a stop and removes that pending post. onViewCreated attaches listeners
 * after onCreateView has set the initial progress, and onDestroyView, onDestroy and onDetach drop
 * views, listeners and pending posts.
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

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class ZoomControlFragment2 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    /**
     * The progress the bar should show; progress changes not made by the user snap the bar back to
     * it.
     */
    public int currentProgress;
    public Handler handler;
    /**
     * The previous user progress, seeded from EditorDefaults.lastZoomLevel truncated to int and
     * compared in onProgressChanged to tell direction.
     */
    public int lastProgress = (int) EditorDefaults.lastZoomLevel;
    public ZoomRepeater repeatRunnable;
    /**
     * Delay in milliseconds before ZoomRepeater runs after a button press.
     */
    public final int repeatDelay = 200;
    public SeekBar seekBar;
    public ImageView zoomInButton;
    public PlayerListener zoomListener;
    public ImageView zoomOutButton;
    /**
     * -1 until a button is pressed, then 1 for zoom in and 0 for zoom out.
     */
    public int zoomDirection = -1;
    public final int zoomInValue = 1;

    public final void zoomOut() {
        // Skips when the fragment is detached or has no listener; otherwise currentProgress is set
        // one below the bar, e.g. 20 becomes 19, before onZoomOutClick.
        if (!AppUtils.isContextValid(this.activity) || !isAdded() || this.zoomListener == null) {
            return;
        }
        this.currentProgress = this.seekBar.getProgress() - 1;
        this.zoomListener.onZoomOutClick();
    }

    public final void zoomIn() {
        if (!AppUtils.isContextValid(this.activity) || !isAdded() || this.zoomListener == null) {
            return;
        }
        // One step above the bar's progress, mirroring zoomOut.
        this.currentProgress = this.seekBar.getProgress() + 1;
        this.zoomListener.onZoomInClick();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() != R.id.btnCancel) {
            return;
        }
        try {
            FragmentManager fragmentManagerH = getFragmentManager();
            // Pops the parent manager's back stack when it has entries; otherwise nothing is
            // popped.
            if (fragmentManagerH == null || fragmentManagerH.getBackStackEntryCount() <= 0) {
                getChildFragmentManager().getBackStackEntryCount();
            } else {
                fragmentManagerH.popBackStack();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.pictogram_zoom_fragment, viewGroup, false);
        try {
            this.zoomInButton = (ImageView) viewInflate.findViewById(R.id.btnZoomIn);
            this.zoomOutButton = (ImageView) viewInflate.findViewById(R.id.btnZoomOut);
            this.seekBar = (SeekBar) viewInflate.findViewById(R.id.uiControl);
            // Set before onViewCreated attaches the change listener, so this initial setProgress
            // does not reach onProgressChanged.
            int i = (int) EditorDefaults.zoomLevel;
            this.currentProgress = i;
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(i);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onDetach cancel a pending repeat, so whichever runs first stops it;
        // nothing is removed unless both the handler and the runnable exist.
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            // Listeners are detached before the references are cleared, so the views no longer
            // point back to this fragment.
            seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        ImageView imageView = this.zoomInButton;
        if (imageView != null) {
            imageView.setOnTouchListener(null);
            this.zoomInButton = null;
        }
        ImageView zoomOutButton = this.zoomOutButton;
        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            this.zoomOutButton = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        if (this.handler != null && this.repeatRunnable != null) {
            this.handler.removeCallbacks(this.repeatRunnable);
            this.handler = null;
            this.repeatRunnable = null;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // A change not made by the user, or one with no listener, is overridden: the bar returns
        // to currentProgress, and that value is reported as a width change.
        if (!fromUser || this.zoomListener == null) {
            if (seekBar != null) {
                seekBar.setProgress(this.currentProgress);
            }
            PlayerListener playerListener = this.zoomListener;
            if (playerListener != null) {
                playerListener.onWidthChanged(this.currentProgress);
                return;
            }
            return;
        }
        // Counts as increasing only when the new progress exceeds lastProgress, and an equal value
        // counts as decreasing, e.g. last 20 and new 22 report true and store 22, then 22 again
        // reports false.
        boolean increasing = true;
        if (seekBar.getProgress() > 15) {
            if (seekBar.getProgress() <= this.lastProgress) {
                this.lastProgress = seekBar.getProgress();
                increasing = false;
            } else {
                this.lastProgress = seekBar.getProgress();
            }
        } else if (seekBar.getProgress() <= this.lastProgress) {
            this.lastProgress = seekBar.getProgress();
            increasing = false;
        } else {
            this.lastProgress = seekBar.getProgress();
        }
        this.zoomListener.onZoomSlide(increasing);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        PlayerListener playerListener = this.zoomListener;
        if (playerListener != null) {
            playerListener.onStopped();
        }
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // On press, one step happens at once, the view shows pressed, and the handler and repeater
        // are created lazily and posted after 200 ms.
        if (action == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.btnZoomIn:
                    this.zoomDirection = this.zoomInValue;
                    zoomIn();
                    break;
                case R.id.btnZoomOut:
                    this.zoomDirection = 0;
                    zoomOut();
                    break;
            }
            view.setPressed(true);
            if (this.handler == null) {
                this.handler = new Handler();
            }
            Handler handler = this.handler;
            if (this.repeatRunnable == null) {
                // Type 1 is used for button repeat; setUserVisibleHint posts type 0 instead.
                this.repeatRunnable = new ZoomRepeater(this, 1);
            }
            handler.postDelayed(this.repeatRunnable, this.repeatDelay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // On release or cancel, a stop is reported only while attached and with a seek bar,
            // but the pending repeat is removed and the pressed state cleared in every case.
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                switch (view.getId()) {
                    case R.id.btnZoomIn:
                        if (AppUtils.isContextValid(this.activity) && isAdded()) {
                            SeekBar seekBar = this.seekBar;
                            if (seekBar != null) {
                                onStopTrackingTouch(seekBar);
                                break;
                            }
                        }
                        break;
                    case R.id.btnZoomOut:
                        if (AppUtils.isContextValid(this.activity) && isAdded()) {
                            SeekBar seekBar = this.seekBar;
                            if (seekBar != null) {
                                onStopTrackingTouch(seekBar);
                                break;
                            }
                        }
                        break;
                }
            }
            Handler handler = this.handler;
            if (handler != null && this.repeatRunnable != null) {
                handler.removeCallbacks(this.repeatRunnable);
            }
            view.setPressed(false);
        }
        // Returning true for every action keeps this view receiving the rest of the gesture, so
        // the UP that cancels the repeat arrives.
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Touch listeners are attached only when both buttons were found.
        if (this.zoomInButton != null && this.zoomOutButton != null) {
            this.zoomInButton.setOnTouchListener(this);
            this.zoomOutButton.setOnTouchListener(this);
        }
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible posts the type 0 ZoomRepeater to the bar's queue, so it runs on a
        // later main-thread turn; failures are logged.
        if (isVisibleToUser) {
            try {
                SeekBar seekBar = this.seekBar;
                if (seekBar != null) {
                    seekBar.post(new ZoomRepeater(this, 0));
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
