/*
 * Shows the eraser's settings panel, with a cursor-offset seek bar, a size-or-threshold seek bar
 * and a background toggle button. newInstance keeps the callback on the new fragment but writes
 * the mode into a static field, so the latest call sets the mode for every instance. onCreateView
 * caches the views. onViewCreated then reads the saved values from SessionManager's preferences to
 * place the bars and labels, and only after that registers this fragment as their listener. Each
 * bar change while dragging goes to the callback, cast to EraserFragment, with false; the value on
 * release goes with true.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.nra.productmarketingmaker.R;

public class EraserSettingsFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public TextView offsetValueText;
    public TextView sizeValueText;
    public TextView labelText;
    public LinearLayout bgColorButton;
    public ImageView bgColorIcon;
    public LinearLayout toolPanel;
    /**
     * Static and shared by all instances. Modes 1, 2 and 7 show the manual size bar, 4 shows the
     * threshold bar, and 0 or any other value hides the tool panel.
     */
    public static int mode;
    /**
     * When null, bar changes and button clicks do nothing. When set, it must be an EraserFragment,
     * because every handler casts it to that type.
     */
    public PlayStoreCallbacks callback = null;

    public static EraserSettingsFragment newInstance(PlayStoreCallbacks cb, int mMode) {
        EraserSettingsFragment fragment = new EraserSettingsFragment();
        fragment.callback = cb;
        // This static write also changes the mode seen by any instance that already exists.
        mode = mMode;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_menu_eraser, container, false);
        this.offsetValueText = v.findViewById(R.id.seekBarCursorOffsetValue);
        this.sizeValueText = v.findViewById(R.id.seekBarManualSizeValue);
        this.labelText = v.findViewById(R.id.seekBarLabel);
        this.bgColorButton = v.findViewById(R.id.btnBGColor);
        this.bgColorIcon = v.findViewById(R.id.bgColor);
        this.toolPanel = v.findViewById(R.id.toolPanel);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatSeekBar seekBarSize = (AppCompatSeekBar) view.findViewById(R.id.seekbar_size);
        AppCompatSeekBar seekBarOffset = (AppCompatSeekBar) view.findViewById(R.id.seekbar_offset);
        // Mode 0 hides the panel here. The default branch below hides it for any other mode that
        // has no case, such as 3.
        if (mode != 0) {
            this.toolPanel.setVisibility(View.VISIBLE);
        } else {
            this.toolPanel.setVisibility(View.GONE);
        }
        // The offset bar runs from 0 to 400 but is shown halved, so a stored offset of 120
        // displays as 60 and the label reads 0 to 200.
        seekBarOffset.setMax(400);
        seekBarOffset.setProgress(SessionManager.getInstanceG().preferences.getInt("eraser_last_offset", EraserDefaults.defaultOffset));
        this.offsetValueText.setText(String.format(getString(R.string.text_int), SessionManager.getInstanceG().preferences.getInt("eraser_last_offset", EraserDefaults.defaultOffset) / 2));
        seekBarSize.setEnabled(true);
        switch (mode) {
            case 1:
            case 2:
            case 7:
                // Mode 7 shares the size mapping but locks the bar, so its size can only be shown,
                // not changed.
                if (mode == 7) {
                    seekBarSize.setEnabled(false);
                }
                seekBarSize.setMax(100);
                // The size is stored as a float and truncated for display; it defaults to 70 out
                // of 100. The knob goes back through the inverse of onProgressChanged's mapping.
                seekBarSize.setProgress((int) Math.ceil((SessionManager.getInstanceG().preferences.getFloat("eraser_last_size", 70.0f) - EraserDefaults.minBrushSize) * 100 / (100 - EraserDefaults.minBrushSize)));
                this.labelText.setText(R.string.manual_size);
                this.sizeValueText.setText(String.format(getString(R.string.text_int), Integer.valueOf((int) SessionManager.getInstanceG().preferences.getFloat("eraser_last_size", 70.0f))));
                break;
            case 4:
                // Threshold mode uses a 0 to 50 bar. The progress uses the inverse of
                // onProgressChanged's formula with max 50, so the saved threshold lands back on
                // about the same knob position.
                seekBarSize.setMax(50);
                seekBarSize.setProgress((int) Math.ceil((SessionManager.getInstanceG().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.defaultThreshold) - EraserDefaults.minBrushSize) * 50 / (50 - EraserDefaults.minBrushSize)));
                this.labelText.setText(R.string.label_threshold);
                this.sizeValueText.setText(String.format(getString(R.string.text_int), Integer.valueOf(SessionManager.getInstanceG().preferences.getInt("eraser_auto_last_threshold", EraserDefaults.defaultThreshold))));
                break;
            default:
                this.toolPanel.setVisibility(View.GONE);
                break;
        }
        // The listeners are attached only after the setProgress calls above, so setting up the
        // bars does not push values back to EraserFragment.
        seekBarSize.setOnSeekBarChangeListener(this);
        seekBarOffset.setOnSeekBarChangeListener(this);
        this.bgColorButton.setOnClickListener(this);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The button flips the static EraserFragment.isRefineMode. Going from true to false sets
        // the light canvas and the dark icon; going from false to true sets the dark canvas and
        // the light icon. Without a callback nothing changes, not even the flag.
        switch (v.getId()) {
            case R.id.btnBGColor:
                if (this.callback != null) {
                    if (EraserFragment.isRefineMode) {
                        EraserFragment.isRefineMode = !EraserFragment.isRefineMode;
                        ((EraserFragment) this.callback).containerView.setBackgroundResource(R.drawable.er_canvas_background);
                        this.bgColorIcon.setImageResource(R.drawable.er_img_icon_change_bg_dark);
                        return;
                    }
                    EraserFragment.isRefineMode = !EraserFragment.isRefineMode;
                    ((EraserFragment) this.callback).containerView.setBackgroundResource(R.drawable.er_canvas_background_dark);
                    this.bgColorIcon.setImageResource(R.drawable.er_img_icon_change_bg_light);
                    return;
                }
                return;
            default:
                return;
        }
    }


    /**
     * fromUser is ignored, so changes made from code also reach EraserFragment as long as the
     * listener is attached. The offset is passed raw and only the label is halved.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int brushValue;
        switch (seekBar.getId()) {
            case R.id.seekbar_offset:
                if (this.callback != null) {
                    this.offsetValueText.setText(String.format(getString(R.string.text_int), Integer.valueOf(progress / 2)));
                    ((EraserFragment) this.callback).setOffset(progress, false);
                    return;
                }
                return;
            case R.id.seekbar_size:
                if (this.callback != null) {
                    // The max is read as a float so that (max - min) / max below is a real
                    // division rather than an integer one.
                    float delta = seekBar.getMax();
                    TextView textView = this.sizeValueText;
                    String string = getString(R.string.text_int);
                    float minSize = EraserDefaults.minBrushSize;
                    // Maps progress 0..max linearly onto minBrushSize..max and floors the result.
                    // Progress 0 gives minBrushSize, and progress max gives max.
                    brushValue = (int) Math.floor((((delta - minSize) / delta) * progress) + minSize);
                    textView.setText(String.format(string, Integer.valueOf(brushValue)));
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        ((EraserFragment) this.callback).setBrushValue(brushValue, false);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Repeats onProgressChanged's mapping on release and sends the result with true. delta is an
     * int, but subtracting the float minSize makes the division floating point.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        int brushValue;
        int delta;
        switch (seekBar.getId()) {
            case R.id.seekbar_offset:
                if (this.callback != null) {
                    ((EraserFragment) this.callback).setOffset(seekBar.getProgress(), true);
                    return;
                }
                return;
            case R.id.seekbar_size:
                if (this.callback != null) {
                    brushValue = seekBar.getProgress();
                    delta = seekBar.getMax();
                    float minSize = EraserDefaults.minBrushSize;
                    brushValue = (int) Math.floor((((delta - minSize) / delta) * brushValue) + minSize);
                    break;
                } else {
                    return;
                }
            default:
                return;
        }
        ((EraserFragment) this.callback).setBrushValue(brushValue, true);
    }
}
