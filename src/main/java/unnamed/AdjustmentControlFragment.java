/*
 * Binds one image adjustment, chosen by the "adjustmentName" argument, to a seek bar, two step
 * buttons and a value label. onCreateView copies the stored value from ActivityUtils into the seek
 * bar. onProgressChanged then writes every later progress back there and shows it, shifted down by
 * 50 for Brightness, Contrast, Exposure, Saturation, Warmth and Sharpness so that progress 50
 * reads as 0. Button presses step the progress by one, and the end of a drag or a button release
 * hands the raw progress to the listener. Listeners are attached in onViewCreated, after the value
 * is loaded, and removed again in onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

/**
 * Shows one named image adjustment on a seek bar with step buttons; the values live in static
 * fields of ActivityUtils, where the adjustment screen reads them, so they outlast this fragment.
 */
public class AdjustmentControlFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {

    public ImageView leftButton, rightButton;
    public TextView valueText;
    public SeekBar seekBar;
    /**
     * Empty until onCreate reads the argument, and set back to empty in onDestroy and onDetach; a
     * name that matches no case has nothing loaded or stored for it.
     */
    public String adjustmentName = "";
    /**
     * Holds the number shown in the label, which is not always the raw progress: for the six
     * centred adjustments it ends up as progress minus 50.
     */
    public int currentValue = 0;
    public LinearLayout mainLayout;

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment the system recreates on
     * its own has no listener; onStopTrackingTouch checks for null before using it.
     */
    public EditorToolListener listener;

