package com.talrono.obdrawing.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import unnamed.AnimResources;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BrushLayoutIds;
import unnamed.DrawingEditorFragment;
import unnamed.ShapeSettings;
import unnamed.ViewIds4;

/**
 * Root activity of the drawing module.
 * It hosts the {@link DrawingEditorFragment} inside its container layout and
 * closes itself when no drawing callback has been set.
 */
public class ObDrawingRootActivity extends BaseActivity {

    /**
     * The container from the XML layout that hosts the {@link DrawingEditorFragment}.
     */
    public FrameLayout fragmentHost;

    /**
     * Inflates the layout and shows the {@link DrawingEditorFragment} in the container.
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being
     *                           shut down then this Bundle contains the data it most recently
     *                           supplied in {@link #onSaveInstanceState(Bundle)}. Note: Otherwise it is null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BrushLayoutIds.ob_drawing_activity_ob_drawing_root);

        // Find the container view where the fragment will be hosted.
        this.fragmentHost = findViewById(ViewIds4.layoutFHostFragment);

        // The fragment is only added when the context is usable and the container exists;
        // otherwise the activity stays empty and the callback check below still runs.
        if (AppUtils.isContextUsable(this) && null != this.fragmentHost) {
            // Always launch the DrawingEditorFragment.
            DrawingEditorFragment currentFragment = new DrawingEditorFragment();

            // These are default animation resources.
            int enterAnim = AnimResources.ob_drawing_bottom_to_top_enter_anim;
            int exitAnim = AnimResources.ob_drawing_bottom_to_top_exit_anim;

            FrameLayout container = this.fragmentHost;
            FragmentManager fragmentManager = getSupportFragmentManager();
            try {
                if (AppUtils.isContextUsable(this) && container != null && fragmentManager != null) {
                    // Clear the back stack before showing the editor.
                    try {
                        // Pops every back stack entry so the editor is the only fragment shown,
                        // even after a restart that restored older entries.
                        while (fragmentManager.getBackStackEntryCount() > 0) {
                            fragmentManager.popBackStackImmediate();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    // The fragment gets the activity and container directly instead of looking
                    // them up, so these must be set before the transaction commits.
                    currentFragment.hostActivity = this;
                    currentFragment.rootContainer = container;
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Transition animations are applied only when the shared settings enable them;
                    // the same flag gates the container animation below.
                    if (ShapeSettings.getInstance().animated) {
                        transaction.setCustomAnimations(enterAnim, exitAnim);
                    }
                    // The class name is used as the tag, which is how onBackPressed finds this
                    // fragment again.
                    transaction.replace(container.getId(), currentFragment, DrawingEditorFragment.class.getName());
                    transaction.commit();
                    Animation animation = AnimationUtils.loadAnimation(this, enterAnim);
                    try {
                        // The container animates only when it was hidden; an already visible
                        // container is left alone.
                        if (container.getVisibility() != View.VISIBLE) {
                            container.setVisibility(View.VISIBLE);
                            if (ShapeSettings.getInstance().animated && animation != null) {
                                container.startAnimation(animation);
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        // Close the screen when no callback has been set.
        if (null == ShapeSettings.getInstance().imageCallbacks) {
            finish();
        }
    }

    /**
     * Clears the container and drops the reference to it.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling the field lets later code in this class see the container as gone.
        if (null != this.fragmentHost) {
            // Clear all views from the container and nullify the reference.
            this.fragmentHost.removeAllViews();
            this.fragmentHost = null;
        }
    }

    /**
     * Passes the back press to the {@link DrawingEditorFragment}.
     * If the fragment does not handle it, the fragment's exit dialog is shown.
     */
    @Override
    public final void onBackPressed() {
        // Looks the fragment up by the tag used when it was added; if it is missing, the back
        // press does nothing at all, and super is never called.
        DrawingEditorFragment drawingBrushCanvasFragment = (DrawingEditorFragment) getSupportFragmentManager().findFragmentByTag(DrawingEditorFragment.class.getName());
        if (drawingBrushCanvasFragment != null && !drawingBrushCanvasFragment.handleBackPressed()) {
            // The exit dialog is shown only when the fragment reports it did not handle the back
            // press.
            drawingBrushCanvasFragment.showExitDialog();
        }
    }
}
