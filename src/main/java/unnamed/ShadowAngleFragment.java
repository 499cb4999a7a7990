/*
 * Four arrow buttons that send direction steps to a PlayerListener while they are held. A press
 * records direction, sends one onDirectionStep, and posts repeatRunnable on handler after
 * repeatDelay; a release or cancel sends onStopped and removes the pending post. The handler and
 * runnable are created on the first press and reused afterward. onDestroy and onDetach both remove
 * pending callbacks and drop them, and the Cancel button dismisses the pickers and pops the back
 * stack.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class ShadowAngleFragment extends ProgressFragment2 implements View.OnClickListener, View.OnTouchListener {

    public ImageView topImage, bottomImage, leftImage, rightImage;

    public Handler handler;
    /**
     * Created on the first press, reused for every later press, and removed from handler on
     * release.
     */
    public SwitchRunnable repeatRunnable;
    /**
     * Milliseconds between the press and the first run of repeatRunnable.
     */
    public final int repeatDelay = 100;

    public final int directionRight = 1;
    public final int directionTop = 2;
    public final int directionBottom = 3;
    /**
     * Stays -1 until the first press. Left is stored as 0, and these values differ from the step
     * codes sent to onDirectionStep (top 1, bottom 2, left 3, right 4).
     */
    public int direction = -1;
    public Activity hostActivity;
    public PlayerListener listener;

    public ShadowAngleFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity comes from ProgressFragment2; this copy is cleared in onDestroy and onDetach.
        hostActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();
        if (i != R.id.btnCancel) {
            return;
        }
        if (this.listener != null)
            this.listener.onDismissPickers();
        // Any exception from the fragment managers is printed and ignored.
        try {
            FragmentManager fm = this.getFragmentManager();
            // Pops only when the parent manager's back stack has an entry.
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                this.getChildFragmentManager().getBackStackEntryCount();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shadow_angle_fragment, container, false);

        topImage = v.findViewById(R.id.btnControlTop);
        bottomImage = v.findViewById(R.id.btnControlBottom);
        leftImage = v.findViewById(R.id.btnControlLeft);
        rightImage = v.findViewById(R.id.btnControlRight);
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        // Runs only when both exist; whichever of onDestroy and onDetach comes first clears them,
        // and the other then finds null.
        if (this.handler != null && repeatRunnable != null) {
            this.handler.removeCallbacks(repeatRunnable);
            this.handler = null;
            repeatRunnable = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing listeners and view references lets the destroyed hierarchy be freed while the
        // fragment instance lives on.
        if (topImage != null) {
            topImage.setOnTouchListener(null);
            topImage = null;
        }

        if (bottomImage != null) {
            bottomImage.setOnTouchListener(null);
            bottomImage = null;
        }

        if (leftImage != null) {
            leftImage.setOnTouchListener(null);
            leftImage = null;
        }

        if (rightImage != null) {
            rightImage.setOnTouchListener(null);
            rightImage = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.handler != null && repeatRunnable != null) {
            this.handler.removeCallbacks(repeatRunnable);
            this.handler = null;
            repeatRunnable = null;
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // An id outside these four cases still gets the pressed state and the delayed
                // post.
                switch (view.getId()) {
                    case R.id.btnControlTop:
                        direction = directionTop;
                        //top

                        if (null != listener) {
                            //up
                            listener.onDirectionStep(1);
                        }
                        break;
                    case R.id.btnControlBottom:
                        direction = directionBottom;
                        //bottom
                        if (null != listener) {
                            listener.onDirectionStep(2);
                        }
                        break;
                    case R.id.btnControlLeft:
                        direction = 0;
                        //left
                        if (null != listener) {
                            //left
                            listener.onDirectionStep(3);
                        }
                        break;
                    case R.id.btnControlRight:
                        direction = directionRight;
                        //right
                        if (null != listener) {
                            //right
                            listener.onDirectionStep(4);
                        }
                        break;
                }
                // The pressed state is set by hand because this listener consumes the events the
                // view would use for it.
                view.setPressed(true);

                if (this.handler == null) {
                    // The no-argument Handler binds to the current thread's Looper, the main
                    // thread when called from onTouch.
                    this.handler = new Handler();
                }

                if (repeatRunnable == null)
                    repeatRunnable = new SwitchRunnable(this,19);

                // The immediate step above is sent at once; only repeatRunnable waits for the
                // delay.
                this.handler.postDelayed(repeatRunnable, repeatDelay);
                break;

            case MotionEvent.ACTION_UP:
            // Cancel is treated like release, so the repeat also stops when a parent takes the
            // gesture away.
            case MotionEvent.ACTION_CANCEL:
                if (null != listener) {
                    listener.onStopped();
                }
                if (this.handler != null && repeatRunnable != null)
                    this.handler.removeCallbacks(repeatRunnable);

                view.setPressed(false);
                break;
        }

        // Returning true for every event, including the down, is what keeps the later up or cancel
        // coming to this listener.
        return true;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached only when all four buttons were found.
        if (leftImage == null || bottomImage == null || rightImage == null || topImage == null)
            return;

        topImage.setOnTouchListener(this);
        bottomImage.setOnTouchListener(this);
        leftImage.setOnTouchListener(this);
        rightImage.setOnTouchListener(this);
    }
}