    /**
     * Use this factory rather than the constructor: the name goes into the argument bundle, which
     * outlives recreation, while the listener is assigned straight to the field.
     */
    public static AdjustmentControlFragment newInstance(EditorToolListener listener, String adjustmentName) {

        AdjustmentControlFragment fragment = new AdjustmentControlFragment();
        Bundle bundle = new Bundle();
        bundle.putString("adjustmentName", adjustmentName);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    /**
     * Each click moves the seek bar one step and reports the new progress at once through
     * onStopTrackingTouch, because no drag will end to do it.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnControlLeft:
                if (seekBar != null) {
                    ViewMathUtils.decrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
                break;

            case R.id.btnControlRight:
                if (seekBar != null) {
                    ViewMathUtils.incrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
                break;
            default:
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            adjustmentName = bundle.getString("adjustmentName");
        }
    }

    /**
     * The setProgress calls here run before onViewCreated registers this fragment as the seek bar
     * listener, so loading does not fire onProgressChanged or write the value straight back; that
     * is why the label is also set here by hand.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adjustment_control_fragment, container, false);
        try {
            leftButton = (ImageView) view.findViewById(R.id.btnControlLeft);
            rightButton = (ImageView) view.findViewById(R.id.btnControlRight);
            valueText = (TextView) view.findViewById(R.id.txtValue);
            seekBar = (SeekBar) view.findViewById(R.id.sbControl);
            mainLayout = (LinearLayout) view.findViewById(R.id.adjustmentMain);

            // With no seek bar or label there is nothing to fill, so the inflated view is returned
            // as it is; an empty or missing name likewise leaves the layout defaults in place.
            if (seekBar == null || valueText == null) {
                return view;
            }

            if (adjustmentName == null || adjustmentName.isEmpty()) {
                return view;
            }

            switch (adjustmentName) {

                case "Brightness":
                    currentValue = ActivityUtils.brightness;
                    seekBar.setProgress(currentValue);

                    // Stored 50 gives progress 50 and label 0; stored 80 gives label 30, and
                    // stored 10 gives label -40.
                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Contrast":
                    currentValue = ActivityUtils.contrast;
                    seekBar.setProgress(currentValue);

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Exposure":
                    currentValue = ActivityUtils.exposure;
                    seekBar.setProgress(currentValue);

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Saturation":
                    currentValue = ActivityUtils.saturation;
                    seekBar.setProgress(currentValue);

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Warmth":
                    currentValue = ActivityUtils.warmth;
                    seekBar.setProgress(currentValue);

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Sharpness":
                    currentValue = ActivityUtils.sharpness;
                    seekBar.setProgress(currentValue);

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                // Highlights, Blur, Vignette and Tint show the stored value unshifted, so progress
                // 30 reads 30.
                case "Highlights":
                    currentValue = ActivityUtils.highlights;
                    seekBar.setProgress(currentValue);
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Blur":
                    currentValue = ActivityUtils.blur;
                    seekBar.setProgress(currentValue);
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Vignette":
                    currentValue = ActivityUtils.vignette;
                    seekBar.setProgress(currentValue);
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Tint":
                    currentValue = ActivityUtils.tintIntensity;
                    seekBar.setProgress(currentValue);
                    valueText.setText(String.valueOf(currentValue));
                    break;

                default:
                    break;
            }

        } catch (Throwable throwable) {
            // Any failure while loading is printed, and the partly filled view is still returned.
            throwable.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With the name cleared, a later progress change on this instance matches no case and
        // stores nothing.
        adjustmentName = "";
    }

    @Override
    public final void onDestroyView() {
        // Drops listeners and view references so the fragment, which can outlive its view, no
        // longer holds on to the old view tree.
        super.onDestroyView();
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
        if (mainLayout != null) {
            mainLayout.removeAllViews();
            mainLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        adjustmentName = "";
    }

    /**
     * Runs for user drags and programmatic changes alike, since fromUser is not checked. The raw
     * progress goes into the matching ActivityUtils field, and the label gets the shifted value:
     * with Brightness, progress 75 stores 75 and shows 25, while Blur at 75 stores and shows 75.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int index, boolean fromUser) {
        // The label is cleared first, so a name that matches no case below leaves it blank.
        valueText.setText("");
        currentValue = 0;
        currentValue = seekBar.getProgress();

        String adjustName = adjustmentName;
        if (valueText != null) {
            switch (adjustName) {
                case "Brightness":
                    ActivityUtils.brightness = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {

                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Contrast":
                    ActivityUtils.contrast = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {

                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Exposure":
                    ActivityUtils.exposure = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {

                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Saturation":
                    ActivityUtils.saturation = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Warmth":
                    ActivityUtils.warmth = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Sharpness":
                    ActivityUtils.sharpness = currentValue;

                    if (currentValue == 50) {
                        currentValue = 0;
                        valueText.setText(String.valueOf(currentValue));
                    } else {
                        currentValue = currentValue - 50;
                        valueText.setText(String.valueOf(currentValue));
                    }
                    break;

                case "Highlights":
                    ActivityUtils.highlights = currentValue;
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Tint":
                    ActivityUtils.tintIntensity = currentValue;
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Blur":
                    ActivityUtils.blur = currentValue;
                    valueText.setText(String.valueOf(currentValue));
                    break;

                case "Vignette":
                    ActivityUtils.vignette = currentValue;
                    valueText.setText(String.valueOf(currentValue));
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reports the raw progress, never the shifted label value, through onOpacityChange for
     * whichever adjustment this fragment shows; Brightness showing -20 reports 30.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.onOpacityChange(seekBar.getProgress());
        }
    }

    /**
     * A press steps the progress once on ACTION_DOWN, and the report follows on ACTION_UP.
     * Returning true for both keeps the button's own touch handling from seeing them, so a tap is
     * handled here rather than through onClick. Other actions, such as a cancelled gesture, return
     * false and send no report.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnControlLeft:
                        if (seekBar != null) {
                            ViewMathUtils.decrementProgress(seekBar, 1);
                        }
                        break;

                    case R.id.btnControlRight:
                        if (seekBar != null) {
                            ViewMathUtils.incrementProgress(seekBar, 1);
                        }
                        break;

                    default:
                        break;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
                if (seekBar != null) {
                    onStopTrackingTouch(seekBar);
                }
                return true;
        }
        return false;
    }

    /**
     * Assumes onCreateView found all four views; listeners are attached only here, after the
     * stored value has been loaded.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar.setOnSeekBarChangeListener(this);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        leftButton.setOnTouchListener(this);
        rightButton.setOnTouchListener(this);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
