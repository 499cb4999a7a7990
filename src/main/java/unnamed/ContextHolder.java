package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * State of a window's support action mode: the mode, its bar view (in the decor or in a popup),
 * the fade animation, the panel features waiting for a refresh, and the host's callbacks.
 */
public class ContextHolder {
    /** The action mode bar; reset drops the items of the finished mode. */
    public static class ModeView extends LinearLayout {
        public ModeView(Context context) {
            super(context);
        }

        public ModeView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void reset() {
            removeAllViews();
        }
    }

    public Context context;
    public Window window;
    public ViewGroup subDecor;
    public ViewGroup container;
    public Action actionMode;
    public SupportActionModeListener appCompatCallback;
    public ModeView rootView;
    public View actionModeView;
    public View anchorView;
    public View contentView;
    public PopupWindow popupWindow;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewAnimator fadeAnim;
    public ViewAnimator fadeAnimator;
    public ViewAnimator currentAnimator;
    // True while the mode bar should fade in over content that is already laid out.
    public boolean showContent;
    public boolean animating;
    // One bit per panel feature whose menu must be rebuilt.
    public int pendingFlags;
    // Whether back presses should go to the action mode (true while one is shown).
    public boolean backCallbackEnabled;

    public ContextHolder(Context context) {
        this.context = context;
    }

    /** Marks the panel menu of the feature as rebuilt. */
    public void applyFlags(int feature) {
        pendingFlags &= ~(1 << feature);
    }

    public void updateBackCallbackState() {
        backCallbackEnabled = actionMode != null;
    }

    /** Tells the window's callback that the action bar's menu panel has closed. */
    public void onMenuClosed(MenuBuilder menu) {
        Window.Callback callback = window != null ? window.getCallback() : null;
        if (callback != null) {
            // 108 is FEATURE_SUPPORT_ACTION_BAR, the panel the action bar's menu belongs to.
            callback.onPanelClosed(108, menu);
        }
    }
}
