/*
 * Lists the pages of a multi-page design in a two-column grid and opens CanvasAutoResizeSheet with
 * the design and the selected page. The sheet opens from a Next tap, an item tap, or on its own
 * when the design has a single page. The design comes from CanvasHelper by re_edit_id, or from a
 * serialized multiple_page_json_obj extra when the caller flags text-on-image tools. createDesign
 * acts at most once per activity because autoPostStarted is never cleared, and it also posts
 * autoPostRunnable after 500 ms, which onDestroy removes if it is still pending.
 */
package com.ui.canvas_resize.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiEndpoints;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseDialogFragment;
import unnamed.CanvasAutoResizeSheet;
import unnamed.CanvasHelper;
import unnamed.DeleteIconEvent;
import unnamed.DispatchRunnable;
import unnamed.ImageLoader2;
import unnamed.ItemClickListener;
import unnamed.MessageDialog2;
import unnamed.MultiPageJsonList;
import unnamed.PageSizeAdapter;
import unnamed.PlayerListener;

/**
 * Screen that shows the pages of a multi-page design. Tapping Create opens
 * the CanvasAutoResizeSheet bottom sheet.
 */
public class CanvasAutoPostActivity extends BaseActivity
        implements View.OnClickListener,
        ItemClickListener,
        PlayerListener {

    public static String TAG = "CanvasAutoPostActivity";

    // ── Views ─────────────────────────────────────────────────────────────────
    public RecyclerView recyclerPages;
    public ImageView    btnBack, btnHowToUse;
    public TextView     btnNext;
    public ImageLoader2  helper;

    // ── Data ──────────────────────────────────────────────────────────────────
    public final ArrayList                  pages         = new ArrayList<>();
    public CanvasHelper              designStore;
    public MultiPageJsonList                designData    = null;

    // ── State ─────────────────────────────────────────────────────────────────
    public boolean autoPostStarted;
    /**
     * Index sent to the sheet as current_selected_page_no; it stays 0 until onItemClick with an
     * Object argument updates it.
     */
    public int currentPage = 0;
    /**
     * -1 means no id was given, in which case no design is read from CanvasHelper.
     */
    public int reEditId = -1;
    public boolean comeFromMyDesign         = false;
    public boolean comeFromTextOnImageTools = false;
    public boolean availableCanvasResizeData;
    public Handler               handler;
    public DispatchRunnable   autoPostRunnable;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_post_generator);

        helper      = new ImageLoader2(getApplicationContext());
        designStore = new CanvasHelper(this);
        // Resets two static fields shared through ApiEndpoints each time this screen is created.
        ApiEndpoints.noSelectionIndex = 0;
        ApiEndpoints.invalidIndexCode = 0;

        btnBack        = findViewById(R.id.btnBack);
        btnHowToUse    = findViewById(R.id.btnHowToUse);
        btnNext        = findViewById(R.id.btnNext);
        recyclerPages  = findViewById(R.id.recyclerPages);

        handler            = new Handler();
        autoPostRunnable   = new DispatchRunnable(this, 8);

        if (getIntent() != null) {
            reEditId                  = getIntent().getIntExtra("re_edit_id", -1);
            comeFromMyDesign          = getIntent().getBooleanExtra("is_come_from_my_design_click",     false);
            availableCanvasResizeData = getIntent().getBooleanExtra("is_available_canvas_resize_data",  false);
            comeFromTextOnImageTools  = getIntent().getBooleanExtra("is_come_from_text_on_image_tools", false);

            // Either source can yield null, for example an id of -1 or a missing extra, and the
            // page list then stays empty.
            if (!comeFromTextOnImageTools) {
                designData = (designStore != null && reEditId != -1)
                        ? designStore.getDesignById(reEditId) : null;
            } else {
                designData = (MultiPageJsonList) getIntent().getSerializableExtra("multiple_page_json_obj");
            }
            Objects.toString(designData);
        }

        if (designData != null && designData.getJsonListObjArrayList() != null)
            pages.addAll(designData.getJsonListObjArrayList());

        if (btnBack     != null) btnBack.setOnClickListener(this);
        if (btnHowToUse != null) btnHowToUse.setOnClickListener(this);
        if (btnNext     != null) btnNext.setOnClickListener(this);

        if (AppUtils.isContextValid(this) && btnNext != null) {
            btnNext.setText(getString(R.string.auto_post_screen_btn_next));
        }

        // A design with exactly one page skips selection and opens the sheet straight away, before
        // the grid is built; empty or multi-page designs wait for a tap.
        if (pages != null && pages.size() == 1) createDesign();

        if (recyclerPages != null && pages != null && AppUtils.isContextValid(this)) {
            // Two vertical columns; the adapter gets this activity as its thumbnailLoader, and the
            // grid has no item animator, so item changes redraw without animation.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
            recyclerPages.setLayoutManager(gridLayoutManager);
            PageSizeAdapter adapter = new PageSizeAdapter(this,
                    new ImageLoader2(this), pages,
                    availableCanvasResizeData, true, recyclerPages);
            adapter.thumbnailLoader = this;
            recyclerPages.setAdapter(adapter);
            recyclerPages.setItemAnimator(null);
        }
    }

    @Override
    public final void onPause()  { super.onPause(); }

    @Override
    public final void onResume() { super.onResume(); }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (btnBack     != null) { btnBack.setOnClickListener(null);     btnBack     = null; }
        if (btnHowToUse != null) { btnHowToUse.setOnClickListener(null); btnHowToUse = null; }
        if (btnNext     != null) { btnNext.setOnClickListener(null);     btnNext     = null; }

        // The pending runnable is removed before the references are dropped, so it cannot run
        // after the activity is gone.
        if (handler != null && autoPostRunnable != null) {
            handler.removeCallbacks(autoPostRunnable);
            handler          = null;
            autoPostRunnable = null;
        }
        if (helper    != null) helper = null;
        if (TAG       != null) TAG    = null;
    }

    // ── Listeners ─────────────────────────────────────────────────────────────

    @Override
    public void onClick(View view) {
        // All three buttons are ignored once the context is no longer valid.
        if (!AppUtils.isContextValid(this)) return;
        switch (view.getId()) {
            case R.id.btnBack:
                // Back returns RESULT_OK to the caller before closing.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btnHowToUse:
                BaseDialogFragment dialog = MessageDialog2.newOkInstance(
                        getString(R.string.auto_resize_info_title),
                        getString(R.string.auto_resize_info_msg),
                        getString(R.string.auto_resize_info_ok));
                dialog.listener = new DeleteIconEvent(14, false);
                if (AppUtils.isContextValid(this)) {
                    BaseDialogFragment.showDialog(dialog, this);
                }
                break;
            case R.id.btnNext:
                createDesign();
                break;
        }
    }

    @Override
    public final void onItemChecked(int foundCount, Boolean toAll) { }

    /**
     * An item tap that carries a Bundle starts the same flow as the Next button.
     */
    @Override
    public final void onItemClick(int itemCount, Bundle bundle) { createDesign(); }

    @Override
    public final void onItemClick(int totalItem, Object extraValue) {
        // Stores the value the adapter passes as the selected page; it is read later, when the
        // sheet's arguments are built.
        currentPage = totalItem;
    }

    @Override
    public final void onItemClick(View v, int pos) { }

    @Override
    public final boolean isActive() { return false; }

    // ── Canvas Auto-Resize ────────────────────────────────────────────────────

    public final void createDesign() {
        // The guard comes before any other work, so repeated taps or the single-page auto start
        // cannot open a second sheet.
        if (autoPostStarted) return;
        autoPostStarted = true;
        // Scheduled 500 ms after the first call; onDestroy removes it if it has not run yet.
        if (handler != null && autoPostRunnable != null)
            handler.postDelayed(autoPostRunnable, 500);

        if (AppUtils.isContextValid(this) && btnNext != null) {
            btnNext.setText(getString(R.string.auto_post_screen_btn_create));

            // Open the CanvasAutoResizeSheet bottom sheet
            CanvasAutoResizeSheet autoResizeSheet = new CanvasAutoResizeSheet();
            autoResizeSheet.setArguments(new Bundle());

            if (autoResizeSheet.isAdded()) return;

            Bundle dataBundle = new Bundle();
            // re_edit_id is added only when the design carries one, while the whole design is
            // passed as multiple_page_json_obj for the sheet to read.
            if (designData != null && designData.getReEdit_Id() != null)
                dataBundle.putInt("re_edit_id", designData.getReEdit_Id());
            if (designData != null)
                dataBundle.putSerializable("multiple_page_json_obj", designData);
            dataBundle.putInt    ("current_selected_page_no",     currentPage);
            dataBundle.putBoolean("is_come_from_my_design_click", comeFromMyDesign);
            dataBundle.putBoolean("is_come_from_text_on_image_tools", comeFromTextOnImageTools);

            // Non-cancelable, so back presses and outside taps do not dismiss the sheet.
            autoResizeSheet.setCancelable(false);
            // The sheet reports back through this activity's PlayerListener methods. Only
            // onDismissPickers does anything, restoring the Next label.
            autoResizeSheet.callback = this;
            autoResizeSheet.setArguments(dataBundle);

            if (getSupportFragmentManager() != null && !autoResizeSheet.isVisible()) {
                // Style 0 is DialogFragment.STYLE_NORMAL, paired with the bottom sheet theme; the
                // sheet is shown under the tag kd.
                autoResizeSheet.setStyle(0, R.style.AppBottomSheetDialogTheme);
                autoResizeSheet.show(getSupportFragmentManager(), "kd");
            }
        }
    }

    // ── PlayerListener (setText on btnNext) ───────────────────────────────────

    // PlayerListener names onStart too, so the activity's own must be public.
    @Override public void onStart() { super.onStart(); }

    @Override public final void onDismissPickers()                         {
        // Does nothing once the context is invalid; otherwise it restores the Next label, which
        // createDesign had switched to the create text.
        if (!AppUtils.isContextValid(this)) return;
        TextView textView = btnNext;
        if (textView != null) {
            textView.setText(getString(R.string.auto_post_screen_btn_next));
        }
    }
    @Override public final void onPositionChanged(int pageNumber)         { }
    @Override public final void onSubtitleChanged()                       { }
    @Override public final void onSelectionChanged(int value)             { }
    @Override public final void onProgressChanged(int value)              { }
    @Override public final void onItemClick(int itemCount, String param)  { }
    @Override public final void onBorderColorChanged(int color)            { }
    @Override public final void onBorderToggled(boolean enabled) { }
    @Override public final void onErrorCode(int pageNumber)               { }
}
