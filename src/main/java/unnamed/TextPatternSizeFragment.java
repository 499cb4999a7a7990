/*
 * A fragment that sets the text pattern size with a range seek bar and offers a cancel button.
 * onCreateView finds the views and places the bar according to the shared size level;
 * onViewCreated then attaches the click listener and a range listener, so it relies on those
 * fields. Cancel tells the callback to dismiss its pickers and, if the parent is a
 * SubOptionFragment2, hides the parent's sub container. Teardown detaches the range listener and
 * clears the held references.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;

public class TextPatternSizeFragment extends ProgressFragment2 implements View.OnClickListener {
    public ImageView cancelButton;
    public PlayerListener callback;
    public String name;
    public RangeSeekBar rangeSeekBar;

    /**
     * Cleared in both onDestroy and onDetach.
     */
    public Activity hostActivity;

    @Override
    public final void onAttach(Activity activity) {
        this.hostActivity = this.activity;
        super.onAttach(activity);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            PlayerListener playerListener = this.callback;
            if (playerListener != null) {
                playerListener.onDismissPickers();
            }
            if (AppUtils.isContextValid(getActivity())) {
                Fragment parentFragment = getParentFragment();
                // With any other parent, only the callback is told.
                if (parentFragment != null && parentFragment instanceof SubOptionFragment2) {
                    ((SubOptionFragment2) parentFragment).hideSubContainer();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.text_pattern_size_fragment, container, false);
        try {
            this.cancelButton = (ImageView) rootView.findViewById(R.id.btnCancel);
            this.rangeSeekBar = (RangeSeekBar) rootView.findViewById(R.id.patternSeekbar);
            if (AppUtils.isContextValid(getActivity())) {
                // Maps the shared size level 1 to 5 onto 0, 25, 50, 75 and 100, a step of 25 per
                // level; for example, level 3 sets 50. Any other level leaves the bar at its
                // layout default.
                int i = EditorDefaults.textPatternSize;
                RangeSeekBar rangeSeekBar = this.rangeSeekBar;
                if (rangeSeekBar != null) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    if (i == 5) {
                                        rangeSeekBar.setProgress(100.0f);
                                    }
                                } else {
                                    rangeSeekBar.setProgress(75.0f);
                                }
                            } else {
                                rangeSeekBar.setProgress(50.0f);
                            }
                        } else {
                            rangeSeekBar.setProgress(25.0f);
                        }
                    } else {
                        rangeSeekBar.setProgress(0.0f);
                    }
                }
            }
        } catch (Throwable e) {
            // A failure here is printed, and the inflated view is still returned.
            e.printStackTrace();
        }
        return rootView;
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
        RangeSeekBar rangeSeekBar = this.rangeSeekBar;
        if (rangeSeekBar != null) {
            // The listener is removed before the bar is dropped, so the bar no longer calls back
            // into this fragment.
            rangeSeekBar.setOnRangeChangedListener(null);
            this.rangeSeekBar = null;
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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View cancelButton = this.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        RangeSeekBar rangeSeekBar = this.rangeSeekBar;
        rangeSeekBar.setOnRangeChangedListener(new ViewCallbackAdapter(this, 22));
    }

}
