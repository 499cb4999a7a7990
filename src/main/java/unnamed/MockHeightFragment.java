/*
 * Lets the user set a mockup's height with a seek bar and plus and minus buttons that step it by
 * 1. Each progress change, while a listener and label exist, updates the label, sets the host
 * activity's mockupView height to progress times its pointerStartY, stores progress in
 * FilterParams' default instance as brightnessMax and calls applyImageScale. onResume reads that
 * stored value back, so the bar and label are restored each time the fragment resumes.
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

public class MockHeightFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar seekBar;
    public TextView heightText;
    public ImageView addButton;
    public ImageView lessButton;
    public Context context;
    /**
     * Must be the ObMockMainActivity, since onProgressChanged casts it to that class.
     */
    public MockListener listener;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // After onDestroy has nulled the views, button clicks do nothing.
        if (seekBar != null) {
            if (id == ViewIds7.addHeightY) {
                ViewMathUtils.incrementProgress(seekBar, 1);
            } else if (id == ViewIds7.lessHeightY) {
                ViewMathUtils.decrementProgress(seekBar, 1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes2.fragment_ob_mock_height, viewGroup, false);
        seekBar = inflate.findViewById(ViewIds7.seekbarHeightY);
        heightText = inflate.findViewById(ViewIds7.txtHeight);
        lessButton = inflate.findViewById(ViewIds7.lessHeightY);
        addButton = inflate.findViewById(ViewIds7.addHeightY);
        // The custom thumb is applied only while the activity is active and the fragment is
        // attached with a context.
        if (ActivityUtils.isActivityActive(this.context)) {
            if (isAdded() && seekBar != null && this.context != null) {
                seekBar.setThumb(ColorUtils2.getDrawable(context, DrawableRes.ob_mock_selector_thumb));
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the view references lets the null guards in the other callbacks skip their work
        // after destruction.
        if (seekBar != null) {
            seekBar = null;
        }
        if (heightText != null) {
            heightText = null;
        }
        if (addButton != null) {
            addButton = null;
        }
        if (lessButton != null) {
            lessButton = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Without a listener or label nothing happens, not even the size update; the label is
        // refreshed from the bar before the activity is touched.
        if (this.listener != null && this.heightText != null) {
            ViewMathUtils.showProgress(seekBar, this.heightText);
            MockListener mockListener = this.listener;
            int progress = seekBar.getProgress();
            ObMockMainActivity obMockMainActivity = (ObMockMainActivity) mockListener;
            obMockMainActivity.getClass();
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "height: " + progress);
            Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "height:scale " + (obMockMainActivity.pointerStartY * ((float) progress)));
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) obMockMainActivity.mockupView.getLayoutParams();
            // Example: progress 50 with pointerStartY 2.5 gives a height of 125; fractional
            // results are truncated toward zero by the int cast.
            marginLayoutParams.height = (int) (((float) progress) * obMockMainActivity.pointerStartY);
            obMockMainActivity.mockupView.setLayoutParams(marginLayoutParams);
            // This stored value is what onResume reads to restore the bar and label.
            FilterParams.getDefaultInstance().brightnessMax = progress;
            obMockMainActivity.applyImageScale();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (addButton != null) {
            ImageView imageView = this.addButton;
            // Each button gets its own RepeatClickTouchListener bound to this fragment, set as a
            // touch listener rather than a plain click listener.
            imageView.setOnTouchListener(new RepeatClickTouchListener(this));
        }
        if (lessButton != null) {
            ImageView imageView2 = this.lessButton;
            imageView2.setOnTouchListener(new RepeatClickTouchListener(this));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (FilterParams.getDefaultInstance() != null && this.seekBar != null && this.heightText != null) {
            // setProgress fires onProgressChanged only when the stored value differs from the
            // bar's current one, which then reapplies the height and scale.
            this.heightText.setText(String.valueOf(Integer.valueOf(FilterParams.getDefaultInstance().brightnessMax)));
            this.seekBar.setProgress(FilterParams.getDefaultInstance().brightnessMax);
        }
    }
}
