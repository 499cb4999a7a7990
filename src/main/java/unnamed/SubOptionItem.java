/*
 * Fragment with a seek bar that maps five stops (0, 25, 50, 75, 100) to the shared
 * BorderDefaults.patternSize values 1–5 and reports each change to the listener. onCreateView
 * finds the views and moves the bar to the current size. onViewCreated attaches the click and
 * range listeners after those views exist. onDestroyView detaches the range listener and drops the
 * bar. The cancel button notifies the listener and slides away the parent panel's sub-fragment
 * container.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;

public class SubOptionItem extends BaseFragment2 implements View.OnClickListener, RangeChangeListener {
    /**
     * Taken from baseActivity in onAttach and cleared in both onDestroy and onDetach.
     */
    public Activity activity;
    public RangeSeekBar seekBar;
    public ImageView cancelButton;
    /**
     * Assigned from outside; every call site checks it for null.
     */
    public PlayerListener listener;

    @Override // unnamed.RangeChangeListener
    public final void onRangeChanged(RangeSeekBar user) {
        // Ignores events from other seek bars; after onDestroyView seekBar is null, so all events
        // are ignored.
        if (this.seekBar != null && user.getId() == this.seekBar.getId()) {
            // The first thumb's value is truncated, and only the exact stops change the size; e.g.
            // 37.9 becomes 37 and leaves patternSize as it was.
            int progress = (int) user.getRangeSeekBarState()[0].value;
            if (progress != 0) {
                if (progress != 25) {
                    if (progress != 50) {
                        if (progress != 75) {
                            if (progress == 100) {
                                BorderDefaults.patternSize = 5;
                            }
                        } else {
                            BorderDefaults.patternSize = 4;
                        }
                    } else {
                        BorderDefaults.patternSize = 3;
                    }
                } else {
                    BorderDefaults.patternSize = 2;
                }
            } else {
                BorderDefaults.patternSize = 1;
            }
            // The listener is still notified when no stop matched, re-sending the unchanged size
            // with the fixed id 9999.
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onPageBorderChanged(9999, null, BorderDefaults.selectedPattern, BorderDefaults.patternSize);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity attachedActivity) {
        // Stores baseActivity as it stands before super.onAttach runs; the activity argument
        // itself is not kept.
        this.activity = this.baseActivity;
        super.onAttach(attachedActivity);
    }

    @Override
    public final void onClick(View v) {
        Fragment parentFragment;

        // Only the cancel button is handled; clicks on other views do nothing.
        if (v.getId() == R.id.btnCancel) {
            if (this.listener != null) {
                this.listener.onDismissPickers();
            }
            // The listener is notified first in every case; the panel is animated only when the
            // activity is valid and the parent is a SubOptionPanelFragment.
            if (AppUtils.isContextValid(getActivity()) &&
                (parentFragment = getParentFragment()) != null && parentFragment instanceof SubOptionPanelFragment) {
                SubOptionPanelFragment panel = (SubOptionPanelFragment) parentFragment;
                try {
                    // The exit animation only starts if the container is showing; any error is
                    // printed, not thrown out of the click.
                    if (panel.subFragmentContainer != null && panel.subFragmentContainer.getVisibility() == View.VISIBLE) {
                        Animation animation = AnimationUtils.loadAnimation(panel.baseActivity, R.anim.top_to_bottom_exit_anim);
                        panel.subFragmentContainer.startAnimation(animation);
                        panel.subFragmentContainer.setVisibility(View.GONE);
                    }
                } catch (Throwable darn) {
                    darn.printStackTrace();
                }
            }
        }
    }

    @Override
    // Called when the fragment is first created.
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    // Creates and returns the view hierarchy of the fragment.
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_pattern_size_fragment, container, false);
        try {
            this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
            this.seekBar = (RangeSeekBar) view.findViewById(R.id.patternSeekbar);
            // With an invalid activity the bar keeps its layout default, and any patternSize
            // outside 1–5 also leaves it there.
            if (AppUtils.isContextValid(getActivity())) {
                int ordinal = BorderDefaults.patternSize;
                RangeSeekBar seekBar = this.seekBar;
                if (seekBar != null) {
                    // Progress is set here, before onViewCreated attaches the range listener, so
                    // this initial sync does not fire onRangeChanged.
                    switch (ordinal) {
                        case 1:
                            seekBar.setProgress(0.0F);
                            break;
                        case 2:
                            seekBar.setProgress(25.0F);
                            break;
                        case 3:
                            seekBar.setProgress(50.0F);
                            break;
                        case 4:
                            seekBar.setProgress(75.0F);
                            break;
                        case 5:
                            seekBar.setProgress(100.0F);
                            break;
                    }
                }
                return view;
            }
        } catch (Throwable darn) {
            // The inflated view is returned even when the lookups fail, which leaves the fields
            // null and skips listener wiring.
            darn.printStackTrace();
        }
        return view;
    }

    @Override
    // This method is invoked when the fragment is being destroyed.
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    // This method is invoked when the fragment's view hierarchy is destroyed.
    public final void onDestroyView() {
        super.onDestroyView();
        RangeSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            // Detaching the listener stops the bar calling back into this fragment once its view
            // is gone.
            seekBar.setOnRangeChangedListener(null);
            this.seekBar = null;
        }
    }

    @Override
    // Called when the fragment is being detached from its activity.
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    // This method is called after the fragment's view hierarchy has been created.
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView cancelButton = this.cancelButton;
        if (cancelButton != null) {
            // Listeners are wired here because the views were only found in onCreateView.
            cancelButton.setOnClickListener(this);
        }
        RangeSeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnRangeChangedListener(this);
        }
    }
}
