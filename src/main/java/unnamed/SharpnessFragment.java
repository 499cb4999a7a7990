/*
 * Reads EditorDefaults.stickerSharpness when the view is created and whenever the fragment becomes
 * visible. It shows that value on a seek bar and, as the position minus 50, on a label. When a
 * drag ends or a step button is pressed, it reports the raw position to the listener under
 * "Sharpness". Views are found in onCreateView, wired in onViewCreated and released in
 * onDestroyView. On refresh, the bar is moved only in portrait orientation, while the label is
 * updated in every orientation.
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

/**
 * Sharpness control that works like the brightness fragment, with neutral value 50, but reads and
 * writes EditorDefaults.stickerSharpness.
 */
public class SharpnessFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton, rightButton;
    /**
     * Assigned from outside this class; while it is null, changes update the label but are not
     * reported.
     */
    public PlayerListener listener;
    /**
     * value is the label number (position minus 50); progress is the raw position last seen in
     * onProgressChanged and is the number that gets reported.
     */
    public int value = 0, progress = 0;

    public TextView valueText;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-reads the shared default each time the page becomes visible.
        if (isVisibleToUser) {
            refreshValueDisplay();
        }
    }

    public final void refreshValueDisplay() {
        try {
            // Relies on the inherited activity field; if the lookup throws, the catch below prints
            // the error and the label is not refreshed.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    seekBar.setProgress((int) EditorDefaults.stickerSharpness);
                }
            }
            // Offset by 50 whatever the orientation: 50 shows 0, 80 shows 30, 10 shows -40.
            value = (int) EditorDefaults.stickerSharpness;
            if (valueText != null) {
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
        // A failure during lookup is printed and the view is still returned, possibly with some
        // fields left null.
        try {

            leftButton = (ImageView) view.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) view.findViewById(R.id.btnControlRight);
            valueText = (TextView) view.findViewById(R.id.txtValue);


            if (valueText != null) {
                value = (int) EditorDefaults.stickerSharpness;
                if (value == 50) {
                    value = 0;
                    valueText.setText(String.valueOf(0));
                } else {
                    value = value - 50;
                    valueText.setText(String.valueOf(value));
                }
            }

            seekBar = (SeekBar) view.findViewById(R.id.sbControl);
            // The change listener is not attached yet, so this initial position is not reported.
            seekBar.setProgress((int) EditorDefaults.stickerSharpness);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on only after onCreateView has filled the fields; a field left null is
        // skipped.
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
        // Listeners are cleared and references dropped so the fragment keeps no views after its
        // view is gone.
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
        // Guarded here, so a change arriving after onDestroyView has nulled the label does not
        // touch it.
        if (valueText != null) {
            valueText.setText("");
        }
        value = 0;
        // Reads the bar rather than the argument; both branches store the raw position, e.g. 65
        // stores 65 and shows 15.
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
            // Changes with fromUser false, made in code rather than by touch, still store the raw
            // position and refresh the label.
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
        // Reports the raw position, not the label's offset value.
        int effect = this.progress;
        if (listener != null) {
            listener.onAdjustmentChanged(effect, "Sharpness");
        }
    }


    @Override
    public final void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnCancel:
                try {
                    FragmentManager fm = getFragmentManager();
                    // Pops this fragment manager's back stack when it has entries.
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
                // Step buttons act only in portrait orientation.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Nothing happens at position 0, so nothing is reported at the lower end.
                    if (seekBar != null && seekBar.getProgress() != 0) {
                        ViewMathUtils.decrementProgress(seekBar, 1);
                        // Button presses produce no touch-tracking callbacks, so the report is
                        // triggered by calling onStopTrackingTouch directly.
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;
            case R.id.btnControlRight:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                    // The upper bound is the bar's own maximum; at the maximum the press is
                    // ignored.
                    if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                        ViewMathUtils.incrementProgress(seekBar, 1);
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;
        }

    }
}
