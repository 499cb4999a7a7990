/*
 * Shows one integer setting on a seek bar with a text label and left and right one-step buttons.
 * The starting value comes from EditorDefaults.stickerBlur, which onCreate may overwrite from the
 * arguments. The seek bar and label are set from it when the view is created and again through
 * refreshValue whenever the fragment becomes visible. Each finished drag or button step reports
 * the progress to callback through onBlurChanged and then onStopped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

/**
 * Seek bar with one-step buttons; its value lives in the shared EditorDefaults.stickerBlur, not in the
 * fragment.
 */
public class BlurFragment extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    public SeekBar seekBar;
    public TextView valueText;
    public ImageView controlLeftButton;
    public ImageView controlRightButton;

    /**
     * Optional; when it is null, changes are still shown but not reported.
     */
    public PlayerListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // A missing arguments Bundle leaves stickerBlur unchanged, while a Bundle without the key
        // sets it to 0, the default of getInt.
        if (arguments != null) {
            // The "opacity" argument is stored into EditorDefaults.stickerBlur as a float; the views
            // read it back truncated to int.
            EditorDefaults.stickerBlur = (float)arguments.getInt("opacity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_control_fragment, container, false);

        // A missing view makes these lookups throw; the error is printed, and fields not yet
        // assigned stay null, which later code checks for.
        try {
            this.valueText = (TextView) view.findViewById(R.id.txtValue);

            this.controlRightButton = (ImageView) view.findViewById(R.id.btnControlRight);
            this.controlLeftButton = (ImageView) view.findViewById(R.id.btnControlLeft);

            this.seekBar = (SeekBar) view.findViewById(R.id.sbControl);
            this.seekBar.setProgress((int) EditorDefaults.stickerBlur);

            this.valueText.setText(String.valueOf((int) EditorDefaults.stickerBlur));

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (this.controlRightButton != null && this.controlLeftButton != null) {
            this.controlRightButton.setOnClickListener(this);
            this.controlLeftButton.setOnClickListener(this);
        }

        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(this);
        }

        this.refreshValue();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // The label follows every progress change, including ones made by code such as the button
        // steps, because fromUser is not checked.
        if (this.valueText != null) {

            ViewMathUtils.showProgress(seekBar, this.valueText);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // Reports only when a drag ends, not on every change during it, so the listener gets one
        // value per gesture.
        if(callback != null){

            callback.onBlurChanged(seekBar.getProgress());
            callback.onStopped();
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount()>0){
                        fragmentManager.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;

            case R.id.btnControlRight:
                // Steps only while below the maximum, then calls onStopTrackingTouch itself so a
                // press is reported like a finished drag; with a max of 100, progress 99 becomes
                // 100 and is reported, and further presses do nothing.
                if (this.seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                    ViewMathUtils.incrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
                break;

            case R.id.btnControlLeft:
                // At the low end likewise, no step and no report happen once progress is 0.
                if (this.seekBar != null && seekBar.getProgress() != 0) {
                    ViewMathUtils.decrementProgress(seekBar, 1);
                    onStopTrackingTouch(seekBar);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Listeners are removed and references dropped so the fragment, which may outlive its
        // view, does not keep the destroyed views.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }

        if (this.valueText != null) {
            this.valueText = null;
        }

        if (this.controlLeftButton != null) {
            this.controlLeftButton.setOnClickListener(null);
            this.controlLeftButton = null;
        }

        if (this.controlRightButton != null) {
            this.controlRightButton.setOnClickListener(null);
            this.controlRightButton = null;
        }

        if (this.valueText != null) {
            this.valueText = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // stickerBlur is shared, so the shown value is reread each time the fragment becomes visible.
        if (isVisibleToUser) {
            this.refreshValue();
        }
    }

    /**
     * The seek bar update is queued with post, so it runs on the view's thread after work already
     * queued there. The label is set at once from stickerBlur truncated to an int, so 12.7 shows
     * as 12.
     */
    public final void refreshValue() {
        try {
            int opacity = EditorDefaults.opacityA;
            if (this.seekBar != null) {
                this.seekBar.post(new DelayedAction(this, 24));
            }

            if (this.valueText != null) {
                this.valueText.setText(String.valueOf((int) EditorDefaults.stickerBlur));
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }
}
