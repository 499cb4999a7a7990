/*
 * Editor control fragment that keeps a seek bar and a value label in step with
 * EditorDefaults.shadowBlur. lastProgress is the value the bar holds, and onProgressChanged puts
 * it back whenever the progress changes from code rather than from touch. Because of this, the
 * one-step buttons must set lastProgress before calling setProgress. Touch changes are reported
 * with onShadowBlurChanged and onStopped; the buttons report through the same path. The bar and
 * label are reloaded from the shared setting when the fragment becomes visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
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

/**
 * Edits EditorDefaults.shadowBlur through a seek bar and two one-step buttons, and reports changes to
 * listener.
 */
public class ShadowBlurFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public TextView valueText;
    public PlayerListener listener;
    public Activity activity;
    public ImageView leftButton;
    public ImageView rightButton;
    public AppCompatSeekBar seekBar;
    /**
     * The last value the fragment accepted. Any progress change that did not come from the user is
     * reset to this value.
     */
    public int lastProgress;

    public ShadowBlurFragment() {
    }

    /**
     * Reloads the shared value each time the page becomes visible, because another screen may have
     * changed it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            syncProgressFromSettings();
        }
    }

    public final void syncProgressFromSettings() {
        try {
            // The bar is changed only while the fragment is attached and in portrait; the label
            // below is updated in any orientation.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    // The text's own blur, set while the bar is not listening: no change to report (no undo step).
                    lastProgress = (int) EditorDefaults.shadowBlur;
                    seekBar.setOnSeekBarChangeListener(null);
                    seekBar.setProgress((int) EditorDefaults.shadowBlur);
                    seekBar.setOnSeekBarChangeListener(this);
                }
            }

            if (valueText != null)
                valueText.setText(String.valueOf((int) EditorDefaults.shadowBlur));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from the base class field baseActivity.
        activity = baseActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shadow_blur_fragment, container, false);

        valueText = view.findViewById(R.id.txtValue);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        seekBar = view.findViewById(R.id.sbControl);
        lastProgress = (int) EditorDefaults.shadowBlur;
        // Set before onViewCreated attaches the listener, so this first value causes no callback.
        seekBar.setProgress((int) EditorDefaults.shadowBlur);

        if (valueText != null)
            valueText.setText(String.valueOf((int) EditorDefaults.shadowBlur));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View btn1 = leftButton;
        View btn2 = rightButton;

        // Neither button is wired unless both were found.
        if (btn1 != null && btn2 != null) {
            btn1.setOnClickListener(this);
            btn2.setOnClickListener(this);
        }
        SeekBar sb = seekBar;
        if (sb != null) {
            sb.setOnSeekBarChangeListener(this);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // A user drag is reported as is. Any other change is snapped back to lastProgress,
            // which is then reported.
            if (fromUser) {
                if (listener != null)
                    listener.onShadowBlurChanged(seekBar.getProgress());
            } else {
                // After a button click lastProgress already equals the new value, so this keeps
                // the step. Example: at 5, left sets lastProgress to 4, then setProgress(4), and 4
                // is reported.
                seekBar.setProgress(lastProgress);
                if (listener != null)
                    listener.onShadowBlurChanged(lastProgress);
            }

            // Shows the bar's final value, which is the snapped value when the change did not come
            // from the user.
            if (valueText != null)
                valueText.setText(String.valueOf(seekBar.getProgress()));

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The buttons call this as well, so a one-step change also ends with onStopped.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null)
            listener.onStopped();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and the views released; the null checks elsewhere then skip any
        // work until the view is created again.
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }
        if (valueText != null) {
            valueText = null;
        }
        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null)
            activity = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null)
            activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnControlLeft:
                // Steps work only when attached and in portrait, the same condition sync uses.
                if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        // Stops at 0; a click at the minimum changes and reports nothing.
                        if (seekBar.getProgress() != 0) {
                            // lastProgress must be updated before setProgress, or
                            // onProgressChanged would restore the old value.
                            lastProgress = seekBar.getProgress() - 1 ;
                            seekBar.setProgress(seekBar.getProgress() - 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }

                break;

            case R.id.btnControlRight:
                if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null) {
                        // Stops at the bar's maximum; a click there does nothing.
                        if (seekBar.getProgress() != seekBar.getMax()) {
                            lastProgress = seekBar.getProgress() + 1;
                            seekBar.setProgress(seekBar.getProgress() + 1);
                            onStopTrackingTouch(seekBar);
                        }
                    }
                }

                break;

            // Tells the listener to close the pickers, then pops this fragment manager's back
            // stack if it has any entries.
            case R.id.btnCancel:
                if (listener != null) {
                    listener.onDismissPickers();
                }

                try {
                    FragmentManager manager = getFragmentManager();
                    if (manager != null && manager.getBackStackEntryCount() > 0) {
                        manager.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                break;

        }
    }
}
