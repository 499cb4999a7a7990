/*
 * Provides a seek bar with minus and plus buttons that set a Y value. Every progress change stores
 * the value in the startSaturation field of the shared FilterParams default instance, updates the
 * label and reports the value to the host. onCreateView binds the views, onViewCreated attaches
 * the listeners, and onResume copies the stored value back into the label and the bar. The UI
 * therefore shows the shared state each time the fragment resumes. onDestroy drops the view
 * references, and every handler checks for null before touching a view.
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

public class MockYAxisFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public Context context;
    public SeekBar seekBar;
    public TextView valueText;
    public ImageView lessButton;
    public ImageView addButton;

    /**
     * The owner must set this field; while it is null, onProgressChanged neither stores nor
     * reports anything.
     */
    public MockListener host;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (this.seekBar != null) {
            // Each button click moves the bar one step. The seekBar null check guards against
            // clicks arriving after onDestroy has cleared the field.
            if (id == ViewIds7.addSkewY) {
                ViewMathUtils.incrementProgress(this.seekBar, 1);
            } else if (id == ViewIds7.lessSkewY) {
                ViewMathUtils.decrementProgress(this.seekBar, 1);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The context is captured here so that onCreateView can check it is still active before
        // loading the thumb drawable.
        this.context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes2.fragment_ob_mock_yaxis, viewGroup, false);
        this.seekBar = (SeekBar) inflate.findViewById(ViewIds7.seekbarY);
        this.valueText = (TextView) inflate.findViewById(ViewIds7.txtY);
        this.lessButton = (ImageView) inflate.findViewById(ViewIds7.lessSkewY);
        this.addButton = (ImageView) inflate.findViewById(ViewIds7.addSkewY);
        // The custom thumb is applied only while the context is active and the fragment is
        // attached; otherwise the bar keeps its default thumb.
        if (ActivityUtils.isContextActive(this.context) && isAdded() && this.seekBar != null && this.context != null) {
            this.seekBar.setThumb(ColorUtils2.getDrawable(this.context, DrawableRes.ob_mock_selector_thumb));
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released here so the fragment does not hold them after destruction; later
        // callbacks see null and do nothing.
        if (this.seekBar != null) {
            this.seekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        if (this.lessButton != null) {
            this.lessButton = null;
        }
        if (this.addButton != null) {
            this.addButton = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int i, boolean fromUser) {
        if (this.host != null && this.valueText != null) {
            // fromUser is ignored, so a change made by onResume's setProgress is also stored and
            // sent to the host.
            FilterParams.getDefaultInstance().startSaturation = bar.getProgress();
            ViewMathUtils.showProgress(bar, this.valueText);
            this.host.onYaxis(bar.getProgress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (FilterParams.getDefaultInstance() != null && this.valueText != null && this.seekBar != null) {
            this.valueText.setText(String.valueOf(FilterParams.getDefaultInstance().startSaturation));
            this.seekBar.setProgress(FilterParams.getDefaultInstance().startSaturation);
        }
    }

    /**
     * Starting or stopping a touch needs no action; only progress changes are handled.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        if (this.lessButton != null) {
            // Each button gets its own RepeatClickTouchListener, with this fragment passed in.
            this.lessButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
        if (this.addButton != null) {
            this.addButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
    }
}
