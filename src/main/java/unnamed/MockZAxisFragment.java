/*
 * Drives the rotation of a mockup view from a seek bar and two step buttons. onCreate stores the
 * context, onCreateView finds the views and applies the thumb drawable, onViewCreated wires the
 * listeners, and onDestroy drops the view references. Each progress change is written to
 * FilterParams.getDefaultInstance().midHue, mapped to an angle and applied to
 * ObMockMainActivity.mockupView. onResume reads midHue back so the bar and label return to the
 * stored value.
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

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public class MockZAxisFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public MockListener listener;
    public TextView rotateText;
    public Context context;
    public ImageView lessRotateButton;
    public ImageView addRotateButton;

    public void onClick(View v) {
        int id = v.getId();

        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {

            // Each tap moves progress by one step through ViewMathUtils; if the seek bar is null,
            // as after onDestroy, taps do nothing.
            if (id == ViewIds7.addRotate) {
                ViewMathUtils.incrementProgress(seekBar, 1);
            } else if (id == ViewIds7.lessRotate) {
                ViewMathUtils.decrementProgress(seekBar, 1);
            }
        }

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = this.getContext();
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(MockLayoutIds.fragment_ob_mock_zaxis, viewGroup, false);
        this.seekBar = inflate.findViewById(ViewIds7.seekbarZ);
        this.rotateText = inflate.findViewById(ViewIds7.txtRotate);
        this.lessRotateButton = inflate.findViewById(ViewIds7.lessRotate);
        this.addRotateButton = inflate.findViewById(ViewIds7.addRotate);

        // The thumb is replaced only while the context is valid and the fragment is added;
        // otherwise the layout's own thumb stays.
        if (ActivityUtils.isValidContext(this.context) && this.isAdded()) {
            if (this.seekBar != null && this.context != null) {
                SeekBar seekBar = this.seekBar;

                seekBar.setThumb(ColorUtils2.getDrawable(this.context, DrawableRes.ob_mock_selector_thumb));
            }
        }

        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.seekBar != null) {
            this.seekBar = null;
        }

        if (this.rotateText != null) {
            this.rotateText = null;
        }

        if (this.addRotateButton != null) {
            this.addRotateButton = null;
        }

        if (this.lessRotateButton != null) {
            this.lessRotateButton = null;
        }

    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MockListener mockListener = this.listener;
        // Nothing happens until listener is set and the label exists. listener must be an
        // ObMockMainActivity, or the cast below throws ClassCastException.
        if (mockListener != null && this.rotateText != null) {
            FilterParams.getDefaultInstance().midHue = seekBar.getProgress();
            ViewMathUtils.showProgress(seekBar, this.rotateText);
            MockListener mockListener1 = this.listener;
            int progress1 = seekBar.getProgress();

            ObMockMainActivity activity = (ObMockMainActivity) mockListener1;
            View mockupView = activity.mockupView;
            // progress covers 0..720, mapped to an angle of -180..180
            float angle = Math.round(progress1 / 2.0F);
            float rotation = 180.0F;
            // Math.round rounds halves up. Progress 361 gives angle 181 and rotation 1, progress
            // 400 gives 200 and rotation 20, and progress 100 gives 50 and rotation -130.
            if (angle >= 181.0F && angle <= 359.0F) {
                rotation = Math.abs(180.0F - angle);
            } else if (angle >= 1.0F && angle <= 179.0F) {
                rotation = 0.0F - (180.0F - angle);
            } else if (angle == 0.0F) {
                rotation = -180.0F;
            } else if (angle != 360.0F) {
                rotation = 0.0F;
            }
            mockupView.setRotation(rotation);
            FilterParams.getDefaultInstance().midHue = progress1;
            activity.mockupView.invalidate();
        }

    }

    public void onResume() {
        super.onResume();
        // Restores both the label and the bar from midHue. Setting the progress can also fire
        // onProgressChanged, which reapplies the rotation when a listener is set.
        if (FilterParams.getDefaultInstance() != null && this.rotateText != null && this.seekBar != null) {
            this.rotateText.setText(String.valueOf(FilterParams.getDefaultInstance().midHue));
            this.seekBar.setProgress(FilterParams.getDefaultInstance().midHue);
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }

        View addButton = this.addRotateButton;
        if (addButton != null) {
            // Each button gets its own RepeatClickTouchListener bound to this fragment, as a touch
            // listener rather than a click listener.
            addButton.setOnTouchListener((View.OnTouchListener) (new RepeatClickTouchListener(this)));
        }

        View lessButton = this.lessRotateButton;
        if (lessButton != null) {
            lessButton.setOnTouchListener((View.OnTouchListener) (new RepeatClickTouchListener(this)));
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
