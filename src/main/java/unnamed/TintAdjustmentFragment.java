/*
 * Drives the tint color strip of an editor screen. onCreate reads adjustmentName from the
 * arguments, and onCreateView looks up the panel and its RecyclerView. onViewCreated slides the
 * panel in and loads the colors array from the colors.json asset into a DesignItemAdapter.
 * updateSelectedColor and setUserVisibleHint map the shared hex color to a swatch and may insert
 * it at slot 1. onDestroyView drops the views and the adapter, so each new view reloads the
 * palette.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tint control panel. It builds its horizontal color strip only when adjustmentName is "Tint", and
 * its selection follows the static EditorState.tintColorHex.
 */
public class TintAdjustmentFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * getString can leave this null when the key is absent, which onViewCreated checks; it is
     * reset to empty in onDestroy and onDetach.
     */
    public String adjustmentName = "";
    public DesignItemAdapter colorAdapter = null;
    /**
     * Adapter item list: index 0 holds null, later indexes hold ARGB ints parsed from colors.json,
     * and index 1 may hold a custom color.
     */
    public final ArrayList colour_list = new ArrayList();
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout tintLayout;
    public RecyclerView fontRecycler;
    public EditorToolListener intensityListener;
    /**
     * Context for the animations, color lookups and signup intent; it is never assigned in this
     * class.
     */
    public Activity activity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.adjustmentName = arguments.getString("adjustmentName");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tint_adjustment_control_fragment, container, false);
        // A failed lookup is only logged and leaves the fields null; onViewCreated then skips the
        // panel when tintLayout is null.
        try {
            this.tintLayout = view.findViewById(R.id.tintColorMain);
            this.fontRecycler = view.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String str = this.adjustmentName;
        if (str != null && str.equals("Tint") && this.tintLayout != null) {
            EditorToolListener editorToolListener = this.intensityListener;
            if (editorToolListener != null) {
                editorToolListener.onTintIntensity(false);
            }
            Animation loadAnimation = null;
            try {
                // The enter animation plays only when the panel is not already visible:
                // bottom_to_top_enter_anim in portrait, right_to_left_enter_anim otherwise.
                if (this.tintLayout != null && AppUtils.isContextValid(this.activity) && this.tintLayout.getVisibility() != View.VISIBLE) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                    } else {
                        loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
                    }
                    this.tintLayout.startAnimation(loadAnimation);
                    this.tintLayout.setVisibility(View.VISIBLE);
                }

            } catch (Throwable th) {
                th.printStackTrace();
            }

            // The list is built only when no adapter exists; onDestroyView clears the adapter, so
            // each new view reloads colors.json.
            if (this.colorAdapter == null) {
                try {
                    String json = AssetUtils.readTextAsset(this.baseActivity, "colors.json");
                    JSONArray jsonArray = new JSONObject(json).getJSONArray("colors");
                    this.colour_list.clear();
                    // Slot 0 is left empty; the palette colors follow it
                    this.colour_list.add(null);
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each rgb string goes through Color.parseColor, so a bad entry
                            // throws, ends the loop, and keeps the colors read so far.
                            this.colour_list.add(Integer.valueOf(Color.parseColor(jsonArray.getJSONObject(i).getString("rgb"))));
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                if (AppUtils.isContextValid(this.activity)) {
                    AdapterCallback action = new AdapterCallback(this, 1);
                    ColorUtils2.getColor(this.activity, android.R.color.transparent);
                    ColorUtils2.getColor(this.activity, R.color.color_dark);
                    colorAdapter = new DesignItemAdapter(0);
                    new ArrayList<>();
                    colorAdapter.selectedPosition = -1;
                    colorAdapter.context = action;
                    colorAdapter.items = colour_list;
                    LinearLayoutManager layoutManager =  ViewMathUtils.createLinearLayoutManager(RecyclerView.HORIZONTAL);
                    fontRecycler.setLayoutManager(layoutManager);
                    colorAdapter.listener = this;
                    fontRecycler.setAdapter(this.colorAdapter);
                    // Runs after the adapter is attached, since updateSelectedColor needs
                    // colorAdapter and fontRecycler set.
                    updateSelectedColor();
                }
            }
        }
    }

    /**
     * Syncs the highlighted swatch with tintColorHex. A null or empty color, or a missing
     * list, adapter or recycler, clears the selection, and so does fully transparent "#00000000".
     */
    public final void updateSelectedColor() {
        if (!(this.colour_list == null || EditorState.tintColorHex == null || this.colorAdapter == null || this.fontRecycler == null || EditorState.tintColorHex.isEmpty())) {
            if (EditorState.tintColorHex.equals("#00000000")) {
                this.colorAdapter.selectItem(-1);
                this.colorAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < this.colour_list.size(); i++) {
                    // The comparison uses parsed int values, not strings, so two hex spellings of
                    // one color match.
                    if (this.colour_list.get(i) != null && Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex))).equals(this.colour_list.get(i))) {
                        this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex)));
                        this.fontRecycler.scrollToPosition(i);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // A color not in the palette goes into slot 1, replacing an earlier one
                int size = this.colour_list.size();
                // With N the value of unitCode, a list of exactly N gets the custom color inserted
                // at 1, growing to N+1. A longer list has slot 1 replaced, and a shorter list is
                // left unchanged with no selection.
                Integer colorLimit = ApiEndpoints.unitCode;
                if (size > colorLimit.intValue()) {
                    this.colour_list.remove(1);
                    this.colour_list.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex))));
                    this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex)));
                    this.fontRecycler.scrollToPosition(1);
                    this.colorAdapter.notifyDataSetChanged();
                } else if (this.colour_list.size() == colorLimit.intValue()) {
                    this.colour_list.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex))));
                    this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorState.tintColorHex)));
                    this.fontRecycler.scrollToPosition(1);
                    this.colorAdapter.notifyDataSetChanged();
                }
            }
        } else {
            DesignItemAdapter adapter = this.colorAdapter;
            if (adapter != null) {
                adapter.selectItem(-1);
                this.colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a purchased ad-free session triggers a rebind on resume; otherwise the list stays
        // as last drawn.
        if (SessionManager.getInstance().isPurchasedAdFree() && this.colorAdapter != null) {
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the name makes the Tint check in onViewCreated fail until onCreate reads the
        // arguments again.
        this.adjustmentName = "";
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.tintLayout != null) {
            this.tintLayout.removeAllViews();
            this.tintLayout = null;
        }
        if (this.fontRecycler != null) {
            // Detaching the adapter before dropping the recycler keeps it from holding item views
            // past this view's life.
            this.fontRecycler.setAdapter(null);
            this.fontRecycler = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.adjustmentName = "";
    }


    /**
     * Starts BaseFragmentActivity with str stored under come_from via BundleHelper and
     * EXTRA_FRAGMENT_SIGNUP set to 3; it relies on activity being set.
     */
    public final void startSignupActivity(String str) {
        Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
        BundleHelper.putStringBundle("come_from", str, intent, "bundle");
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        startActivity(intent);
    }

    /**
     * tintColorHex is static, so it is re-read every time this page becomes visible, but only
     * once the adapter and recycler exist.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                Log.i("fC", "setDefaultValue: CURR_BG_IMG_COLOR_TOOL " + EditorState.tintColorHex);
                if (this.colorAdapter != null && this.fontRecycler != null) {
                    if (EditorState.tintColorHex == null || EditorState.tintColorHex.isEmpty()) {
                        // An unset color only clears the highlight; the palette and slot 1 stay as
                        // they are.
                        this.colorAdapter.selectItem(-1);
                    } else {
                        updateSelectedColor();
                    }
                    this.colorAdapter.notifyDataSetChanged();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // No view id is handled, so every click does nothing.
        switch (view.getId()) {
            default:
                return;
        }
    }
}
