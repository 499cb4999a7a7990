/*
 * A modal, focusable dropdown for CustomSpinner that anchors to the spinner and handles item
 * clicks through DropDownItemClickListener. setSize recomputes width and offset through
 * updateDropDownPosition, shows the popup, applies text direction and alignment to its list, and
 * selects and checks the spinner's current item. On a first show it adds a global layout listener
 * to the spinner and hands that listener to the popup's dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

public final class SpinnerPopupWindow extends DropdownPopup implements ListPopupMenu {
    public ListAdapter adapter;
    public CharSequence hintText;
    /**
     * Set through setWidth, yet used as an offset: updateDropDownPosition adds it for
     * left-to-right and subtracts it for right-to-left.
     */
    public int dropDownWidth;
    public final CustomSpinner spinner;
    public final Rect tempPadding = new Rect();

    public SpinnerPopupWindow(CustomSpinner spinner, Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i, 0);
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        this.itemClickListener = new DropDownItemClickListener(this);
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    @Override
    public final int getHorizontalOffset() {
        return this.horizontalOffset;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    @Override
    public final int getVerticalOffset() {
        return this.verticalOffset;
    }

    @Override
    public final CharSequence getTitle() {
        return this.hintText;
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.hintText = title;
    }

    @Override
    public final void setWidth(int i) {
        this.dropDownWidth = i;
    }

    @Override
    public final void setSize(int i, int textAlignment) {
        // Captured before show, so the layout listener is added only when the popup was closed,
        // not on each refresh of an open popup.
        boolean isShowing = this.popup.isShowing();
        updateDropDownPosition();
        this.popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        super.show();
        PopupListView listView = this.listView;
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setTextDirection(i);
        listView.setTextAlignment(textAlignment);
        i = this.spinner.getSelectedItemPosition();
        PopupListView listView2 = this.listView;
        PopupWindow popupWindow = this.popup;
        // Selection and checking apply only when the popup is showing and has a list.
        if (popupWindow.isShowing() && listView2 != null) {
            listView2.setListSelectionHidden(false);
            listView2.setSelection(i);
            if (listView2.getChoiceMode() != 0) {
                listView2.setItemChecked(i, true);
            }
        }
        if (!isShowing) {
            ViewTreeObserver viewTreeObserver = this.spinner.getViewTreeObserver();
            if (viewTreeObserver != null) {
                SpinnerLayoutListener layoutListener = new SpinnerLayoutListener(this, 1);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                this.popup.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    public final void updateDropDownPosition() {
        int c;
        Drawable background = this.popup.getBackground();
        final CustomSpinner spinner = this.spinner;
        int i = 0;
        // With a background, i shifts the popup by that background's padding: the right padding in
        // RTL, or minus the left padding otherwise. Without a background, the spinner's padding
        // rect is zeroed.
        if (background != null) {
            background.getPadding(spinner.paddingRect);
            boolean supported = ViewHelper.layoutDirectionSupported;
            i = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? spinner.paddingRect.right : -spinner.paddingRect.left;
        } else {
            Rect rect = spinner.paddingRect;
            spinner.paddingRect.right = 0;
            rect.left = 0;
        }
        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int width = spinner.getWidth();
        // A value of -2 sizes the popup to the widest item, capped at screen width minus
        // background padding and never narrower than the spinner's inner width. For example,
        // content 900 on a 1080 screen with 20+20 padding stays 900, which beats an inner width of
        // 368. A value of -1 uses the inner width, and any other value is used as given.
        if (spinner.requestedDropDownWidth == -2) {
            c = spinner.measureContentWidth((SpinnerAdapter) this.adapter, this.popup.getBackground());
            int maxWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels;
            Rect paddingRect = spinner.paddingRect;
            maxWidth -= paddingRect.left + paddingRect.right;
            if (c > maxWidth) {
                c = maxWidth;
            }
            setContentWidth(Math.max(c, (width - paddingLeft) - paddingRight));
        } else if (spinner.requestedDropDownWidth == -1) {
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            setContentWidth(spinner.requestedDropDownWidth);
        }
        boolean supported = ViewHelper.layoutDirectionSupported;
        // For left-to-right the offset is left padding plus dropDownWidth plus i. For example,
        // padding 16, dropDownWidth 0 and background left padding 8 give 16 + 0 - 8 = 8. For RTL
        // the offset is width minus right padding, popupWidth and dropDownWidth, plus i.
        if (spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            c = ((width - paddingRight) - popupWidth - this.dropDownWidth) + i;
        } else {
            c = paddingLeft + this.dropDownWidth + i;
        }
        this.horizontalOffset = c;
    }
}
