package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose drop-down is a SpinnerPopupWindow, sized from its content and the background
 * padding of the popup.
 */
public class CustomSpinner extends AppCompatSpinner {
    // Items measured at most when the popup is sized to its content.
    private static final int MAX_ITEMS_MEASURED = 15;

    /** Padding of the popup's background, filled while the popup is positioned. */
    public final Rect paddingRect = new Rect();
    /** WRAP_CONTENT (-2) sizes the popup to its items, MATCH_PARENT (-1) to the spinner. */
    public int requestedDropDownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public SpinnerPopupWindow dropdownPopup;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListPopupMenu getInternalPopup() {
        return this.dropdownPopup;
    }

    /**
     * Width of the widest of the first items around the selection, plus the background's
     * horizontal padding.
     */
    public int measureContentWidth(SpinnerAdapter adapter, Drawable background) {
        if (adapter == null) {
            return 0;
        }
        int width = 0;
        View itemView = null;
        int itemType = 0;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        int start = Math.max(0, getSelectedItemPosition());
        int end = Math.min(adapter.getCount(), start + MAX_ITEMS_MEASURED);
        start = Math.max(0, start - (MAX_ITEMS_MEASURED - (end - start)));
        for (int i = start; i < end; i++) {
            int positionType = adapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, this);
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            itemView.measure(widthSpec, heightSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            background.getPadding(this.paddingRect);
            width += this.paddingRect.left + this.paddingRect.right;
        }
        return width;
    }
}
