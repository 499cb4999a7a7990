/*
 * Fragment with a seek bar, a value label and left/right step buttons. Its value starts at
 * EditorDefaults.stickerBlur and is reported to a PlayerListener. onCreateView inflates the views
 * and seeds them, onViewCreated attaches the listeners, and onDestroyView detaches them and drops
 * the references. The progress field is the value that programmatic seek-bar changes are forced
 * to, and the step buttons update it before they move the bar.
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

public class StickerControlFragment2 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, android.view.View.OnClickListener {
    public SeekBar seekBar;
    public TextView valueText;
    public ImageView rightButton;
    public ImageView leftButton;
    /**
     * Target for non-user progress changes; set from stickerBlur and by the step buttons.
     */
    public int progress;
    /**
     * Optional; every use checks for null first.
     */
    public PlayerListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mArgs = getArguments();
        if(mArgs != null){
            mArgs.getInt("opacity");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Also called directly by both step buttons, so each step ends with onStopped just like a
     * finished drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopped();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Drags report the bar's own value. Programmatic changes are reset to this.progress
            // and that value is reported instead.
            if (fromUser) {
                if (listener != null) {
                    listener.onAudioVolumeChanged(seekBar.getProgress());
                }
            } else {
                // Setting the bar to the value it already holds does not call back, so this reset
                // does not recurse.
                if (this.seekBar != null)
                    this.seekBar.setProgress(this.progress);
                if (listener != null) {
                    listener.onAudioVolumeChanged(this.progress);
                }
            }
            // Shows the bar's value after any reset above.
            if (valueText != null)
                valueText.setText(String.valueOf(seekBar.getProgress()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.sticker_control_fragment, container, false);
        try {
            valueText = mView.findViewById(R.id.txtValue);
            rightButton = mView.findViewById(R.id.btnControlRight);
            leftButton = mView.findViewById(R.id.btnControlLeft);
            seekBar = mView.findViewById(R.id.sbControl);
            // The seek-bar listener is attached only later, in onViewCreated, so this initial
            // setProgress reports nothing to the listener.
            progress = (int) EditorDefaults.stickerBlur;
            seekBar.setProgress((int) EditorDefaults.stickerBlur);
            valueText.setText(String.valueOf((int) EditorDefaults.stickerBlur));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The buttons are wired only when both were found. The bar is wired on its own.
        if (leftButton != null && rightButton != null) {
            rightButton.setOnClickListener(this);
            leftButton.setOnClickListener(this);
        }
        if (seekBar != null)
            seekBar.setOnSeekBarChangeListener(this);
    }

    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btnControlLeft) {
            // Does nothing at 0. progress is set to one below first, so the programmatic callback
            // that follows snaps to and reports that value. For example, at 5 it becomes 4.
            if (seekBar != null && seekBar.getProgress() != 0) {
                progress = seekBar.getProgress() - 1;
                ViewMathUtils.decrementProgress(seekBar, 1);
                onStopTrackingTouch(seekBar);
            }
        } else if (i == R.id.btnControlRight) {
            // Does nothing at the bar's maximum. Otherwise it mirrors the left button one step up.
            if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                progress = seekBar.getProgress() + 1;
                ViewMathUtils.incrementProgress(seekBar, 1);
                onStopTrackingTouch(seekBar);
            }
        } else if (i == R.id.btnCancel) {
            try {
                final FragmentManager mFragmentManager = getFragmentManager();
                // Pops this fragment's manager's back stack at once, but only when it has entries.
                if (mFragmentManager != null && mFragmentManager.getBackStackEntryCount() > 0) {
                    mFragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each time the fragment becomes visible, it resets to the default.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshProgress();
        }
    }

    public void refreshProgress() {
        try {
            // The bar is reset only while added and in portrait. Because the listener is attached,
            // this reset also reports the default through onAudioVolumeChanged.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (seekBar != null) {
                    progress = (int) EditorDefaults.stickerBlur;
                    seekBar.setProgress((int) EditorDefaults.stickerBlur);
                }
            }
            if (valueText != null)
                valueText.setText(String.valueOf((int) EditorDefaults.stickerBlur));
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Removes the listeners and view references once the view is gone. progress and listener
        // outlive the view.
        super.onDestroyView();
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }

        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }

        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
