/*
 * Shows a seek bar, a value label and left and right step buttons for the sticker highlights
 * adjustment. Views are looked up in onCreateView and seeded from
 * EditorDefaults.stickerHighlights. Listeners are attached in onViewCreated, and onDestroyView
 * detaches them and clears the references. Dragging only updates the label. The value reaches the
 * PlayerListener as onAdjustmentChanged(progress, "Highlights") when a touch ends or a step button
 * is pressed. Stepping, and moving the bar to the stored default, happen only in portrait
 * orientation.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerAdjustmentFragment3 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public ImageView btnControlLeft;
    public ImageView btnControlRight;
    public SeekBar seekBar;
    public TextView valueTextView;
    /**
     * While null, seek bar changes still update the label but nothing is reported.
     */
    public PlayerListener listener;

    public StickerAdjustmentFragment3() {
    }

    /**
     * Re-syncs the views with the shared default, cast to int to fit the integer progress and
     * label.
     */
    public final void updateProgressViews() {
        try {
            // The bar moves only when added and in portrait, but the label below is updated in any
            // orientation; any exception, such as from a null activity, is printed and ignored.
            if (this.isAdded() && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && seekBar != null) {
                seekBar.setProgress((int) EditorDefaults.stickerHighlights);
            }
            if (this.valueTextView != null) {
                this.valueTextView.setText(String.valueOf((int) EditorDefaults.stickerHighlights));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Cancel pops the top entry of the fragment manager's back stack when there is one.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        return;
                    }
                }
                FragmentManager childFragmentManager = this.getChildFragmentManager();
                childFragmentManager.getBackStackEntryCount();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (id == R.id.btnControlLeft) {
            // The left step is ignored at progress 0. Otherwise the bar and a step of 1 go to
            // ViewMathUtils.decrementProgress, and onStopTrackingTouch is called so the listener
            // gets the value as if a drag had ended.
            if (this.isAdded() && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                SeekBar seekBar = this.seekBar;
                if (seekBar != null && seekBar.getProgress() != 0) {
                    ViewMathUtils.decrementProgress(this.seekBar, 1);
                    this.onStopTrackingTouch(this.seekBar);
                }
            }
        } else if (id == R.id.btnControlRight && this.isAdded() && this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            SeekBar seekBar = this.seekBar;
            // The right step mirrors the left one, and is ignored once progress equals getMax.
            if (seekBar != null && seekBar.getProgress() != this.seekBar.getMax()) {
                ViewMathUtils.incrementProgress(this.seekBar, 1);
                this.onStopTrackingTouch(this.seekBar);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view  = layoutInflater.inflate(R.layout.sticker_adjustment_fragment, viewGroup, false);
        try {
            this.btnControlLeft = view.findViewById(R.id.btnControlLeft);
            this.btnControlRight = view.findViewById(R.id.btnControlRight);
            this.valueTextView = view.findViewById(R.id.txtValue);
            if (this.valueTextView != null) {
                this.valueTextView.setText(String.valueOf((int) EditorDefaults.stickerHighlights));
            }

            // If sbControl is missing, setProgress throws and is caught, so seekBar stays null and
            // onViewCreated skips wiring it.
            this.seekBar = view.findViewById(R.id.sbControl);
            this.seekBar.setProgress((int) EditorDefaults.stickerHighlights);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Dropping the listeners and references lets the view tree be released while the fragment
        // instance lives on, for example in the back stack, and stops callbacks into a fragment
        // without views.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.btnControlLeft != null) {
            this.btnControlLeft.setOnClickListener(null);
            this.btnControlLeft = null;
        }
        if (this.btnControlRight != null) {
            this.btnControlRight.setOnClickListener(null);
            this.btnControlRight = null;
        }
        if (this.valueTextView != null) {
            this.valueTextView = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {

        // The i and fromUser arguments are ignored, so programmatic setProgress calls from the
        // step buttons or updateProgressViews also refresh the label.
        if (this.valueTextView != null) {
            this.valueTextView.setText("");
        }
        int computedStep = seekBar.getProgress();
        if (this.valueTextView != null) {
            this.valueTextView.setText(String.valueOf(computedStep));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Reports getProgress at the moment of the call, whether a drag ended or a step button
        // called this directly.
        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            int progress = seekBar.getProgress();
            playerListener.onAdjustmentChanged(progress,"Highlights");
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        // Both step buttons must be found for either one to get a click listener.
        if (this.btnControlLeft != null && this.btnControlRight != null) {
            this.btnControlLeft.setOnClickListener(this);
            this.btnControlRight.setOnClickListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes from EditorDefaults.stickerHighlights each time the page becomes visible, so a value
        // changed while hidden is shown.
        if (isVisibleToUser) {
            this.updateProgressViews();
        }
    }
}
