/*
 * A RelativeLayout that always lays out its children in a square whose side is the width it is
 * given. It keeps references to a check label, a minus button and a photo view inserted beneath
 * them.
 */
package com.ui.obgallarylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.karumi.dexter.R;

public class SquareRelativeLayout extends RelativeLayout {
    public ImageView photoView;
    public TextView checkBox;
    public ImageView minusButton;

    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // These lookups run after inflation has added the children; until then the fields are
        // null.
        this.checkBox = (TextView) findViewById(R.id.checkbox);
        this.minusButton = (ImageView) findViewById(com.nra.productmarketingmaker.R.id.btnMinus);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // Both specs become EXACTLY the measured width, so a spec of 300 px wide and 500 px tall
        // yields a 300 by 300 layout.
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public void setPhotoView(ImageView imageView) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.photoView = imageView;
        // Index 0 places the photo first, so it is drawn beneath the existing children.
        addView(this.photoView, 0, layoutParams);
    }
}
