package com.ui.eraser;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.nra.productmarketingmaker.R;

import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.EraserEventListener;
import unnamed.EraserFragment;

/**
 * Manual eraser screen: hosts EraserFragment (tagged with its class name) with the launching
 * intent's extras as its arguments. The Save item runs the fragment's save task, which returns
 * the erased image to the caller.
 */
public class EraserActivity extends BaseActivity {
    private static final int MENU_SAVE = 1;

    /** The eraser's current mode, read by the save action. */
    public static int mode = 0;

    public EraserEventListener currentFragment;
    public Toolbar toolbar;
    public int fragmentContainerId;
    /** Alpha of the undo and redo state the fragment reports (1 = available, 0.5 = not). */
    public float undoAlpha = 0.5f;
    public float redoAlpha = 0.5f;
    public int undoCount;
    public int redoCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        // A fixed id: after a turn of the phone the fragment manager brings the screen back into it.
        fragmentContainerId = R.id.container;
        container.setId(fragmentContainerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        // After a restart the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            EraserFragment fragment = new EraserFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(fragmentContainerId, fragment, EraserFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While a save runs the item is off, so it cannot start twice.
        MenuItem save = menu.findItem(MENU_SAVE);
        if (save != null) save.setEnabled(!EraserFragment.isSaveRequested);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            new DispatchRunnable(this, 23).run();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setUndoAlpha(float alpha) {
        undoAlpha = alpha;
    }

    public void setRedoAlpha(float alpha) {
        redoAlpha = alpha;
    }

    /** Records how many strokes can be undone and redone. */
    public void updateUndoRedoState(int undoCount, int redoCount) {
        this.undoCount = undoCount;
        this.redoCount = redoCount;
        undoAlpha = undoCount > 0 ? 1.0f : 0.5f;
        redoAlpha = redoCount > 0 ? 1.0f : 0.5f;
    }
}
