package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list shown in a popup below an anchor view, as menus and spinners use it. The popup window is
 * reachable as popupWindow and popup (the same window); delayedRunnable / alignRunnable let the
 * list grow over the keyboard once it is touched.
 */
public class DropdownPopup {
    public final Context context;
    public final PopupWindow popupWindow;
    public final PopupWindow popup;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DropdownAlignRunnable alignRunnable;
    public final Runnable delayedRunnable;
    public ListAdapter adapter;
    /** The list shown in the popup when it is the plain popup list. */
    public PopupListView listView;
    public ListView dropDownList;
    public View anchorView;
    /** A modal popup takes focus and closes on an outside touch. */
    public boolean modal;
    public AdapterView.OnItemClickListener itemClickListener;
    public int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int horizontalOffset;
    public int verticalOffset;
    public int listItemExpandMaximum = Integer.MAX_VALUE;

    public DropdownPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        this.popup = this.popupWindow;
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.alignRunnable = new DropdownAlignRunnable(this);
        this.delayedRunnable = this.alignRunnable;
    }

    /** The list view the popup shows; menus give their own. */
    public ListView createPopup(Context context, boolean hijackFocus) {
        return new PopupListView(context);
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        if (dropDownList != null) {
            dropDownList.setAdapter(adapter);
        }
    }

    public void setWidth(int width) {
        this.popupWidth = width;
    }

    /** Width of the list content; the popup adds its background padding. */
    public void setContentWidth(int width) {
        Drawable background = popupWindow.getBackground();
        if (background != null) {
            android.graphics.Rect padding = new android.graphics.Rect();
            background.getPadding(padding);
            popupWidth = padding.left + padding.right + width;
        } else {
            popupWidth = width;
        }
    }

    public void setBackgroundDrawable(Drawable drawable) {
        popupWindow.setBackgroundDrawable(drawable);
    }

    public Drawable getBackground() {
        return popupWindow.getBackground();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (dropDownList == null) {
            dropDownList = createPopup(context, !modal);
            if (dropDownList instanceof PopupListView) {
                listView = (PopupListView) dropDownList;
            }
            dropDownList.setAdapter(adapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            dropDownList.setFocusable(true);
            dropDownList.setFocusableInTouchMode(true);
            popupWindow.setContentView(dropDownList);
        }
        popupWindow.setWidth(popupWidth == ViewGroup.LayoutParams.MATCH_PARENT || anchorView == null
                ? popupWidth : popupWidth == ViewGroup.LayoutParams.WRAP_CONTENT ? anchorView.getWidth() : popupWidth);
        popupWindow.setHeight(popupHeight);
        popupWindow.setOutsideTouchable(!modal);
        popupWindow.setFocusable(modal);
        if (anchorView == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.update(anchorView, horizontalOffset, verticalOffset, popupWindow.getWidth(), popupWindow.getHeight());
        } else {
            popupWindow.showAsDropDown(anchorView, horizontalOffset, verticalOffset);
            dropDownList.setSelection(ListView.INVALID_POSITION);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
        popupWindow.setContentView(null);
        dropDownList = null;
        listView = null;
        handler.removeCallbacks(alignRunnable);
    }
}
