/*
 * Runnable that, when run, performs one view action picked by actionId: 0 lays the target out
 * again, 1 requests focus and shows the keyboard through the Material ViewUtils helper, and any
 * other value shows the soft keyboard directly.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.internal.ViewUtils;

public final class DeferredViewAction implements Runnable {

  public final int actionId;
  public final View target;

  public DeferredViewAction(View target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public void run() {
    switch (this.actionId) {
      case 0:
        // The bottom app bar's post-layout step: lays the view out again.
        this.target.requestLayout();
        return;
      case 1:
        ViewUtils.requestFocusAndShowKeyboard(this.target, false);
        return;
      default:
        View view = this.target;
        // The input method manager comes from the view's own context; showSoftInput is called with
        // no flags.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
        imm.showSoftInput(view, 0);
        return;
    }
  }
}
