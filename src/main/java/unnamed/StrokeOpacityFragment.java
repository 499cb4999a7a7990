/*
 * Drives a stroke opacity slider with step buttons and a value label, and reports changes to a
 * PlayerListener. The value starts from the shared EditorDefaults.textStrokeOpacity and is stored
 * in currentProgress before each programmatic setProgress, because onProgressChanged forces
 * non-user changes back to currentProgress. Step buttons move by one inside the bar's range and
 * then report a slider release. Cancel dismisses the pickers and pops the back stack. Listeners
 * are attached in onViewCreated and removed in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StrokeOpacityFragment extends BaseFragment2 implements
        View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public Activity activity;
    public PlayerListener playerListener;
    public AppCompatSeekBar strokeOpacityControlSeekBar;
    public TextView strokeOpacityText;
    public ImageView btnControlLeft, btnControlRight;
    /**
     * Target for programmatic moves; onProgressChanged resets non-user changes to this value, so
     * it must be assigned before setProgress.
     */
    public int currentProgress;

    /**
     * Resets the bar and label to the shared EditorDefaults.textStrokeOpacity. currentProgress is
     * assigned before setProgress runs, so the non-user branch of onProgressChanged snaps to the
     * same value.
     */
    public final void syncProgress() {
        try {
            if (this.strokeOpacityControlSeekBar != null) {
                this.strokeOpacityControlSeekBar.setProgress(this.currentProgress = EditorDefaults.textStrokeOpacity);
            }
            if (this.strokeOpacityText != null) {
                this.strokeOpacityText.setText(String.valueOf(EditorDefaults.textStrokeOpacity));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies baseActivity from the base class after super.onAttach; onDestroy and onDetach
        // clear it again.
        this.activity = this.baseActivity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btnCancel) {
            if (id != R.id.btnControlLeft) {
                // At the bar's max nothing happens. Example: at progress 40, currentProgress
                // becomes 41 and setProgress(41) fires the non-user branch, which reports 41 and
                // updates the label; then onStopTrackingTouch reports the release.
                if (id == R.id.btnControlRight) {
                    if (this.strokeOpacityControlSeekBar != null
                            && this.strokeOpacityControlSeekBar.getProgress() != this.strokeOpacityControlSeekBar.getMax()) {
                        this.currentProgress = this.strokeOpacityControlSeekBar.getProgress() + 1;
                        this.strokeOpacityControlSeekBar.setProgress(this.strokeOpacityControlSeekBar.getProgress() + 1);
                        onStopTrackingTouch(this.strokeOpacityControlSeekBar);
                    }
                }
            } else {
                // Mirrors the right step and stops at 0, so these buttons never push progress
                // below zero.
                if (this.strokeOpacityControlSeekBar != null && this.strokeOpacityControlSeekBar.getProgress() != 0) {
                    this.currentProgress = this.strokeOpacityControlSeekBar.getProgress() - 1;
                    this.strokeOpacityControlSeekBar.setProgress(this.strokeOpacityControlSeekBar.getProgress() - 1);
                    onStopTrackingTouch(this.strokeOpacityControlSeekBar);
                }
            }
        } else {
            // The listener is told to dismiss pickers before leaving; the parent back stack is
            // popped only when it has entries.
            if (this.playerListener != null) {
                this.playerListener.onDismissPickers();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The initial setProgress runs before onViewCreated attaches the change listener, so it
        // reports nothing; the label is filled in onViewCreated.
        View view = inflater.inflate(R.layout.stroke_opacity_fragment, container, false);
        this.strokeOpacityText = (TextView) view.findViewById(R.id.txtValue);
        this.btnControlLeft = (ImageView) view.findViewById(R.id.btnControlLeft);
        this.btnControlRight = (ImageView) view.findViewById(R.id.btnControlRight);
        (this.strokeOpacityControlSeekBar = (AppCompatSeekBar) view.findViewById(R.id.sbControl))
                .setProgress(this.currentProgress = EditorDefaults.textStrokeOpacity);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed along with the view references, so the released views no longer
        // call back into this fragment.
        if (this.strokeOpacityControlSeekBar != null) {
            this.strokeOpacityControlSeekBar.setOnSeekBarChangeListener(null);
            this.strokeOpacityControlSeekBar = null;
        }
        if (this.btnControlLeft != null) {
            this.btnControlLeft.setOnClickListener(null);
            this.btnControlLeft = null;
        }
        if (this.btnControlRight != null) {
            this.btnControlRight.setOnClickListener(null);
            this.btnControlRight = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // User drags report the bar's own progress. Other changes are pinned to currentProgress
        // and reported with it, so a setProgress done without first updating currentProgress is
        // undone. Both paths refresh the label through ViewMathUtils.showProgress.
        if (fromUser) {
            if (this.playerListener != null) {
                this.playerListener.onStrokeOpacityChange(seekBar.getProgress());
            }
        } else {
            seekBar.setProgress(this.currentProgress);
            if (this.playerListener != null) {
                this.playerListener.onStrokeOpacityChange(this.currentProgress);
            }
        }
        if (this.strokeOpacityText != null) {
            ViewMathUtils.showProgress(seekBar, this.strokeOpacityText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.playerListener != null) {
            this.playerListener.onSliderReleased();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.btnControlLeft != null && this.btnControlRight != null) {
            this.btnControlLeft.setOnClickListener(this);
            this.btnControlRight.setOnClickListener(this);
        }
        if (this.strokeOpacityControlSeekBar != null) {
            this.strokeOpacityControlSeekBar.setOnSeekBarChangeListener(this);
        }
        if (this.strokeOpacityText != null) {
            this.strokeOpacityText.setText(String.valueOf(EditorDefaults.textStrokeOpacity));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Every time the page becomes visible, the bar and label are reset from
        // EditorDefaults.textStrokeOpacity.
        if (isVisible) {
            syncProgress();
        }
    }
}
