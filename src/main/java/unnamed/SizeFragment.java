/*
 * Slider panel for a size value with zoom in and out buttons, synced with shared EditorDefaults
 * fields. refreshZoomValue derives EditorDefaults.stickerZoomSize from stickerWidth and
 * stickerHeight and displays it. It runs when the view is created and whenever the fragment
 * becomes visible. User drags and button clicks report the new value to
 * PlayerListener.onSizeTabChanged, then onStopped. showZoomValue updates only the label and clamps
 * what it shows, separately from the bar.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class SizeFragment extends BaseFragment2 implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public SeekBar zoomSeekBar;
    public PlayerListener listener;
    public ImageView zoomInButton;
    public ImageView zoomOutButton;

    public TextView valueText;

    public SizeFragment() {
    }

    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mBundle.getFloat("zoom");
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_zoom_fragment,
                container, false);
        try {
            zoomInButton = (ImageView) view.findViewById(R.id.btnZoomIn);
            zoomOutButton = (ImageView) view.findViewById(R.id.btnZoomOut);
            valueText = (TextView) view.findViewById(R.id.txtValue);

            zoomSeekBar = (SeekBar) view.findViewById(R.id.uiControl);
            // The initial position comes from strokeWidthN. No change listener is attached yet, so
            // nothing is reported. In portrait, refreshZoomValue in onViewCreated then replaces it
            // with stickerZoomSize.
            zoomSeekBar.setProgress((int) EditorDefaults.strokeWidthN);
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
        if (zoomSeekBar != null) {
            zoomSeekBar.setOnSeekBarChangeListener(null);
            zoomSeekBar = null;
        }
        if (zoomInButton != null) {
            zoomInButton.setOnTouchListener(null);
            zoomInButton = null;
        }
        if (zoomOutButton != null) {
            zoomOutButton.setOnTouchListener(null);
            zoomOutButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Programmatic moves, such as setProgress in refreshZoomValue or the snap back below,
        // arrive with fromUser false and return here, so they neither report nor recurse. Drags
        // while no listener is set are also ignored.
        if (!fromUser || listener == null)
            return;

        // Values under 20 snap the bar back and report 20; a drag to 7 reports 20 and leaves the
        // bar at 20.
        if (seekBar.getProgress() >= 20) {
            listener.onSizeTabChanged(seekBar.getProgress());
        } else {
            seekBar.setProgress(20);
            listener.onSizeTabChanged(20);
        }
        showZoomValue(seekBar.getProgress());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        // Fires at the end of every drag, even one that changed nothing.
        if (listener != null)
            listener.onStopped();
    }

    @Override
    public final void onViewCreated(View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only now, after onCreateView's initial setProgress.
        if (zoomInButton != null && zoomOutButton != null) {
            zoomInButton.setOnClickListener(this);
            zoomOutButton.setOnClickListener(this);
        }
        if (zoomSeekBar != null) {
            zoomSeekBar.setOnSeekBarChangeListener(this);
        }
        refreshZoomValue();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before the view exists: stickerZoomSize is still recomputed and stored, but the
        // bar and label are null and stay untouched.
        if (isVisibleToUser) {
            refreshZoomValue();
        }

    }

    /**
     * The result is written back into the shared EditorDefaults.stickerZoomSize. Examples: width
     * 1500 and height 300 give 1500, stored as 1024; width 10 and height 10 give 10, stored as 20.
     */
    public final void refreshZoomValue() {
        // Use the larger of the two offsets, kept within 20..1024
        if (EditorDefaults.stickerWidth == EditorDefaults.stickerHeight) {
            EditorDefaults.stickerZoomSize = EditorDefaults.stickerWidth;
        } else if (EditorDefaults.stickerWidth > EditorDefaults.stickerHeight) {
            EditorDefaults.stickerZoomSize = EditorDefaults.stickerWidth;
        } else if (EditorDefaults.stickerWidth < EditorDefaults.stickerHeight) {
            EditorDefaults.stickerZoomSize = EditorDefaults.stickerHeight;
        }
        if (EditorDefaults.stickerZoomSize <= 20) {
            EditorDefaults.stickerZoomSize = 20;
        } else if (EditorDefaults.stickerZoomSize >= 1024) {
            EditorDefaults.stickerZoomSize = 1024;
        }

        try {
            // The bar moves only when the fragment is added and in portrait; otherwise just the
            // label changes. Since the move does not come from the user, onProgressChanged ignores
            // it and the listener is not called.
            if (!isAdded()
                    || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                showZoomValue(Math.round(EditorDefaults.stickerZoomSize));
            } else {
                if (zoomSeekBar != null) {
                    zoomSeekBar.setProgress((int) EditorDefaults.stickerZoomSize);
                    showZoomValue(Math.round(EditorDefaults.stickerZoomSize));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Clamps only what is displayed: 5 shows 20, 2000 shows 1024 and 300 shows 300. Does nothing
     * before the label exists.
     */
    public final void showZoomValue(int progress) {
        if (valueText != null) {
            if (progress < 1024) {
                if (progress < 20) {
                    valueText.setText(String.valueOf(20));
                } else {
                    valueText.setText(String.valueOf(progress));
                }
            } else {
                valueText.setText(String.valueOf(1024));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    // Pops the enclosing manager's back stack only when it has entries; otherwise
                    // nothing is popped.
                    FragmentManager fManager = getFragmentManager();
                    if (fManager != null && fManager.getBackStackEntryCount() > 0) {

                        fManager.popBackStackImmediate();
                    } else {
                        FragmentManager fm = getChildFragmentManager();

                        fm.getBackStackEntryCount();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
            case R.id.btnZoomIn:
                // Zoom in stops at the seek bar's max, and zoom out stops at 20. Each click
                // reports the value and then calls onStopped, matching the end of a drag.
                if ((listener != null) && (zoomSeekBar != null)
                        && (zoomSeekBar.getProgress() < zoomSeekBar.getMax())) {
                    // The bar moves first, so the listener and the label both get the value after
                    // the step.
                    ViewMathUtils.incrementProgress(zoomSeekBar, 1);
                    listener.onSizeTabChanged(zoomSeekBar.getProgress());
                    listener.onStopped();
                    showZoomValue(zoomSeekBar.getProgress());
                }
                break;
            case R.id.btnZoomOut:
                if ((listener != null) && (zoomSeekBar != null)) {
                    // Only a bar above 20 is stepped down; at 20 or below the click does nothing.
                    if (zoomSeekBar.getProgress() > 20) {
                        ViewMathUtils.decrementProgress(zoomSeekBar, 1);
                        listener.onSizeTabChanged(zoomSeekBar.getProgress());
                        listener.onStopped();
                        showZoomValue(zoomSeekBar.getProgress());
                    }
                }
                break;
        }
    }


}
