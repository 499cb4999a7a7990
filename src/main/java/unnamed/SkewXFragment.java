/*
 * Fragment with a seek bar and plus/minus buttons that adjust one value. The value is stored in
 * the shared FilterParams default instance as startHue and reported to skewListener as an x-axis
 * change. onCreateView finds the views. onViewCreated wires the seek bar to this fragment, and
 * wires each button to a RepeatClickTouchListener wrapping it. onResume pushes the stored value
 * back into the label and the seek bar.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SkewXFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public TextView valueText;
    public SeekBar seekBarX;
    public Context context;
    public MockListener skewListener;
    public ImageView addSkewButton, lessSkewButton;
    @Override
    public final void onClick(View v) {

        int viewId = v.getId();
        // Clicks that arrive after onDestroy has cleared the seek bar are ignored.
        if (seekBarX != null) {

            // addSkewX steps progress up by one and lessSkewX steps it down by one; any other view
            // id does nothing.
            if (viewId == ViewIds7.addSkewX) {
                ViewMathUtils.incrementProgress(seekBarX, 1);
            } else if (viewId == ViewIds7.lessSkewX) {
                ViewMathUtils.decrementProgress(seekBarX, 1);
            }
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context is captured once here, and onCreateView relies on it to style the thumb.
        context = getContext();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {


        View view = inflater.inflate(LayoutRes2.fragment_ob_mock_xaxis, container, false);

        valueText = view.findViewById(ViewIds7.txtX);
        seekBarX = view.findViewById(ViewIds7.seekbarX);

        lessSkewButton = view.findViewById(ViewIds7.lessSkewX);
        addSkewButton = view.findViewById(ViewIds7.addSkewX);

        if (ActivityUtils.isValidContext(context)) {
            // The custom thumb is applied only while the fragment is added and the context is
            // non-null; otherwise the default thumb stays.
            if (isAdded() && seekBarX != null && context != null){
                seekBarX.setThumb(ColorUtils2.getDrawable(context, DrawableRes.ob_mock_selector_thumb));
            }
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (seekBarX != null){
            seekBarX = null;
        }
        if (valueText != null){
            valueText = null;
        }
        if (lessSkewButton != null){
            lessSkewButton = null;
        }
        if (addSkewButton != null){
            addSkewButton = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        // Without a skewListener, progress changes are neither stored in startHue nor shown, so
        // onResume restores the last stored value.
        if (skewListener != null && valueText != null) {

            // fromUser is not checked, so programmatic progress changes are stored and reported
            // the same way as drags.
            FilterParams.getDefaultInstance().startHue = seekBar.getProgress();


            ViewMathUtils.showProgress(seekBar, valueText);

            skewListener.onXAxisChanged(seekBar.getProgress());
        }


    }

    @Override
    public final void onResume() {

        super.onResume();
        // Restores the view from the shared value; for example, a stored 25 shows "25" and sets
        // progress 25.
        if (FilterParams.getDefaultInstance() != null && valueText != null && seekBarX != null){

            valueText.setText(String.valueOf(FilterParams.getDefaultInstance().startHue));

            seekBarX.setProgress(FilterParams.getDefaultInstance().startHue);

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (seekBarX != null){
            seekBarX.setOnSeekBarChangeListener(this);
        }

        if (lessSkewButton != null){
            lessSkewButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
        if (addSkewButton != null){
            addSkewButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
    }
}
