package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.StickerEditFragment;

/**
 * The aspect-ratio card of the editor, the collage and the premium screen: MyCardView's sizing,
 * plus the editor's restart hook.
 */
public class MyCardViewNew extends MyCardView {

    public MyCardViewNew(Context context) {
        super(context);
    }

    public MyCardViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The editor hands in the resized page after each resize; as in the module's own card views, the card
    // needs nothing from it.
    public void setRestartActivity(StickerEditFragment restartActivity) {
    }
}
