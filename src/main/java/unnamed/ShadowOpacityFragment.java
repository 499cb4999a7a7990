/*
 * Shows a seek bar with left and right step buttons for the shadow opacity value. The bar starts
 * from EditorState.shadowOpacity, refreshes from it, and reports each change to the
 * PlayerListener. A user drag passes the bar's progress straight to the listener, but any
 * programmatic change is snapped back to savedProgress, so code that moves the bar must set
 * savedProgress first, as the step buttons and refreshValue do. Views are bound in onCreateView,
 * wired to listeners in onViewCreated and released in onDestroyView. The step buttons and
 * refreshValue move the bar only in portrait orientation.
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

public class ShadowOpacityFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public Activity activity;
    public PlayerListener listener;
    public AppCompatSeekBar seekBar;
    public TextView valueText;
    public ImageView leftButton;
    public ImageView rightButton;
    /**
     * The value that onProgressChanged restores whenever progress changes without user input.
     */
    public int savedProgress;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity reference from the base class; onDetach and onDestroy clear it again.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.shadow_opacity_fragment, viewGroup, false);
        this.valueText = view.findViewById(R.id.txtValue);
        this.leftButton = view.findViewById(R.id.btnControlLeft);
        this.rightButton = view.findViewById(R.id.btnControlRight);
        this.seekBar = view.findViewById(R.id.sbControl);
        // savedProgress is seeded before setProgress so both hold the same value. The bar's change
        // listener is not attached until onViewCreated, so this first set does not reach the
        // PlayerListener.
        savedProgress = EditorState.shadowOpacity;
        this.seekBar.setProgress(this.savedProgress);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = this.leftButton;
        // Click handling is attached only when both step buttons were found in the layout.
        if (imageView != null && this.rightButton != null) {
            imageView.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
        }
        AppCompatSeekBar appCompatSeekBar = this.seekBar;

        if (appCompatSeekBar != null)
            appCompatSeekBar.setOnSeekBarChangeListener(this);

        TextView textView = this.valueText;
        if (textView != null) {
            textView.setText(String.valueOf(EditorState.shadowOpacity));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and view fields set to null, so a later onClick or refreshValue
        // finds null fields and skips its work.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) null);
            this.seekBar = null;
        }
        if (this.valueText != null) {
            this.valueText = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(null);
            this.rightButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Cancel closes the picker, the left button steps down by one and the right button steps
        // up by one.
        if (id != R.id.btnCancel) {
            if (id != R.id.btnControlLeft) {
                if (id == R.id.btnControlRight) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        AppCompatSeekBar appCompatSeekBar = this.seekBar;
                        if (appCompatSeekBar != null) {
                            // At the bar's maximum the click does nothing, so the value never
                            // exceeds getMax().
                            if (appCompatSeekBar.getProgress() != this.seekBar.getMax()) {
                                // savedProgress must change before setProgress, or the snap-back
                                // in onProgressChanged would undo the step. For example, with
                                // progress at 5, savedProgress becomes 6, then setProgress(6)
                                // fires onProgressChanged with fromUser false, which sets 6 again
                                // and passes 6 to the listener.
                                this.savedProgress = this.seekBar.getProgress() + 1;
                                AppCompatSeekBar seekBar = this.seekBar;
                                seekBar.setProgress(seekBar.getProgress() + 1);
                                // Calling this by hand makes a button step finish the same way a
                                // completed drag does, notifying onStopped.
                                onStopTrackingTouch(this.seekBar);
                            }
                        }
                    }
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                AppCompatSeekBar seekBar = this.seekBar;
                if (seekBar != null) {
                    // At 0 the click does nothing, so the value never goes below zero.
                    if (seekBar.getProgress() != 0) {
                        this.savedProgress = this.seekBar.getProgress() - 1;
                        AppCompatSeekBar appCompatSeekBar4 = this.seekBar;
                        appCompatSeekBar4.setProgress(appCompatSeekBar4.getProgress() - 1);
                        onStopTrackingTouch(this.seekBar);
                    }
                }
            }
        } else {
            PlayerListener playerListener = this.listener;
            if (playerListener != null) {
                // The listener is told to dismiss its pickers first. Then the parent back stack is
                // popped if it has entries; any exception is printed rather than rethrown.
                playerListener.onDismissPickers();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
        // fromUser is true for touch input and false for setProgress calls made in code.
        if (fromUser) {
            PlayerListener playerListener = this.listener;
            if (playerListener != null) {
                playerListener.onShadowOpacityChanged(seekBar.getProgress());
            }
        } else {
            // Changes not made by the user are reset to the saved progress
            seekBar.setProgress(this.savedProgress);
            // The listener still receives the restored savedProgress, so it sees the value the bar
            // was snapped back to.
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onShadowOpacityChanged(this.savedProgress);
            }
        }
        TextView textView = this.valueText;
        if (textView != null) {
            ViewMathUtils.showProgress(seekBar, textView);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onStopped();
        }
    }


    public final void refreshValue() {
        try {
            // The bar is reset only while the fragment is attached and in portrait; setting it
            // fires onProgressChanged, which passes the shared value on to the listener.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                AppCompatSeekBar appCompatSeekBar = this.seekBar;
                if (appCompatSeekBar != null) {
                    this.savedProgress = EditorState.shadowOpacity;
                    appCompatSeekBar.setProgress(this.savedProgress);
                }
            }
            // The label is updated in every orientation, even when the bar was left unchanged.
            TextView textView = this.valueText;
            if (textView != null) {
                textView.setText(String.valueOf(EditorState.shadowOpacity));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it re-reads the shared opacity value.
        if (isVisibleToUser) {
            refreshValue();
        }
    }
}
