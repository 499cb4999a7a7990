/*
 * A filter-intensity panel with a seek bar, a value label and left and right buttons that step the
 * value by one. The bar starts from EditorState.filterIntensity when the views are created. Each
 * finished change, whether a drag ends or a button is pressed, goes with filterKey to the
 * listener's onFilterApplied if a listener is set. The back button can dismiss pickers and ask the
 * parent sticker panel to hide or reset. Views are found in onCreateView, wired in onViewCreated
 * and released in onDestroyView.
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

public class IntensityFilterFragment extends unnamed.ProgressFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public String filterKey;
    public Activity hostActivity;
    /**
     * May be null, and every call made through it is guarded.
     */
    public PlayerListener listener;
    public ImageView backButton;
    public SeekBar intensitySeekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;

    @Override
    public final void onAttach(Activity activity) {
        // Takes the inherited baseActivity, not the activity argument; onDestroy and onDetach
        // clear it again.
        hostActivity = this.baseActivity;
        super.onAttach(activity);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack: {
                PlayerListener playerListener = this.listener;
                if (playerListener != null) {
                    playerListener.onDismissPickers();
                }
                // The parent panel is touched only while the activity is valid.
                // StickerPanelFragment2 is checked before StickerPanelFragment, and other parents
                // are left alone.
                if (AppUtils.isContextValid(getActivity())) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment != null && (parentFragment instanceof StickerPanelFragment2)) {
                        ((StickerPanelFragment2) parentFragment).hideSubPanel();
                        return;
                    } else if (parentFragment != null && (parentFragment instanceof StickerPanelFragment)) {
                        ((StickerPanelFragment) parentFragment).resetPanel();
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            case R.id.btnIntensityControlLeft: {
                SeekBar seekBar = this.intensitySeekBar;
                // Both the bar and the label must exist, because the step also refreshes the
                // label.
                if (seekBar == null || this.valueText == null) {
                    return;
                }
                ViewMathUtils.decrementProgress(seekBar, 1);
                ViewMathUtils.showProgress(this.intensitySeekBar, this.valueText);
                // Calling onStopTrackingTouch directly reports the stepped value to the listener
                // as if a drag had ended.
                onStopTrackingTouch(this.intensitySeekBar);
                return;
            }
            case R.id.btnIntensityControlRight: {
                SeekBar seekBar = this.intensitySeekBar;
                if (seekBar == null || this.valueText == null) {
                    return;
                }
                ViewMathUtils.incrementProgress(seekBar, 1);
                ViewMathUtils.showProgress(this.intensitySeekBar, this.valueText);
                onStopTrackingTouch(this.intensitySeekBar);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container supplies only layout parameters and the caller
        // adds the view.
        View view = layoutInflater.inflate(R.layout.bkg_filter_intensity, viewGroup, false);
        try {
            this.backButton = (ImageView) view.findViewById(R.id.btnBack);
            this.valueText = (TextView) view.findViewById(R.id.txtValue);
            this.intensitySeekBar = (SeekBar) view.findViewById(R.id.sbControl);
            this.rightButton = (ImageView) view.findViewById(R.id.btnIntensityControlRight);
            this.leftButton = (ImageView) view.findViewById(R.id.btnIntensityControlLeft);
            if (AppUtils.isContextValid(getActivity()) && this.valueText != null && this.intensitySeekBar != null) {
                // The label and the bar both start from the shared EditorState.filterIntensity.
                this.valueText.setText(String.valueOf(EditorState.filterIntensity));
                this.intensitySeekBar.setProgress(EditorState.filterIntensity);
            }
        } catch (Throwable throwable) {
            // Any failure is only printed. The view is still returned, possibly with null fields,
            // which later callbacks check.
            throwable.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view references and detaches listeners so the fragment no longer holds the
        // destroyed view hierarchy.
        if (this.valueText != null) {
            this.valueText = null;
        }
        SeekBar seekBar = this.intensitySeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            this.intensitySeekBar = null;
        }
        ImageView right = this.rightButton;
        if (right != null) {
            right.setOnClickListener(null);
            this.rightButton = null;
        }
        ImageView left = this.leftButton;
        if (left != null) {
            left.setOnClickListener(null);
            this.leftButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags refresh the label here. Programmatic setProgress calls report fromUser
        // as false, which is why the buttons refresh the label themselves.
        if (!fromUser || this.valueText == null || this.intensitySeekBar == null) {
            return;
        }
        ViewMathUtils.showProgress(this.intensitySeekBar, this.valueText);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The listener learns the value only when a touch ends, not on every progress change.
        seekBar.getProgress();
        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onFilterApplied(seekBar.getProgress(), this.filterKey);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView back = this.backButton;
        if (back != null) {
            back.setOnClickListener(this);
        }
        ImageView left = this.leftButton;
        // The arrows are wired only if both were found; the back button and the bar are wired on
        // their own.
        if (left != null && this.rightButton != null) {
            left.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
        }
        SeekBar seekBar = this.intensitySeekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }
}
