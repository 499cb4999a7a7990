/*
 * Shows a seek bar with left and right step buttons for the background blur amount and reports
 * each settled value to a PlayerListener. The bar starts from
 * EditorDefaults.backgroundBlurProgress when the view is built and again whenever the page becomes
 * visible, while the label always shows half the raw progress. Views are found in onCreateView,
 * listeners are attached in onViewCreated and both are released in onDestroyView, so each handler
 * checks its view for null. The listener hears only through onStopTrackingTouch, which both button
 * presses and finished drags reach.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class BlurOptionsFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public ImageView leftButton;
    public ImageView rightButton;
    public SeekBar seekBar;
    public TextView valueText;
    /**
     * Receives each settled blur value; while null, changes only move the bar and the label.
     */
    public PlayerListener listener;

    /**
     * Copies EditorDefaults.backgroundBlurProgress into the bar and label. The label uses integer division, so a
     * raw value of 37 shows as "18". The views are null before onCreateView and after
     * onDestroyView, so each one is checked first.
     */
    public final void refreshProgress() {
        int progress = EditorDefaults.backgroundBlurProgress;
        try {
            ProgressBar progressBar = seekBar;
            if (progressBar != null) {
                progressBar.setProgress(progress);
            }
            TextView textView = valueText;
            if (textView != null) {
                textView.setText(String.valueOf(EditorDefaults.backgroundBlurProgress / 2));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar;
        int id = view.getId();
        // Left button does nothing once the bar is at 0; otherwise it steps the bar with an amount
        // of 2.
        if (id == R.id.btnControlLeft) {
            ProgressBar progressBar2 = seekBar;
            if (progressBar2 != null && progressBar2.getProgress() != 0) {
                ViewMathUtils.decrementProgress(seekBar, 2);
                // Setting progress from code does not end a touch, so onStopTrackingTouch is
                // called directly to pass the new value on, as a finished drag would.
                onStopTrackingTouch(seekBar);
                return;
            }
            return;
        }
        // Right button mirrors the left one but stops at the bar's maximum instead of 0.
        if (id == R.id.btnControlRight && (progressBar = seekBar) != null && progressBar.getProgress() != seekBar.getMax()) {
            ViewMathUtils.incrementProgress(seekBar, 2);
            onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the view is returned unattached and the fragment framework
        // adds it to the container.
        View inflate = layoutInflater.inflate(R.layout.background_options_blur, viewGroup, false);
        try {
            leftButton = inflate.findViewById(R.id.btnControlLeft);
            rightButton = inflate.findViewById(R.id.btnControlRight);
            valueText = inflate.findViewById(R.id.txtValue);
            seekBar = inflate.findViewById(R.id.sbControl);
            // No listeners are set here; onViewCreated attaches them after this view is returned.
            int i = EditorDefaults.backgroundBlurProgress;
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setProgress(i);
            }
            TextView textView = valueText;
            if (textView != null) {
                textView.setText(String.valueOf((EditorDefaults.backgroundBlurProgress / 2)));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Listeners are removed before the fields are cleared, so the released views keep no
        // reference back to this fragment.
        super.onDestroyView();
        ImageView imageView = leftButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            leftButton = null;
        }
        ImageView imageView2 = rightButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(null);
            rightButton = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        SeekBar seekBar2 = seekBar;
        if (seekBar2 != null) {
            seekBar2.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // Runs for drags and for changes made from code, so the label follows every step; a
        // progress of 100 shows "50".
        int progress = seekBar.getProgress();
        TextView textView = valueText;
        if (textView != null) {
            textView.setText(String.valueOf((progress / 2)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The only place the listener is told about a change, once per finished drag or button
        // press, never during a drag.
        PlayerListener playerListener = listener;
        if (playerListener != null) {
            playerListener.onBackgroundBlurChanged(seekBar.getProgress());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView imageView = leftButton;
        // Neither button is wired unless both were found.
        if (imageView != null && rightButton != null) {
            imageView.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }
        SeekBar seekBar2 = seekBar;
        if (seekBar2 != null) {
            seekBar2.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the value each time the page becomes visible, so the bar follows
        // EditorDefaults.backgroundBlurProgress.
        if (isVisibleToUser) {
            refreshProgress();
        }
    }
}
