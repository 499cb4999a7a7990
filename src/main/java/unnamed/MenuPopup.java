/*
 * A dropdown popup that receives item hover events from its list views and forwards them to an
 * optional listener. createPopup builds a CascadingMenuListView and registers this popup as its
 * hover listener, so hover enter and exit pass through here to forwardListener when one is set. A
 * static block looks up PopupWindow's non-public setTouchModal(boolean) by reflection.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopup extends DropdownPopup implements MenuHoverListener {
    public static final Method SET_TOUCH_MODAL_METHOD;
    public MenuHoverListener forwardListener;

    @Override
    public final void onItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItem) {
        // A null forwardListener drops the event.
        MenuHoverListener listener = this.forwardListener;
        if (listener != null) {
            listener.onItemHoverEnter(menuBuilder, menuItem);
        }
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuHoverListener listener = this.forwardListener;
        if (listener != null) {
            listener.onItemHoverExit(menuBuilder, menuItem);
        }
    }

    @Override
    public final PopupListView createPopup(Context context, boolean z) {
        CascadingMenuListView popup = new CascadingMenuListView(context, z);
        popup.setHoverListener(this);
        return popup;
    }

    public MenuPopup(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    static {
        Method method = null;
        try {
            // The lookup is tried only on Android P and older. On newer versions, or when the
            // method is not found, SET_TOUCH_MODAL_METHOD stays null.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        SET_TOUCH_MODAL_METHOD = method;
    }
}
