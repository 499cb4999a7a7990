/*
 * Forwards touch drags from either an action item view or an overflow button to a popup, with mode
 * choosing how the popup is found, opened and closed. The overrides return that popup and report
 * whether forwarding started or stopped.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemWrapper extends ForwardingTouchListener {
  // 0: wraps an action item view, 1: wraps an overflow button
  public final int mode;
  public final View view;

  public MenuItemWrapper(ActionMenuItemView view) {
    super(view);
    this.mode = 0;
    this.view = view;
  }

  /**
   * The superclass forwards from the view argument, while the button is kept as view because every
   * mode-1 branch casts it to OverflowButton.
   */
  public MenuItemWrapper(OverflowButton button, View view) {
    super(view);
    this.mode = 1;
    this.view = button;
  }

  @Override
  public final ActionProvider getPopup() {
    switch (mode) {
      case 0: {
        ItemInvoker itemData = ((ActionMenuItemView) view).f;
        // Without f there is no popup; otherwise the presenter's actionPopup factory, if it is
        // set, supplies one.
        if (itemData != null) {
          ProviderFactory factory = ((ActionMenuHost) itemData).presenter.actionPopup;
          return factory != null ? factory.getPopup() : null;
        }
        return null;
      }
      default: {
        ProviderFactory factory = ((OverflowButton) view).presenter.overflowPopup;
        return factory == null ? null : factory.getPopup();
      }
    }
  }

  @Override
  public final boolean onForwardingStarted() {
    switch (mode) {
      case 0: {
        // Call the invoker, then check if the expected popup is showing.
        ActionMenuItemView itemView = (ActionMenuItemView) view;
        // Forwarding counts as started only if the invoker accepts the item and the popup is then
        // actually showing.
        if (itemView.d != null && itemView.d.invokeItem(itemView.a)) {
          ActionProvider popup = getPopup();
          return popup != null && popup.isShowing();
        }
        return false;
      }
      default:
        ((OverflowButton) view).presenter.showOverflow();
        return true;
    }
  }

  @Override
  public boolean onForwardingStopped() {
    switch (mode) {
      case 1: {
        MenuPresenter presenter = ((OverflowButton) view).presenter;
        // While an open is pending, stopping is refused and the overflow stays up.
        if (presenter.pendingOpen != null) {
          return false;
        }
        presenter.hideOverflow();
        return true;
      }
      default:
        return super.onForwardingStopped();
    }
  }
}
