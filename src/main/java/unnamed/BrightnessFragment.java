/*
 * Lets the user adjust a sticker brightness setting with a seek bar, a number label and two step
 * buttons. The starting position comes from EditorDefaults.stickerBrightness. It is read when the
 * view is created and again each time the fragment becomes visible. The label shows the position
 * minus 50, so a position of 50 reads as 0. When a drag ends or a step button is pressed, the raw
 * position is handed to the listener under the name "Brightness". View references and listeners
 * are found in onCreateView, attached in onViewCreated and dropped in onDestroyView.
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

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

import java.util.Objects;

public class BrightnessFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton, rightButton;
    /**
     * Assigned from outside this class; while it is null, changes still update the label but are
     * never reported.
     */
    public PlayerListener listener;
    /**
     * value holds the label number (position minus 50); progress holds the raw seek bar position
     * last seen in onProgressChanged, and that raw position is what gets reported.
     */
    public int value = 0, progress = 0;

    public TextView valueText;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the shared default every time the page is shown, so the bar and label follow
        // the current EditorDefaults.stickerBrightness.
        if (isVisibleToUser) {
            refreshValueDisplay();
        }
    }

    /**
     * Pushes the default onto the bar and label, skipping each view while it is null, for example
     * before onCreateView or after onDestroyView; any exception is printed instead of thrown.
     */
    public final void refreshValueDisplay() {
        try {
            if (seekBar != null) {
                seekBar.setProgress((int) EditorDefaults.stickerBrightness);
            }
            value = (int) EditorDefaults.stickerBrightness;
            if (valueText != null) {
                // The label is the position offset by 50: 50 shows 0, 75 shows 25, 0 shows -50;
                // the int cast drops any fractional part of the default.
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, leaving that to the fragment manager.
        View view = inflater.inflate(R.layout.sticker_adjustment_fragment, container, false);
        // Lookups are wrapped so that a failure is printed and the inflated view is still
        // returned, possibly with some fields left null.
        try {

            leftButton = (ImageView) view.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) view.findViewById(R.id.btnControlRight);
            valueText = (TextView) view.findViewById(R.id.txtValue);


            if (valueText != null) {
                value = (int) EditorDefaults.stickerBrightness;
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }

            seekBar = (SeekBar) view.findViewById(R.id.sbControl);
            // The listener is not attached until onViewCreated, so this initial position is not
            // reported through onProgressChanged.
            seekBar.setProgress((int) EditorDefaults.stickerBrightness);
            Objects.toString(seekBar);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only after onCreateView has filled the fields; a field left null
        // by a failed lookup is skipped.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        // The step buttons are wired only when both were found.
        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and references dropped so the fragment holds no views once its
        // view is destroyed; methods that null-check these fields then leave them alone.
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
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueText.setText("");
        value = 0;
        // Reads the bar itself rather than the progress argument; both branches store the raw
        // position in this.progress, e.g. position 30 stores 30 and shows -20.
        value = seekBar.getProgress();
        if (valueText != null && fromUser) {
            if (value == 50) {
                value = 0;
                this.progress = 50;
                valueText.setText(String.valueOf(value));
            } else {
                value = value - 50;
                this.progress = seekBar.getProgress();
                valueText.setText(String.valueOf(value));
            }
        } else {
            // Changes with fromUser false, made in code rather than by touch, take this branch and
            // still refresh the label.
            this.progress = seekBar.getProgress();
            if (valueText != null) {
                this.valueText.setText(String.valueOf(seekBar.getProgress() - 50));
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the raw seek bar position, not the offset shown in the label.
        int effect = this.progress;
        if (listener != null) {
            listener.onAdjustmentChanged(effect, "Brightness");
        }
    }


    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Pops this fragment manager's back stack when it has entries.
            case R.id.btnCancel:
                try {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnControlLeft:
                // Step buttons act only in portrait orientation; a press in any other orientation
                // is ignored.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Stops at 0, so a press at the lower end changes nothing and reports nothing.
                    if (seekBar != null && seekBar.getProgress() != 0) {
                        ViewMathUtils.decrementProgress(seekBar, 1);
                        // Button presses produce no touch-tracking callbacks, so
                        // onStopTrackingTouch is called directly to report this.progress.
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;
            case R.id.btnControlRight:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The upper bound is the bar's own maximum.
                    if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                        ViewMathUtils.incrementProgress(seekBar, 1);
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;

        }

    }
}
