/*
 * Shows a bottom sheet with a six-column grid of background colours read from the "colors" array
 * in the asset colors.json, and preselects the entry equal to CollageConfig.bgColor. onCreate
 * builds the Gson instance and reads colorCallback from the analytics singleton. onCreateDialog
 * registers the show and slide callbacks, and onCreateView binds the views. onViewCreated then
 * styles the window, fills and attaches the adapter, and either marks the transparent button or
 * posts a delayed selection task. Teardown is split: onDestroyView drops the view references,
 * while onDestroy and onDetach both call releaseViews.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollageColorBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static int savedColorA;
    public static int savedColorB;
    public static int savedColorC;

    public Context context;
    public ImageView closeButton;
    public RecyclerView themeMenu;
    public SettingsDialogListener colorSelector;
    public AppState colorCallback;
    public TextView loadingIndicator;
    public Gson gson;
    public LinearLayout mainViewPager;
    public RelativeLayout bottomContainer;
    public ViewGroup.MarginLayoutParams layoutParams;
    public ImageView colorTransButton;
    public ImageView pickColorButton;
    public ImageFilterView proTag;

    /**
     * Created together with pendingRunnable as the last step of onViewCreated; releaseViews
     * removes the runnable's pending callbacks and clears both fields.
     */
    public Handler handler;
    public DelayedRunnable3 pendingRunnable;


    /**
     * Runs from both onDestroy and onDetach, so the second call finds these fields already null
     * and does nothing. The handler cleanup needs handler and pendingRunnable both set, and it
     * removes callbacks before dropping the references so that a queued run cannot fire
     * afterwards.
     */
    public final void releaseViews() {

        if (context != null) {
            context = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
            pendingRunnable = null;
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public final void onClick(View view) {
        // Only the close button is handled. The isAdded guard skips dismissal when the fragment is
        // not attached, and dismissAllowingStateLoss also works after the host has saved its
        // state; any exception is printed rather than thrown.
        if (view.getId() == ViewIds3.btnClose) {
            try {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.gson = new Gson();
        // The singleton's appState is cast, so a value of another type throws ClassCastException
        // here.
        this.colorCallback = (AppState) AnalyticsTracker.getInstance().appState;
    }


    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Both callbacks are registered before the dialog is returned, so they are in place before
        // it is first shown.
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(this, 3));
        bottomSheetDialog.getBehavior().addBottomSheetCallback(new BottomSheetSlideCallback(this));
        return bottomSheetDialog;
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false; the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(LayoutRes4.ob_collage_grid_dialog_bg_color_bottom_sheet, viewGroup, false);
        this.closeButton = inflate.findViewById(ViewIds3.btnClose);
        this.themeMenu = inflate.findViewById(ViewIds3.layMenuTheme);
        this.loadingIndicator = inflate.findViewById(ViewIds3.loadingIndicator);
        this.mainViewPager = inflate.findViewById(ViewIds3.layMainViewPager);
        this.bottomContainer = inflate.findViewById(ViewIds3.bottomContainer);
        this.colorTransButton = inflate.findViewById(ViewIds3.ivColorTrans);
        this.pickColorButton = inflate.findViewById(ViewIds3.ivPickColor);
        this.proTag = inflate.findViewById(ViewIds3.ivProTag);
        return inflate;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("LQ", "onDestroy: ");
        releaseViews();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("LQ", "onDestroyView: ");
        // The view hierarchy is gone but the fragment object may live on, so each view reference
        // is dropped, and the close button's click listener is cleared first.
        if (this.layoutParams != null) {
            this.layoutParams = null;
        }
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
        if (this.mainViewPager != null) {
            this.mainViewPager = null;
        }

        if (this.bottomContainer != null) {
            this.bottomContainer = null;
        }
        if (this.themeMenu != null) {
            this.themeMenu = null;
        }

        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        Log.e("LQ", "onDetach: ");
        releaseViews();
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Refreshed on every resume so that a purchase made elsewhere hides the tag; proTag is
        // null before onCreateView has run.
        if (proTag != null) {
            proTag.setVisibility(AdConfig.getInstance().isPurchased ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The window is only adjusted when the fragment actually shows a dialog with a window.
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            Window window = getDialog().getWindow();
            // No dim behind the sheet.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Makes the material bottom-sheet container transparent, so only the inflated layout's
            // own background is visible.
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }


        this.closeButton.setOnClickListener(this);
        TouchListener touchListener = new TouchListener(2);
        this.themeMenu.addOnItemTouchListener(touchListener);
        this.themeMenu.setNestedScrollingEnabled(false);
        CollageGridAdapter colorAdapter = new CollageGridAdapter(0);
        colorAdapter.items = new ArrayList<>();
        // -1 means no cell is selected; it stays -1 unless the loop below finds a matching colour.
        colorAdapter.selectedPos = -1;
        colorAdapter.recyclerView = this.themeMenu;
        // load the palette from assets and preselect the current background color
        try {
            // A missing asset, a missing "colors" key or an unparsable "rgb" string throws into
            // the catch below, which stops the loop. Entries added before the failure stay, so the
            // grid may be partial or empty.
            String json = Logger.readAsset(this.context, "colors.json");
            JSONArray jsonArray = new JSONObject(json).getJSONArray("colors");
            if (jsonArray != null) {
                // Entries are added in JSON order, so a JSON index equals an adapter position. If
                // entry 4 equals bgColor, selectedPos becomes 4; when several entries match, the
                // last match wins.
                for (int index = 0; index < jsonArray.length(); index++) {
                    String rgb = jsonArray.getJSONObject(index).getString("rgb");
                    colorAdapter.items.add(Integer.valueOf(Color.parseColor(rgb)));
                    if (Color.parseColor(rgb) == CollageConfig.bgColor) {
                        colorAdapter.selectedPos = index;
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
            e.printStackTrace();
        }
        colorAdapter.ItemLayoutClick = new ColorSelectListener(this, 12);
        // Six cells per row, so position 13 sits in row 2, column 1 (both counted from 0).
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 6);
        this.themeMenu.setLayoutManager(linearLayoutManager);
        this.themeMenu.setAdapter(colorAdapter);

        // With a transparent background, the stroke drawable marks the transparent button instead
        // of a grid cell. Otherwise SelectionRunnable gets the adapter and layout manager 200 ms
        // later, on the looper of the thread running this method.
        if (ObCollageGrid_CollageActivity.transparentBackground) {
            if (this.colorTransButton != null) {
                this.colorTransButton.setBackgroundResource(DrawableRes2.ob_collage_grid_ob_strok_color_selection);
                ObCollageGrid_CollageActivity.transparentBackground = true;
            }
        } else {
            new Handler().postDelayed(new SelectionRunnable(10, colorAdapter, linearLayoutManager), 200L);
        }

        proTag.setVisibility(AdConfig.getInstance().isPurchased ? View.GONE : View.VISIBLE);
        // Pick-colour clicks go to ClickHandler3, which receives this sheet and the colour
        // adapter.
        pickColorButton.setOnClickListener(new ClickHandler3(1, this, colorAdapter));

        handler = new Handler();
        pendingRunnable = new DelayedRunnable3(this, 19);
    }
}
