package com.ui.view.fab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nra.productmarketingmaker.R;

import unnamed.ClickDispatcher2;
import unnamed.FabAnimationTask;
import unnamed.FabLabel;
import unnamed.MenuAnimationRunnable;

/**
 * A menu of floating action buttons: its own menu button sits below the buttons declared in the
 * layout, and tapping it shows or hides them one after another.
 */
public class FloatingActionMenu extends LinearLayout {
    /** Delay between two buttons of the open and close animation, in ms. */
    public static final int ANIMATION_DELAY_PER_ITEM = 50;

    public FloatingActionButton menuButton;
    /** Flipped when the menu is told to open or close, so a caller reads the state its toggle asked for. */
    public boolean menuOpened;
    /** Set once every button has been shown, cleared once every button has been hidden (the buttons' tasks read it). */
    public boolean opened;
    /** True while the buttons are being shown. */
    public boolean animating;
    /** Whether the menu button's taps animate the buttons. */
    public boolean isAnimated = true;
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context) {
        this(context, null);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Bottom: where the screen is too short for every button (a phone turned), the top ones give way, not the menu button.
        setGravity(Gravity.END | Gravity.BOTTOM);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menuButton = new FloatingActionButton(getContext());
        menuButton.setImageResource(android.R.drawable.ic_input_add);
        menuButton.setScaleType(ImageView.ScaleType.CENTER);
        menuButton.setOnClickListener(new ClickDispatcher2(this, 8));
        addView(menuButton);
        // The declared buttons start hidden; only the menu button shows.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != menuButton) {
                child.setVisibility(View.INVISIBLE);
                if (child instanceof FloatingActionButton) addLabel(i, (FloatingActionButton) child);
            }
        }
    }

    /** A button's word (its content description) on a label left of it, shown and hidden with it. */
    public final void addLabel(int index, FloatingActionButton button) {
        if (button.getContentDescription() == null) return;
        FabLabel label = new FabLabel(getContext());
        label.fab = button;
        label.setText(button.getContentDescription());
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(0xCC212121);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setPadding(button.dp(8), 0, button.dp(8), 0);
        label.setVisibility(View.INVISIBLE);
        button.setTag(R.id.fab_label, label);
        // It stands in the middle of its button's row and takes no height of its own.
        int size = FloatingActionButton.a(button) + button.shadowPadding() * 2;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, size / 2);
        params.topMargin = size / 4;
        params.bottomMargin = -size / 2 - size / 4;
        params.rightMargin = size + getResources().getDimensionPixelSize(R.dimen.fab_labels_margin);
        addView(label, index, params);
    }

    public void toggle(boolean animate) {
        if (menuOpened) {
            close(animate);
        } else {
            open(animate);
        }
    }

    public void open(boolean animate) {
        if (opened) return;
        menuOpened = true;
        uiHandler.post(new MenuAnimationRunnable(this, 0));
        int delay = 0;
        int counter = 0;
        // From the bottom up, so the buttons next to the menu button show first.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child.getVisibility() != View.GONE) {
                counter++;
                uiHandler.postDelayed(new FabAnimationTask(this, (FloatingActionButton) child, animate, 0), delay);
                delay += ANIMATION_DELAY_PER_ITEM;
            }
        }
        int end = ++counter * ANIMATION_DELAY_PER_ITEM;
        uiHandler.postDelayed(() -> opened = true, end);
        uiHandler.postDelayed(new MenuAnimationRunnable(this, 1), end);
    }

    public void close(boolean animate) {
        if (!opened) return;
        menuOpened = false;
        int delay = 0;
        int counter = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton && child.getVisibility() != View.GONE) {
                counter++;
                uiHandler.postDelayed(new FabAnimationTask(this, (FloatingActionButton) child, animate, 1), delay);
                delay += ANIMATION_DELAY_PER_ITEM;
            }
        }
        uiHandler.postDelayed(() -> opened = false, ++counter * ANIMATION_DELAY_PER_ITEM);
    }
}
