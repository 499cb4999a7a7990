/*
 * Shows a text-edit control panel with four direction buttons and, depending on screen
 * orientation, either an edit-text button (portrait) or a cancel button (landscape). onCreateView
 * looks the buttons up, onViewCreated attaches this fragment as click or touch listener, and
 * onDestroyView detaches them and clears the fields. A press on a direction button records the
 * direction, calls the listener once and posts a DispatchRunnable 50 ms later; releasing or
 * cancelling the touch calls onStopped and removes that runnable. listener may be null, and every
 * call on it is guarded.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class TextEditFragment extends ProgressFragment2
        implements View.OnClickListener, View.OnTouchListener {

    public ImageView editTextButton;

    public ImageView cancelButton;

    public ImageView rightButton;

    public ImageView leftButton;

    public ImageView bottomButton;

    public ImageView topButton;

    /**
     * Milliseconds between a press and the first run of repeatRunnable.
     */
    public final int repeatDelay;

    /**
     * Created on the first press, so it uses the looper of the thread delivering touches.
     */
    public Handler handler;
    /**
     * Created once with this fragment and 22 and then reused, so the runnable removed on release
     * is the one that was posted.
     */
    public DispatchRunnable repeatRunnable;

    /**
     * Last pressed direction: -1 before any press, then 0 for left or the values of the three
     * fields below; a release does not reset it.
     */
    public int activeDirection;
    public final int directionRight;
    public final int directionTop;
    public final int directionBottom;

    public PlayerListener listener;

    public TextEditFragment() {
        this.repeatDelay = 50;
        this.activeDirection = -1;
        this.directionRight = 1;
        this.directionTop = 2;
        this.directionBottom = 3;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager manager = this.getFragmentManager();
                    if (manager != null && manager.getBackStackEntryCount() > 0) {
                        manager.popBackStack();
                    } else {
                        FragmentManager childManager = this.getChildFragmentManager();
                        childManager.getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return;
            case R.id.btnEditText:
                // The editor opens the text dialog on the selected text under onEditText.
                if (this.listener != null) {
                    this.listener.onEditText();
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.text_edit_fragment, container, false);
        ImageView button;
        // Only the button for the current orientation is looked up; the other field stays null,
        // and onViewCreated repeats the same test to attach its listener.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            button = v.findViewById(R.id.btnEditText);
            this.editTextButton = button;
        } else {
            button = v.findViewById(R.id.btnCancel);
            this.cancelButton = button;
        }

        button = v.findViewById(R.id.btnControlRight);
        this.rightButton = button;
        button = v.findViewById(R.id.btnControlLeft);
        this.leftButton = button;
        button = v.findViewById(R.id.btnControlBottom);
        this.bottomButton = button;
        button = v.findViewById(R.id.btnControlTop);
        this.topButton = button;
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every field is null-checked, so whichever of the edit-text and cancel buttons exists is
        // handled; clearing listeners and references stops the destroyed views from pointing back
        // at this fragment.
        View view = this.editTextButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.editTextButton = null;
        }

        view = this.topButton;
        if (view != null) {
            view.setOnTouchListener(null);
            this.topButton = null;
        }

        view = this.bottomButton;
        if (view != null) {
            view.setOnTouchListener(null);
            this.bottomButton = null;
        }

        view = this.leftButton;
        if (view != null) {
            view.setOnTouchListener(null);
            this.leftButton = null;
        }

        view = this.rightButton;
        if (view != null) {
            view.setOnTouchListener(null);
            this.rightButton = null;
        }

        view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Other actions, such as
        // moves, fall through with no effect but are still consumed.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down on any other view id still sets the view pressed and posts the runnable,
                // with activeDirection unchanged.
                switch(v.getId()) {
                    case R.id.btnControlBottom:
                        this.activeDirection = this.directionBottom;
                        if (this.listener != null) {
                            this.listener.onMoveDown();
                        }
                        break;
                    case R.id.btnControlLeft:
                        this.activeDirection = 0;
                        if (this.listener != null) {
                            this.listener.onMoveLeft();
                        }
                        break;
                    case R.id.btnControlRight:
                        this.activeDirection = this.directionRight;
                        if (this.listener != null) {
                            this.listener.onMoveRight();
                        }
                        break;
                    case R.id.btnControlTop:
                        this.activeDirection = this.directionTop;
                        if (this.listener != null) {
                            this.listener.onMoveUp();
                        }
                }

                v.setPressed(true);
                if (this.handler == null) {
                    this.handler = new Handler();
                }

                // Keep repeating the move while the button is held down
                Handler handler = this.handler;
                if (this.repeatRunnable == null) {
                    this.repeatRunnable = new DispatchRunnable(this, 22);
                }

                // The runnable is posted on every press; only an up or cancel on a bound button
                // removes it.
                handler.postDelayed(this.repeatRunnable, (long) this.repeatDelay);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.listener != null) {
                    this.listener.onStopped();
                }

                // Both are null if no press came first, as with a cancel on its own.
                if (this.handler != null && this.repeatRunnable != null) {
                    this.handler.removeCallbacks(this.repeatRunnable);
                }

                v.setPressed(false);
        }

        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View button;
        // Uses the same orientation test as onCreateView, so the click listener lands on the
        // button that was found.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            button = this.editTextButton;
            if (button != null) {
                button.setOnClickListener(this);
            }
        } else {
            button = this.cancelButton;
            if (button != null) {
                button.setOnClickListener(this);
            }
        }

        // Direction buttons get touch listeners rather than click listeners, so both the press and
        // the release are seen.
        button = this.rightButton;
        if (button != null) {
            button.setOnTouchListener(this);
        }

        button = this.leftButton;
        if (button != null) {
            button.setOnTouchListener(this);
        }

        button = this.bottomButton;
        if (button != null) {
            button.setOnTouchListener(this);
        }

        button = this.topButton;
        if (button != null) {
            button.setOnTouchListener(this);
        }

    }
}
