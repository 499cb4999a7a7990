/*
 * Builds the pattern-size panel from its layout, puts the bar at the stored size, then wires
 * cancel and range changes once the view exists. onCreate copies value into selection before any
 * view is built, so the range handler reads the pattern. Cancel tells listener first and then
 * hides the parent's sub-panel container with an exit animation. onDestroyView unhooks the bar and
 * drops the view references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;

/**
 * Size sub-panel of a background pattern: five steps on a range bar (0, 25, 50, 75, 100) for
 * sizes 1 to 5, kept in EditorDefaults.rangeLevel. A step goes to listener with the pattern
 * (DelegatingCallback.onRangeChanged); cancel closes the host panel's sub-panel slot.
 */
public class SubFragment extends ProgressFragment2 implements View.OnClickListener {
    public PlayerListener listener;
    /** The pattern the size applies to. */
    public String value;
    /** The same pattern, under the name the range handler reads. */
    public String selection;
    public ImageView cancelButton;
    public RangeSeekBar rangeSeekBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the host has set value and before any range event can fire; a null value
        // leaves selection null.
        selection = value;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_pattern_size_fragment, container, false);
        cancelButton = view.findViewById(R.id.btnCancel);
        rangeSeekBar = view.findViewById(R.id.patternSeekbar);
        int level = EditorDefaults.rangeLevel;
        // Only levels 1 to 5 map to a step: level 3 gives (3 - 1) * 25 = 50. Any other stored
        // level leaves the bar where the layout puts it.
        if (level >= 1 && level <= 5) {
            rangeSeekBar.setProgress((level - 1) * 25.0f);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton.setOnClickListener(this);
        // Hooked only here, after onCreateView has found both views, so neither listener is set on
        // a missing view.
        rangeSeekBar.setOnRangeChangedListener(new DelegatingCallback(this, 0));
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onDismissPickers();
            }
            Fragment parent = getParentFragment();
            if (parent instanceof BackgroundArgs) {
                BackgroundArgs host = (BackgroundArgs) parent;
                // Hides only a visible container, so a second tap does not replay the exit
                // animation; a parent that is not BackgroundArgs is left alone.
                if (host.subFragmentContainer != null && host.subFragmentContainer.getVisibility() == View.VISIBLE) {
                    host.subFragmentContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim));
                    host.subFragmentContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener keeps late range events from reaching this fragment after its view
        // is gone; the null check covers a view that was never created.
        if (rangeSeekBar != null) {
            rangeSeekBar.setOnRangeChangedListener(null);
            rangeSeekBar = null;
        }
        cancelButton = null;
    }
}
