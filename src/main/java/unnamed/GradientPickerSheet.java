/*
 * Bottom sheet that shows a six-column grid of gradient swatches. onViewCreated makes the window
 * full-screen with no dim and a transparent sheet background. It then reads gradient definitions
 * from the bg_gradient_colors.json asset into gradientColors, inserts fixed placeholder entries
 * with special adapter view types, and binds a ColorPickerAdapter whose cells are a sixth of the
 * screen width. When a default color is set, the layout manager goes to a DelayedLayoutRunnable
 * posted after 200 ms instead of being attached at once. The close button dismisses the sheet, and
 * the lifecycle callbacks drop view and activity references and remove the dismiss runnable from
 * its handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientPickerSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public static int ITEM_SPACING;
    public static int ITEM_PADDING;
    public static int ITEM_SIZE;
    public Activity activity;
    public Gson gson;
    public ImageView btnClose;
    public AppState pageSettings;
    public LinearLayout mainViewPager;
    public RelativeLayout bottomContainer;
    public RecyclerView menuThemeList;
    public CollageDialogClickListener settingsHolder;
    public ColorPickerAdapter gradientAdapter;
    public ViewGroup.MarginLayoutParams mainListener;
    public TextView loadingIndicator;
    /**
     * Assigned directly as the adapter's items, so the adapter reads this same list; being final,
     * it is cleared and refilled rather than replaced.
     */
    public final ArrayList gradientColors = new ArrayList();
    /**
     * Both handler and dismissRunnable are created at the end of onViewCreated; releaseReferences
     * removes the runnable from this handler.
     */
    public Handler handler;
    public DelayedRunnable3 dismissRunnable;


    public GradientPickerSheet() {
    }

    /**
     * Runs from both onDestroy and onDetach, so each step checks for null first. The handler is
     * cleared only when there is a runnable to remove from it, and then both fields are nulled
     * together.
     */
    public final void releaseReferences() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            DelayedRunnable3 dismissRunnable3 = this.dismissRunnable;
            if (dismissRunnable3 != null) {
                handler.removeCallbacks(dismissRunnable3);
                this.handler = null;
                this.dismissRunnable = null;
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the close button is handled. isAdded guards against a detached fragment, and
        // dismissAllowingStateLoss lets the dismissal go through even after state has been saved.
        if (view.getId() == ViewIds3.btnClose) {
            try {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        gson = new Gson();
        // Reads the shared app state from the AnalyticsTracker singleton; the cast assumes that
        // field holds an AppState.
        pageSettings = (AppState) AnalyticsTracker.getInstance().appState;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The show and slide listeners are attached before the dialog is shown; the cast relies on
        // BottomSheetDialogFragment returning a BottomSheetDialog.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 4));
        ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new BottomSheetSlideListener(this));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, which the fragment machinery attaches
        // later.
        View inflate = layoutInflater.inflate(LayoutRes4.ob_collage_grid_dialog_bg_gradient_bottom_sheet, viewGroup, false);
        this.btnClose = inflate.findViewById(ViewIds3.btnClose);
        this.menuThemeList = inflate.findViewById(ViewIds3.layMenuTheme);
        this.loadingIndicator = inflate.findViewById(ViewIds3.loadingIndicator);
        this.mainViewPager = inflate.findViewById(ViewIds3.layMainViewPager);
        this.bottomContainer = inflate.findViewById(ViewIds3.bottomContainer);
        ImageView img_bg_custom = inflate.findViewById(ViewIds3.ivCustomGd);

        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("NQ", "onDestroy: ");
        releaseReferences();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("NQ", "onDestroyView: ");
        // Drops view references so the destroyed hierarchy is not retained; the close button's
        // click listener is cleared first because it points back to this fragment.
        if (this.mainListener != null) {
            this.mainListener = null;
        }
        View view = this.btnClose;
        if (view != null) {
            view.setOnClickListener((View.OnClickListener) null);
            this.btnClose = null;
        }
        if (this.mainViewPager != null) {
            this.mainViewPager = null;
        }
        if (this.bottomContainer != null) {
            this.bottomContainer = null;
        }
        if (this.menuThemeList != null) {
            this.menuThemeList = null;
        }
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Log.e("NQ", "onDetach: ");
        releaseReferences();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On each resume while AdConfig reports a purchase, every grid item is bound again.
        if (AdConfig.getInstance().isPurchased && this.gradientAdapter != null) {
            this.gradientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Removes the dim behind the sheet and sets the full-screen flag; the sheet
            // container's background is made transparent so only the inflated layout's own
            // background shows.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.findViewById(ViewIds3.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        this.btnClose.setOnClickListener(this);
        TouchListener touchListener = new TouchListener(3);
        menuThemeList.addOnItemTouchListener(touchListener);
        // With nested scrolling off, scrolls inside the grid are not dispatched to the enclosing
        // bottom sheet.
        menuThemeList.setNestedScrollingEnabled(false);
        if (Logger.isActivityValid(activity) && isAdded()) {
            if (gradientColors != null) {
                try {
                    // Any failure in this block is caught below and only printed; the adapter is
                    // still built from whatever gradientColors holds at that point.
                    String loadJSONFromAsset = Logger.readAsset(activity, "bg_gradient_colors.json");
                    JSONObject jSONObject = new JSONObject(loadJSONFromAsset);
                    JSONArray jSONArray = jSONObject.getJSONArray("gradient_colors");
                    // Cleared first so that recreating the view does not duplicate entries.
                    gradientColors.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject gradientJson = jSONArray.getJSONObject(i);
                        int gradientType = gradientJson.getInt("gradientType");
                        JSONArray colors = gradientJson.getJSONArray("colors");
                        ArrayList arrayList = new ArrayList();
                        for (int j = 0; j < colors.length(); j++) {
                            // Each color string is normalized before Color.parseColor, which
                            // throws on an unparsable value and ends the whole load at that
                            // gradient.
                            String normalizeHexColor = Logger.normalizeHexColor(colors.get(j).toString());
                            arrayList.add(Color.parseColor(normalizeHexColor));
                        }
                        GradientColor gradientColor1 = new GradientColor();
                        gradientColor1.setGradientType(gradientType);
                        // Every gradient from the asset is marked free and starts with an angle of
                        // 0.
                        gradientColor1.setIsFree(1);
                        gradientColor1.setAngle(0.0f);

                        // Unboxes the collected Integer colors into an int array for toHexStrings.
                        int[] colorArray = new int[arrayList.size()];
                        for (int j = 0; j < colorArray.length; j++) {
                            colorArray[j] = (Integer) arrayList.get(j);
                        }
                        gradientColor1.setColorList(Logger.toHexStrings(colorArray));
                        // Only types 0 and 1 are kept, with radius 0.1 for type 0 and 30 for type
                        // 1; entries of any other type are parsed and then dropped.
                        if (gradientColor1.getGradientType() != null) {
                            if (gradientColor1.getGradientType() == 0) {
                                gradientColor1.setGradientRadius(0.1f);
                                gradientColors.add(gradientColor1);
                            } else if (gradientColor1.getGradientType() == 1) {
                                gradientColor1.setGradientRadius(30.0f);
                                gradientColors.add(gradientColor1);
                            }
                        }
                    }

                    // Builds two placeholder entries with all-black colors and -1 for angle and
                    // radius, told apart only by adapter view types -2 and -3.
                    String[] blackColors = {"#000000", "#000000"};
                    Float unsetValue = -1.0f;
                    GradientColor gradientColor2 = new GradientColor();
                    gradientColor2.setGradientType(0);
                    gradientColor2.setColorList(blackColors);
                    gradientColor2.setAdapterViewType(-2);
                    gradientColor2.setAngle(unsetValue);
                    gradientColor2.setGradientRadius(unsetValue);
                    GradientColor gradientColor3 = new GradientColor();
                    gradientColor3.setGradientType(0);
                    gradientColor3.setColorList(blackColors);
                    gradientColor3.setAngle(unsetValue);
                    gradientColor3.setGradientRadius(unsetValue);
                    gradientColor3.setAdapterViewType(-3);
                    // Each insert shifts later items, so the list becomes: the -2 entry, the -3
                    // entry, the same -2 object again, then the asset gradients. Position 39
                    // requires at least 39 entries already present; with fewer, add throws and the
                    // catch ends the load after these three inserts.
                    gradientColors.add(0, gradientColor2);
                    gradientColors.add(1, gradientColor3);
                    gradientColors.add(2, gradientColor2);
                    gradientColors.add(39, gradientColor2);
                    Log.i("NQ", "GradientAdapterNew: gradientColorList size : " + gradientColors.size());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                Activity activity = this.activity;
                int selectedColor = ColorDefaults.defaultColor;
                ColorPickerAdapter adapter = new ColorPickerAdapter();
                // Cell size starts at 0 and stays 0 if the activity check below fails.
                adapter.itemWidth = 0.0f;
                adapter.itemHeight = 0.0f;
                adapter.selectedPosition = -1;
                adapter.activity = activity;
                adapter.items = gradientColors;
                // the picked gradient's position, which the adapter marks
                adapter.selectedPosition = selectedColor;
                if (Logger.isActivityValid(activity)) {
                    // Six items per screen width
                    DisplayMetrics metrics = new DisplayMetrics();
                    ViewMathUtils.loadDisplayMetrics(activity, metrics);
                    // Example: a 1080-pixel-wide screen gives square cells of 180 pixels.
                    adapter.itemHeight = adapter.itemWidth = metrics.widthPixels / 6.0f;
                }
                // Reads the adapter's recyclerView right after construction. The scroll listener
                // is added only if that view is already set and has a layout manager, which the
                // cast requires to be a StaggeredGridLayoutManager.
                RecyclerView adapterRecyclerView = adapter.recyclerView;
                if (adapterRecyclerView != null) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) adapterRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        adapter.recyclerView.addOnScrollListener(new AdapterScrollListener(adapter, layoutManager, 0));
                    }
                }
                gradientAdapter = adapter;
                // Pick events from the adapter are routed to a ListenerAdapter bound to this
                // sheet.
                adapter.pickListener = new ListenerAdapter(this, 12);
                menuThemeList.setItemAnimator(null);
                if (menuThemeList != null) {
                    // Six columns matches the one-sixth-of-width cell size computed above.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupImpl(1));
                    // When a default is present, attachment waits 200 ms in a
                    // DelayedLayoutRunnable that holds this sheet and the layout manager; with -1
                    // the layout manager and adapter are attached at once.
                    if (ColorDefaults.defaultColor != -1) {
                        new Handler().postDelayed(new DelayedLayoutRunnable(11, this, gridLayoutManager), 200L);
                    } else {
                        menuThemeList.setLayoutManager(gridLayoutManager);
                        menuThemeList.setAdapter(gradientAdapter);
                    }
                }
            }
        }
        // Created on every view creation, even when the activity check above failed;
        // releaseReferences removes dismissRunnable from this handler.
        this.handler = new Handler();
        this.dismissRunnable = new DelayedRunnable3(this, 20);
    }
}
