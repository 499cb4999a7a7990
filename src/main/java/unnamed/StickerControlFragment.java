/*
 * Shows four direction buttons and, in portrait, cancel and add-to-gallery buttons, and forwards
 * their presses to a PlayerListener that must be assigned from outside; each call checks it for
 * null first. Pressing a direction button calls the matching move method once, records the held
 * control and schedules a SwitchRunnable 50 ms later. Lifting or cancelling the touch removes that
 * runnable and calls onStopped. Buttons are looked up in onCreateView, wired in onViewCreated and
 * unwired and dropped in onDestroyView, while onDestroy and onDetach drop the handler and
 * runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

public class StickerControlFragment extends BaseFragment2
        implements View.OnClickListener, View.OnTouchListener {
    /**
     * Created lazily on the first press and reused for later presses.
     */
    public Handler handler;
    public Activity hostActivity;
    /**
     * Built on the first press with this fragment and 11, then reused for later presses.
     */
    public SwitchRunnable repeatRunnable;
    /**
     * Milliseconds between a press and the first run of repeatRunnable.
     */
    public final int repeatDelay = 50;
    /**
     * Stays -1 until a button is pressed; then holds 0 for left or rightCode, topCode or
     * bottomCode, since no constant exists for left.
     */
    public int pressedControl = -1;
    public final int rightCode = 1;
    public final int topCode = 2;
    public final int bottomCode = 3;

    // Callback for the control buttons
    public PlayerListener listener;

    // Action buttons (set only in portrait mode)
    public ImageView cancelButton;
    public ImageView addToGalleryButton;

    // Movement control buttons
    public ImageView topButton;
    public ImageView bottomButton;
    public ImageView leftButton;
    public ImageView rightButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.sticker_fragment_main_sub, container, false);

        // Movement buttons
        rightButton = (ImageView) view.findViewById(R.id.btnControlRight);
        leftButton = (ImageView) view.findViewById(R.id.btnControlLeft);
        bottomButton = (ImageView) view.findViewById(R.id.btnControlBottom);
        topButton = (ImageView) view.findViewById(R.id.btnControlTop);

        // getResources needs the fragment attached to a context and throws IllegalStateException
        // otherwise, hence the isAdded check.
        if (isAdded()) {
            Configuration config = getResources().getConfiguration();
            boolean isPortrait = (config.orientation == Configuration.ORIENTATION_PORTRAIT);

            if (isPortrait) {
                // Action buttons exist only in portrait mode
                cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
                addToGalleryButton = (ImageView) view.findViewById(R.id.btnAddToGallery);
                ImageView eraserButton = (ImageView) view.findViewById(R.id.btnEraser);
                // Hide eraser button
                eraserButton.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isAdded()) {
            Configuration config = getResources().getConfiguration();
            boolean isPortrait = (config.orientation == Configuration.ORIENTATION_PORTRAIT);

            if (isPortrait) {
                // Setup clicks for action buttons in portrait mode
                if (addToGalleryButton != null) {
                    addToGalleryButton.setOnClickListener(this);
                }
            }
        }

        // Touch listeners for the movement buttons
        if (rightButton != null && leftButton != null && bottomButton != null && topButton != null) {
            rightButton.setOnTouchListener(this);
            leftButton.setOnTouchListener(this);
            bottomButton.setOnTouchListener(this);
            topButton.setOnTouchListener(this);
        }

        // Cancel button click (only in portrait mode)
        if (isAdded()) {
            Configuration config = getResources().getConfiguration();
            boolean isPortrait = (config.orientation == Configuration.ORIENTATION_PORTRAIT);

            if (isPortrait) {
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read from the base class field after super.onAttach has run.
        hostActivity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            boolean isStickerColorChange = args.getBoolean("isStickerColorChange");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            hostActivity = null;
        }
        // onDestroy and onDetach share this cleanup; whichever runs first cancels the pending
        // repeat, and the other finds both fields null and skips.
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (handler != null && repeatRunnable != null) {
            handler.removeCallbacks(repeatRunnable);
            handler = null;
            repeatRunnable = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (listener != null) {
                    // Reports the panel closing with code 7 before the back stack is popped.
                    listener.onToolPanelClosed(7);
                }
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                    // popBackStackImmediate throws IllegalStateException once state is saved; any
                    // Throwable here is printed and swallowed, so the click never crashes.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnAddToGallery:
                if (listener != null) {
                    // The add-to-gallery button is routed to the listener's onReset.
                    listener.onReset();
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.btnControlTop:
                        pressedControl = topCode;
                        if (listener != null) {
                            listener.onMoveUp();
                        }
                        break;
                    case R.id.btnControlBottom:
                        pressedControl = bottomCode;
                        if (listener != null) {
                            listener.onMoveDown();
                        }
                        break;
                    case R.id.btnControlLeft:
                        pressedControl = 0;
                        if (listener != null) {
                            listener.onMoveLeft();
                        }
                        break;
                    case R.id.btnControlRight:
                        pressedControl = rightCode;
                        if (listener != null) {
                            listener.onMoveRight();
                        }
                        break;
                }

                // Pressed state is set by hand because this listener consumes the touch.
                v.setPressed(true);

                if (handler == null) {
                    handler = new Handler();
                }

                if (repeatRunnable == null) {
                    repeatRunnable = new SwitchRunnable(this, 11);
                }

                // Example: a press at time t calls the move method at once and runs repeatRunnable
                // at t + 50 ms, unless a lift or cancel comes first.
                handler.postDelayed(repeatRunnable, (long) repeatDelay);

                break;

            // Lift and cancel are handled alike; the handler and runnable are kept for the next
            // press.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopped();
                }

                if (handler != null && repeatRunnable != null) {
                    handler.removeCallbacks(repeatRunnable);
                }
                v.setPressed(false);
                break;
        }
        // Returning true claims the whole gesture, so this view keeps receiving the later UP or
        // CANCEL events.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // References and listeners are dropped so destroyed views are not held while the fragment
        // lives on; onCreateView sets them anew.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (addToGalleryButton != null) {
            addToGalleryButton.setOnClickListener(null);
            addToGalleryButton = null;
        }

        if (topButton != null) {
            topButton.setOnTouchListener(null);
            topButton = null;
        }
        if (bottomButton != null) {
            bottomButton.setOnTouchListener(null);
            bottomButton = null;
        }
        if (leftButton != null) {
            leftButton.setOnTouchListener(null);
            leftButton = null;
        }
        if (rightButton != null) {
            rightButton.setOnTouchListener(null);
            rightButton = null;
        }
    }
}
