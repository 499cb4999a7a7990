/*
 * Fragment panel with a seek bar and left/right step buttons that adjust one editor intensity.
 * intensityMode picks the value: mode 5, mode 4 and every other mode each seed the bar from a
 * different EditorDefaults field. Each also reports through a different PlayerListener callback.
 * onCreateView binds the views and seeds the bar, onViewCreated attaches listeners, and
 * onDestroyView unhooks listeners and drops the view references. Drags and button steps both end
 * in onStopTrackingTouch, so the listener gets only committed values, while the label follows
 * every change.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;

import java.util.Objects;

public class FilterIntensityFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ImageView btnLeft;
    public ImageView btnRight;
    public ImageView btnBack;
    /**
     * Copied in onAttach from the base class's baseActivity field, not from the activity argument.
     * It is cleared again in both onDestroy and onDetach.
     */
    public Activity hostActivity;

    /**
     * Only used as the index for onBackgroundBlendChanged when the mode is neither 5 nor 4.
     */
    public int filterIndex;

    /**
     * Compared only against 5 and 4; any other value falls into the background-blend branch.
     */
    public int intensityMode;

    /**
     * May be null; every use is guarded.
     */
    public PlayerListener listener;

    /**
     * Only sent with onTrackInfoChanged in mode 5.
     */
    public String filterKey;

    /**
     * Only sent with onFilterItemIntensityChanged in mode 4.
     */
    public FilterResponse.FilterItem filterItem;
    public SeekBar seekBar;
    public TextView valueText;

    /**
     * Writes the mode's default into both the label and the bar. It does nothing if
     * AppUtils.isContextValid rejects the activity or the views are not bound. SeekBar.setProgress
     * clamps to the bar's range, but the label shows the raw default.
     */
    public final void refreshIntensityLabel() {
        boolean isAlive = AppUtils.isContextValid(getActivity());
        if (isAlive && valueText != null && seekBar != null ) {
            int mode = intensityMode;
            // Mode 5 starts from maxY, mode 4 from alphaE, every other mode from blendColorOpacity.
            if (mode == 5) {
                valueText.setText(
                        String.valueOf(EditorDefaults.maxY));
                seekBar.setProgress(EditorDefaults.maxY);
            } else if (mode == 4) {
                valueText.setText(
                        String.valueOf(EditorDefaults.alphaE));
                seekBar.setProgress(EditorDefaults.alphaE);
            } else {
                valueText.setText(
                        String.valueOf(EditorDefaults.blendColorOpacity));
                seekBar.setProgress(EditorDefaults.blendColorOpacity);
            }
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        // The field is assigned before super.onAttach runs, so it takes whatever baseActivity
        // holds at that moment.
        this.hostActivity = baseActivity;
        super.onAttach(activity);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Back first tells the listener to dismiss pickers. It then asks the parent fragment
            // to hide this sub-panel, but only if that parent is a FilterHost; otherwise only the
            // listener is told.
            case R.id.btnBack: {
                if (listener != null) {
                    listener.onDismissPickers();
                }
                if (AppUtils.isContextValid(getActivity())) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment != null && parentFragment instanceof FilterHost) {
                        ((FilterHost) parentFragment).hideSubPanel();
                    }
                }
                break;
            }
            // Steps the bar with a step of 1 and refreshes the label. It then calls
            // onStopTrackingTouch directly, so a button press commits the value just as the end of
            // a drag does.
            case R.id.btnIntensityControlLeft: {
                if (seekBar != null && valueText != null) {
                    ViewMathUtils.decrementProgress(seekBar, 1);
                    ViewMathUtils.showProgress(seekBar, valueText);
                    onStopTrackingTouch(seekBar);
                }
                break;
            }
            // Mirror of the left button, stepping up instead of down.
            case R.id.btnIntensityControlRight: {
                if (seekBar != null && valueText != null) {
                    ViewMathUtils.incrementProgress(seekBar, 1);
                    ViewMathUtils.showProgress(seekBar, valueText);

                    onStopTrackingTouch(seekBar);
                }
                break;
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.bkg_filter_intensity, viewGroup, false);
        // Any failure while binding views is printed and swallowed. Fields not yet assigned stay
        // null, which is why later code null-checks them.
        try {
            btnBack = (ImageView) inflate.findViewById(R.id.btnBack);
            valueText = inflate.findViewById(R.id.txtValue);
            seekBar = inflate.findViewById(R.id.sbControl);
            btnRight = (ImageView) inflate.findViewById(R.id.btnIntensityControlRight);
            btnLeft = (ImageView) inflate.findViewById(R.id.btnIntensityControlLeft);
            // Seeding happens before onViewCreated attaches the change listener, so it triggers
            // neither onProgressChanged nor a commit to the listener.
            refreshIntensityLabel();

        } catch (Throwable error) {
            error.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // Listeners are detached and references dropped so this fragment does not keep the
        // destroyed view hierarchy alive; btnBack is left untouched.
        super.onDestroyView();
        if (valueText != null) {
            valueText = null;
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (btnRight != null) {
            btnRight.setOnClickListener(null);
            btnRight = null;
        }
        if (btnLeft != null) {
            btnLeft.setOnClickListener(null);
            btnLeft = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        if (valueText != null && this.seekBar != null) {
            int mode = intensityMode;
            if (mode == 5) {
                ViewMathUtils.showProgress(this.seekBar,
                        valueText);
            } else if (mode == 4) {
                ViewMathUtils.showProgress(this.seekBar,
                        valueText);
            } else {
                ViewMathUtils.showProgress(this.seekBar,
                        valueText);
            }
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Objects.toString(filterItem);
        seekBar.getProgress();
        if (intensityMode == 5) {
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onTrackInfoChanged(seekBar.getProgress(), filterKey, true);
            }
        } else if (intensityMode == 4) {
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onFilterItemIntensityChanged(filterItem, seekBar.getProgress());
            }
        } else {
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onBackgroundBlendChanged(filterIndex, seekBar.getProgress(),
                        true);
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (btnBack != null) {
            btnBack.setOnClickListener(this);
        }
        if (btnLeft != null && btnRight != null) {
            btnLeft.setOnClickListener(this);
            btnRight.setOnClickListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }
}
