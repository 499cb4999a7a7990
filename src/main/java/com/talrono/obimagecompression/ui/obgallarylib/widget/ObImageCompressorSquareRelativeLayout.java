/*
 * A RelativeLayout that looks up its photo and minus-button children once inflated and forces its
 * height to equal its measured width.
 */
package com.talrono.obimagecompression.ui.obgallarylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.ViewIds6;

public class ObImageCompressorSquareRelativeLayout extends RelativeLayout {
    public ImageView photoView;
    public ImageView minusButton;

    public ObImageCompressorSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation finishes; before that both fields are null.
        photoView = findViewById(ViewIds6.photo);
        minusButton = findViewById(ViewIds6.btnMinus);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ensure the layout is square
        setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.getDefaultSize(0, heightMeasureSpec));
        // The default width becomes an EXACTLY spec passed for both dimensions, so a 300 px wide
        // cell is laid out 300 px tall whatever height spec arrived.
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
