/*
 * Shows a seek bar with zoom-in and zoom-out buttons that edit the pictogram column count kept in
 * EditorDefaults static fields. Drags and button presses send the new count to a PlayerListener
 * through onColumnCountChanged, and onStopped acts as the commit. onCreateView finds the views and
 * seeds them from EditorDefaults, then onViewCreated wires the listeners and calls
 * refreshProgress. setUserVisibleHint re-syncs whenever the fragment becomes visible, and
 * onDestroyView detaches the listeners and drops every view reference.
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

public class PictogramZoomFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {
    public SeekBar seekBar;

    public TextView valueText;

    public PlayerListener zoomListener;

    public int zoomValue;

    public ImageView zoomInButton;

    public ImageView zoomOutButton;

    public PictogramZoomFragment() {
        int i = EditorDefaults.opacity;
        // Starts at 20 and is overwritten from the bar's progress on each zoom button press.
        this.zoomValue = 20;
    }

    public final void updateZoom(int progress) {
        // Only values from 1 to 100 reach the listener, and only when one is set; anything else
        // leaves even the label unchanged.
        if (zoomListener != null && progress >= 1 && progress <= 100) {
            TextView textView = this.valueText;
            if (textView != null) {
                textView.setText(String.valueOf(progress));
            }
            zoomListener.onColumnCountChanged(progress);
            zoomListener.onStopped();
        }
    }

    /**
     * Updates the max and the label from EditorDefaults; the label never shows more than pictogramTotalItems.
     * Example: pictogramColumnCount 150 with pictogramTotalItems 100 shows "100".
     */
    public final void refreshProgress() {
        try {
            if (this.seekBar != null) {
                // Posting runs the DelayedAction later on the UI thread, after the synchronous max
                // and label updates below.
                this.seekBar.post(new DelayedAction(this, 8));
            }
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setMax(EditorDefaults.pictogramTotalItems);
            }
            TextView textView = this.valueText;
            if (textView != null) {
                int i = EditorDefaults.pictogramColumnCount;
                int totalItems = EditorDefaults.pictogramTotalItems;
                if (i > totalItems) {
                    textView.setText(String.valueOf(totalItems));
                } else {
                    textView.setText(String.valueOf(EditorDefaults.pictogramColumnCount));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Cancel pops the top entry of the manager holding this fragment, only when its
                // back stack has entries; otherwise nothing is popped.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                }
                getChildFragmentManager().getBackStackEntryCount();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (id == R.id.btnZoomIn) {
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                // Example: progress 99 gives 100, which is stepped up by one; progress 100 gives
                // 101, so the bar is pinned at 100. updateZoom then reads the bar's real progress,
                // which SeekBar has already clamped to its max.
                this.zoomValue = seekBar.getProgress() + 1;
                if (this.zoomValue <= 100) {
                    ViewMathUtils.incrementProgress(this.seekBar, 1);
                } else {
                    this.seekBar.setProgress(100);
                }
                updateZoom(this.seekBar.getProgress());
            }
        } else if (id == R.id.btnZoomOut) {
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                // Example: progress 5 sets 4; progress 1 gives 0, so the bar is held at 1, but
                // updateZoom receives 0 and rejects it.
                int progress = seekBar.getProgress() - 1;
                this.zoomValue = progress;
                if (progress >= 1) {
                    this.seekBar.setProgress(progress);
                } else {
                    this.seekBar.setProgress(1);
                }
            }
            // Runs even when no bar exists, passing the last stored zoomValue.
            updateZoom(this.zoomValue);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getFloat("zoom");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);
        try {
            this.zoomInButton = (ImageView) view.findViewById(R.id.btnZoomIn);
            this.zoomOutButton = (ImageView) view.findViewById(R.id.btnZoomOut);
            this.valueText = (TextView) view.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) view.findViewById(R.id.uiControl);
            // The max is set before the progress because SeekBar clamps progress to its current
            // max. Set the other way round, a column count above the default max of 100 would be
            // cut down.
            this.seekBar.setMax(EditorDefaults.pictogramTotalItems);
            this.seekBar.setProgress(EditorDefaults.pictogramColumnCount);
            TextView textView = this.valueText;
            if (textView != null) {
                textView.setText(String.valueOf(EditorDefaults.pictogramColumnCount));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so listeners are detached and references dropped to
        // avoid keeping the destroyed views reachable.
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        View view = this.zoomInButton;
        if (view != null) {
            view.setOnTouchListener(null);
            this.zoomInButton = null;
        }
        View zoomOutButton = this.zoomOutButton;
        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            this.zoomOutButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int value, boolean b) {
        // Only user-driven changes are forwarded, so the setProgress calls from the buttons,
        // refreshProgress and the clamp below do not echo back here.
        if (b && b && this.zoomListener != null) {
            if (seekBar.getProgress() >= 1) {
                this.zoomListener.onColumnCountChanged(seekBar.getProgress());
                TextView textView = this.valueText;
                if (textView != null) {
                    ViewMathUtils.showProgress(seekBar, textView);
                    return;
                }
                return;
            } else {
                // A drag to 0 is pushed back to 1, and the listener and label are told 1. The
                // programmatic setProgress arrives here again as not from the user, so it does not
                // recurse.
                seekBar.setProgress(1);
                this.zoomListener.onColumnCountChanged(1);
                TextView valueText = this.valueText;
                if (valueText != null) {
                    valueText.setText(String.valueOf(1));
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        // Dragging only reports intermediate counts; releasing the thumb sends the onStopped
        // commit.
        PlayerListener playerSelector = this.zoomListener;
        if (playerSelector != null) {
            playerSelector.onStopped();
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A commit fires on release. Returning true consumes every touch
        // event.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            PlayerListener playerSelector = this.zoomListener;
            if (playerSelector != null) {
                playerSelector.onStopped();
            }
        }
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click listeners are wired only when both buttons were found.
        if (this.zoomInButton != null && this.zoomOutButton != null) {
            this.zoomInButton.setOnClickListener(this);
            this.zoomOutButton.setOnClickListener(this);
        }
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        refreshProgress();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Re-reads EditorDefaults, which may have changed while the fragment was hidden, for
            // example in a pager.
            refreshProgress();
        }
    }
}
