/*
 * Contrast control for a sticker, made of a seek bar, left and right step buttons, and a label
 * that shows the bar's progress minus 50, so progress 50 reads 0. The starting position comes from
 * EditorDefaults.stickerContrast. Views are found in onCreateView, listeners are attached in
 * onViewCreated and removed in onDestroyView. The end of a drag or a button step sends the stored
 * progress to playerListener under the name "Contrast", and becoming visible re-reads the default
 * through refreshValue.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerAdjustmentFragment2 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;

    /**
     * Receives the adjustments; nothing in this class assigns it, and while it is null no change
     * is reported.
     */
    public PlayerListener playerListener;
    /**
     * Label value, normally progress minus 50, though some paths leave the raw progress in it.
     */
    public int value = 0;
    /**
     * Raw last progress of the bar; this is the number actually sent to playerListener.
     */
    public int progress = 0;

    public StickerAdjustmentFragment2() {
    }


    /**
     * Re-reads EditorDefaults.stickerContrast. The bar is moved only when the fragment is added
     * and in portrait, while the label is always updated: a contrast of 70 shows "20", and 30
     * shows "-20".
     */
    public final void refreshValue() {
        try {
            if (isAdded()) {
                if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        seekBar.setProgress((int) EditorDefaults.stickerContrast);
                    }
                }
            }
            // If valueText is null, the offset below is skipped and value keeps the raw contrast.
            value = (int) EditorDefaults.stickerContrast;

            /// textView Value
            if (valueText != null) {
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Button steps work only in portrait, and the guards below stop at 0 and at the bar's
        // maximum. onStopTrackingTouch then reports the stored progress, as the end of a drag
        // would.
        if (id == R.id.btnControlLeft) {
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null && seekBar.getProgress() != 0) {
                    ViewMathUtils.decrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
            }
        } else if (id == R.id.btnControlRight) {
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                    ViewMathUtils.incrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
            }
        } else if (id == R.id.btnCancel) {
            // Cancel pops the parent manager's back stack immediately when it has entries; with
            // none, the screen stays as it is.
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bar is set here before onViewCreated attaches its listener, so this initial
        // setProgress does not reach onProgressChanged. An exception inside the try is printed and
        // the inflated view is still returned.
        View v = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);
        try {

            leftButton = v.findViewById(R.id.btnControlLeft);
            rightButton = v.findViewById(R.id.btnControlRight);
            valueText = v.findViewById(R.id.txtValue);
            if (valueText != null) {
                value = (int) EditorDefaults.stickerContrast;
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }
            seekBar = v.findViewById(R.id.sbControl);
            seekBar.setProgress((int)EditorDefaults.stickerContrast);

        } catch (Throwable t) {
            t.printStackTrace();
        }
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Removing the listeners and nulling the fields makes the null checks in refreshValue and
        // onClick skip these views until a new view is bound.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }
        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

    }


    @Override
    public final void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (null != seekBar) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        // A button gets a click listener only when both buttons were found.
        if (null != leftButton && null != rightButton) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }

    }

    /**
     * Both branches show progress minus 50: progress 80 gives "30" and 50 gives "0". value gets
     * the offset only for user changes with a label, and otherwise keeps the raw progress.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText.setText("");
        value = 0;
        int seekValue = seekBar.getProgress();
        value = seekValue;
        if (valueText != null && fromUser) {
            if (seekValue == 50) {
                value = 0;
                this.progress = 50;
                valueText.setText(String.valueOf(0));
            } else {
                value = seekValue - 50;
                this.progress = seekBar.getProgress();
                valueText.setText(String.valueOf(value));
            }
        } else {
            this.progress = seekBar.getProgress();
            if (valueText != null) {
                valueText.setText(String.valueOf(seekBar.getProgress() - 50));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (null != playerListener) {
            // Sends the raw progress, not the offset value shown in the label.
            playerListener.onAdjustmentChanged(progress, "Contrast");
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshing here makes a newly visible page show the current
        // EditorDefaults.stickerContrast.
        if (isVisibleToUser) {
            refreshValue();
        }
    }
}
