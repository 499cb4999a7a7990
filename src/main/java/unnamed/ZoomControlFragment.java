/*
 * Scales the current sticker of the host's ObCShapeStickerView from a seek bar and from two zoom
 * buttons, and logs which control was used. Dragging the seek bar compares its progress with the
 * last seen value in zoomProgress and scales by 1.1 or 0.9 about the view's centre point. Pressing
 * a button records its direction in pendingDirection, applies one step at once and posts a
 * ReleaseTask after repeatDelayMs. Releasing cancels that task and logs an event through
 * onStopTrackingTouch. Views are looked up in onCreateView, wired in onViewCreated and dropped in
 * onDestroy.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

/**
 * Zoom Control Fragment controls the zoom of the sticker on ObCShapeStickerView
 */

public class ZoomControlFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Last seen seek bar progress, used to tell direction: 15 as onCreateView sets it, 360 once the
     * tab shows (setUserVisibleHint).
     */
    public int zoomProgress = 15;
    /**
     * Delay in milliseconds before the ReleaseTask posted on a button press runs; lifting the
     * finger sooner removes it.
     */
    public final int repeatDelayMs = 200;
    public SeekBar zoomSeekBar;
    public MaterialButton zoomInButton, zoomOutButton;
    public ShapeActivityRef host;
    /**
     * Which button is held: 1 for zoom in, 0 for zoom out, -1 for none. onStopTrackingTouch reads
     * it to choose the event name.
     */
    public int pendingDirection = -1;
    public final int zoomInDirection = 1;
    /**
     * Built on the first press and then reused, so removeCallbacks on release targets the same
     * instance that was posted.
     */
    public ReleaseTask repeatRunnable;
    public Handler repeatHandler;


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, as in onCreateView and setUserVisibleHint, arrives with fromUser
        // false and scales nothing.
        if (fromUser) {
            if (host != null) {
                int newProgress = seekBar.getProgress();

                // Direction comes only from comparing with the previous progress, on either side
                // of 15. With zoomProgress at 360, moving to 365 zooms in by 1.1 and stores 365;
                // moving next to 362 zooms out by 0.9 and stores 362. An unchanged value counts as
                // zoom out.
                boolean zoomInTest = false;
                if (newProgress > 15) {
                    if (newProgress > zoomProgress) {
                        zoomProgress = newProgress;
                        zoomInTest = true;
                    } else {
                        zoomProgress = newProgress;
                    }
                } else {
                    if (newProgress > zoomProgress) {
                        zoomProgress = newProgress;
                        zoomInTest = true;
                    } else {
                        zoomProgress = newProgress;
                    }
                }

                ObCShapeStickerView stickerView;
                // host must be an ObCShapeMainActivity; otherwise this cast throws
                // ClassCastException.
                stickerView = ((ObCShapeMainActivity) host).stickerView;

                if (stickerView != null) {
                    stickerView.prepareCurrentSticker();

                    // A sticker the view reports as locked is left unscaled.
                    if (!stickerView.isLocked()) {
                        StickerBase currentSticker = stickerView.currentSticker;

                        if (currentSticker != null) {
                            // The view's shared scaleMatrix is first reset to the sticker's own
                            // matrix. This makes the scale apply on top of the sticker's current
                            // transform rather than on leftovers from an earlier step.
                            Matrix sizeMatrix = stickerView.scaleMatrix;
                            sizeMatrix.set(currentSticker.matrix);
                            float scaleFactor = zoomInTest ? 1.1f : 0.9f;
                            sizeMatrix.postScale(scaleFactor, scaleFactor, stickerView.centerPoint.x, stickerView.centerPoint.y);
                            currentSticker.setMatrix(sizeMatrix);
                            stickerView.invalidate();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // below code handle proper event tracking for zoom controls
        if (pendingDirection == zoomInDirection) {
            // A release after a button press logs that button and clears pendingDirection. A seek
            // bar drag leaves it at -1 and falls through to seekbar_use.
            ActivityUtils.trackEvent("btn_increase",
                    "cropshape_menu_adjustment_size",
                    ShapeCropConfig.getInstance().shapeSource);
            pendingDirection = -1;

        } else if (pendingDirection == (0)) {
            ActivityUtils.trackEvent("btn_decrease",
                    "cropshape_menu_adjustment_size",
                    ShapeCropConfig.getInstance().shapeSource);
            pendingDirection = -1;

        } else {
            ActivityUtils.trackEvent("seekbar_use",
                    "cropshape_menu_adjustment_size",
                    ShapeCropConfig.getInstance().shapeSource);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here, after onCreateView has found the views. This is why the
        // progress of 15 set there triggers no callback.
        if (zoomInButton != null)
            zoomInButton.setOnTouchListener(this);
        if (zoomOutButton != null)
            zoomOutButton.setOnTouchListener(this);
        // The seek bar gets its listener and thumb drawable only while the hosting activity is
        // alive.
        if (ActivityAliveUtils.isActivityAlive(getActivity()) && zoomSeekBar != null) {
            zoomSeekBar.setOnSeekBarChangeListener(this);
            zoomSeekBar.setThumb(ColorUtils2.getDrawable(getActivity(),
                    R.drawable.ob_cs_ic_bkg_op_thumb));
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops the fragment manager's back stack when it has an entry; any exception is
                // printed rather than thrown.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ob_cs_zoom_ui_control_fragment, container, false);

        zoomInButton = (MaterialButton) view.findViewById(R.id.btnZoomIn);
        zoomOutButton = (MaterialButton) view.findViewById(R.id.btnZoomOut);
        zoomSeekBar = (SeekBar) view.findViewById(R.id.sbControl);
        // Matches the starting zoomProgress, so the first drag compares against 15.
        zoomSeekBar.setProgress(15);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Releases the view references
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the view references, so the null checks elsewhere skip seek bar and button work
        // afterwards.
        if (zoomSeekBar != null) {
            zoomSeekBar = null;
        }

        if (zoomInButton != null) {
            zoomInButton = null;
        }

        if (zoomOutButton != null) {
            zoomOutButton = null;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // If the hint arrives before onCreateView, the null seek bar throws here. That is
            // caught and printed, and zoomProgress is left unchanged.
            try {
                zoomSeekBar.setProgress(360);
                // Kept in step with the programmatic 360, which is not a user change in
                // onProgressChanged, so the next drag compares against 360.
                zoomProgress = 360;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press applies one step immediately and records its direction for the event
                // logged on release.
                if (v.getId() == R.id.btnZoomOut) {
                    pendingDirection = 0;
                    shrinkSticker();
                } else if (v.getId() == R.id.btnZoomIn) {
                    pendingDirection = zoomInDirection;
                    growSticker();
                }

                v.setPressed(true);
                if (repeatHandler == null)
                    repeatHandler = new Handler();
                // The single ReleaseTask instance is posted repeatDelayMs (200 ms) after the
                // press.
                repeatHandler.postDelayed(
                        (repeatRunnable == null) ? repeatRunnable = new ReleaseTask(ZoomControlFragment.this, 23) : repeatRunnable, repeatDelayMs);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The release event is logged only while the fragment is attached to a live
                // activity; the pending task is cancelled in every case.
                if (ActivityAliveUtils.isActivityAlive(getActivity()) && isAdded()) {
                    if (zoomSeekBar != null)
                        onStopTrackingTouch(zoomSeekBar);
                }

                if (repeatHandler != null && repeatRunnable != null)
                    repeatHandler.removeCallbacks(repeatRunnable);
                v.setPressed(false);
                break;
        }

        // Returning true consumes every touch, so the buttons' own click handling never runs.
        return true;
    }

    /**
     * Handles zoom operation in
     */
    public final void growSticker() {
        // Does nothing once the activity is gone or the fragment is detached; shrinkSticker keeps
        // the same guard.
        if (!ActivityAliveUtils.isActivityAlive(getActivity()) || !isAdded()) {
            return;
        }
        if (host != null) {
            ObCShapeStickerView stickerView = ((ObCShapeMainActivity) host).stickerView;
            if (stickerView != null) {
                // Zooming in is delegated to the sticker view, while zooming out scales the matrix
                // here directly.
                stickerView.zoomIn();
            }
        }
    }

    /**
     * Handles zoom operation out
     */
    public final void shrinkSticker() {
        if (!ActivityAliveUtils.isActivityAlive(getActivity()) || !isAdded()) {
            return;
        }
        if (host != null) {
            ObCShapeStickerView stickerView = ((ObCShapeMainActivity) host).stickerView;
            if (stickerView != null) {
                stickerView.prepareCurrentSticker();
                if (!stickerView.isLocked()) {
                    StickerBase currentSticker = stickerView.currentSticker;
                    if (currentSticker != null) {
                        Matrix sizeMatrix = stickerView.scaleMatrix;
                        sizeMatrix.set(currentSticker.matrix);
                        PointF center = stickerView.centerPoint;
                        // Each press shrinks the sticker by 1% about the view's centre point; for
                        // example, a sticker 200 px wide becomes 198 px.
                        sizeMatrix.postScale(0.99f, 0.99f, center.x, center.y);
                        stickerView.currentSticker.setMatrix(sizeMatrix);
                        stickerView.invalidate();
                    }
                }
            }
        }
    }

}
