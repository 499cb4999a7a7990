/*
 * Controls the mockup's width with a seek bar and plus and minus buttons. Each progress change
 * multiplies the progress by the host activity's pointerStartX to set the mockup view's layout
 * width. It then stores the progress in FilterParams' default instance, under brightnessMin, and
 * asks the activity to reapply its image scale. onResume reads that stored value back into the
 * text and the seek bar, so the position survives returning to the fragment. The listener must be
 * set, and must be an ObMockMainActivity, before any progress change has an effect.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public class WidthSliderFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public TextView widthText;
    public ImageView lessButton, addButton;

    public MockListener listener;

    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured early because onCreateView uses it to style the seek bar thumb.
        context = this.getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(Layouts.fragment_ob_mock_width, container, false);

        seekBar = view.findViewById(Ids.seekbarWidthX);
        widthText = view.findViewById(Ids.txtWidth);
        lessButton = view.findViewById(Ids.lessWidthX);
        addButton = view.findViewById(Ids.addWidthX);

        // The custom thumb is applied only while the host activity is active and the fragment is
        // attached.
        if (ActivityUtils.isActivityActive(context) && isAdded()){
            if (seekBar != null && context != null) {
                seekBar.setThumb(ColorUtils2.getDrawable(context, DrawableRes.ob_mock_selector_thumb));

            }
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }

        if (lessButton != null) {
            // The minus and plus buttons use separate listener instances, each bound to this
            // fragment.
            lessButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }

        if (addButton != null) {
            addButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (FilterParams.getDefaultInstance() != null ||
                widthText != null || seekBar != null){
            // Restores the last stored progress into both the label and the slider.
            widthText.setText(String.valueOf(FilterParams.getDefaultInstance().brightnessMin));
            seekBar.setProgress(FilterParams.getDefaultInstance().brightnessMin);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Views are released when the fragment is destroyed; callbacks above null-check them.
        if (seekBar != null) seekBar = null;
        if (widthText != null) widthText = null;
        if (addButton != null) addButton = null;
        if (lessButton != null) lessButton = null;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without a listener or label, slider moves change nothing.
        if (this.listener != null && widthText != null) {
            ViewMathUtils.showProgress(seekBar, widthText);
            int currentProgress = seekBar.getProgress();
            ObMockMainActivity activity = (ObMockMainActivity) listener;
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "width: " + currentProgress);
            float width = currentProgress;
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "width:scale " + activity.pointerStartX * width);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mockupView.getLayoutParams();
            // The width in pixels is progress times pointerStartX; for example, progress 50 with
            // pointerStartX 2.5 gives 125. The cast truncates fractions.
            layoutParams.width = (int) (width * activity.pointerStartX);
            activity.mockupView.setLayoutParams(layoutParams);
            // Saved so that onResume can restore the same position.
            FilterParams.getDefaultInstance().brightnessMin = currentProgress;
            activity.applyImageScale();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (seekBar != null) {
            // Button clicks move the slider by one step in either direction; nothing happens if
            // the slider is already released.
            if (i == Ids.addWidthX) {
                ViewMathUtils.incrementProgress(seekBar, 1);
            } else if (i == Ids.lessWidthX) {
                ViewMathUtils.decrementProgress(seekBar, 1);
            }
        }
    }
}
