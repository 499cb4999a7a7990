/*
 * Fragment that edits sticker warmth with a seek bar, two one-step arrow buttons and a text label.
 * The seek bar holds the raw value from EditorState.stickerWarmth, and the label shows that value
 * minus 50, so the midpoint reads zero. onCreateView seeds both from stickerWarmth, onViewCreated
 * attaches the listeners, and setUserVisibleHint re-syncs them each time the page becomes visible.
 * Changes never write stickerWarmth here. Instead, the raw progress is kept in progressValue and
 * reported through listener.onAdjustmentChanged, labelled "Warmth", when a drag ends or an arrow
 * is tapped.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class StickerAdjustmentFragment extends BaseFragment2 implements android.widget.SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar seekBar;
    /**
     * Set from outside; every call site checks it for null, so with no listener, changes only
     * update the label.
     */
    public PlayerListener listener;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    /**
     * Displayed offset, the raw progress minus 50; also reused as scratch while computing the
     * label.
     */
    public int value;
    /**
     * Last raw seek bar progress, 0 until the bar first reports a change; this, not value, is what
     * the listener receives.
     */
    public int progressValue;

    public StickerAdjustmentFragment() {
        this.value = 0;
        this.progressValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.sticker_adjustment_fragment, viewGroup, false);
        try {
            this.leftButton = (ImageView) inflate.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView) inflate.findViewById(R.id.btnControlRight);
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            if (this.valueText != null) {
                // Display value is progress minus 50, e.g. stickerWarmth 70 shows "20" and stickerWarmth 50 shows
                // "0".
                this.value = (int) EditorState.stickerWarmth;
                if (this.value == 50) {
                    this.value = 0;
                    this.valueText.setText(String.valueOf(this.value));
                } else {
                    this.value -= 50;
                    this.valueText.setText(String.valueOf(this.value));
                }
            }
            // If findViewById returns null, setProgress throws inside the try; the throwable is
            // printed and the inflated view is still returned.
            this.seekBar = (SeekBar) inflate.findViewById(R.id.sbControl);
            // This runs before onViewCreated attaches the listener, so it does not trigger
            // onProgressChanged or change progressValue.
            this.seekBar.setProgress((int) EditorState.stickerWarmth);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (this.seekBar != null) {
            // Listeners are detached before the fields are nulled, so the old widgets no longer
            // call back into this fragment.
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(null);
            this.rightButton = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (!(this.leftButton == null || this.rightButton == null)) {
            this.leftButton.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-syncs from shared state whenever the page becomes visible, since another page may
        // have changed stickerWarmth.
        if (isVisibleToUser) {
            syncProgressFromSettings();
        }
    }

    public final void syncProgressFromSettings() {
        try {
            // In non-portrait orientations only the label is refreshed and the seek bar keeps its
            // position. isAdded is checked first, so activity resources are read only while the
            // fragment is attached.
            if (isAdded() && this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (this.seekBar != null) {
                    this.seekBar.setProgress((int) EditorState.stickerWarmth);
                }

            }
            this.value = (int) EditorState.stickerWarmth;
            if (this.valueText != null) {
                if (this.value == 50) {
                    this.value = 0;
                    this.valueText.setText(String.valueOf(this.value));
                } else {
                    this.value -= 50;
                    this.valueText.setText(String.valueOf(this.value));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onAdjustmentChanged(this.progressValue, "Warmth");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.valueText != null) {
            this.valueText.setText("");
        }
        this.value = 0;
        this.value = seekBar.getProgress();
        // Every branch ends with progressValue equal to the current progress and the label showing
        // progress - 50. For example, progress 80 shows "30" and stores 80, and progress 50 shows
        // "0" and stores 50.
        if (this.valueText != null && fromUser) {
            if (this.value == 50) {
                this.value = 0;
                this.progressValue = 50;
                this.valueText.setText(String.valueOf(this.value));
            } else {
                this.value -= 50;
                this.progressValue = seekBar.getProgress();
                this.valueText.setText(String.valueOf(this.value));
            }

        } else {
            this.progressValue = seekBar.getProgress();
            if (this.valueText != null) {
                this.valueText.setText(String.valueOf(seekBar.getProgress() - 50));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Pops the parent back stack only when it has entries; otherwise the child
                // manager's count is read and nothing changes.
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
            case R.id.btnControlLeft:
                // Same orientation guard as syncProgressFromSettings; at progress 0 the tap is
                // ignored, so no step below 0 is attempted.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && this.seekBar != null && this.seekBar.getProgress() != 0) {
                    ViewMathUtils.decrementProgress(this.seekBar, 1);
                    onStopTrackingTouch(this.seekBar);
                    return;
                }
                return;
            case R.id.btnControlRight:
                // The right arrow likewise stops at the bar's maximum.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
                    ViewMathUtils.incrementProgress(this.seekBar, 1);
                    onStopTrackingTouch(this.seekBar);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
