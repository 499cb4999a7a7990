/*
 * Shows a horizontal strip of color swatches and keeps its highlight in step with the shared
 * ScreenUtils.selectedColor. onViewCreated fills colors from a JSON asset, records initialSize,
 * attaches DesignItemAdapter and calls updateSelection, which runs again whenever the page becomes
 * visible. A selected color missing from the list appears as one extra entry at index 1. Clicks on
 * the two picker cards are logged and passed to the host activity as menu actions 1 and 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorPickerFragment2 extends Fragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public Activity activity;
    public DesignItemAdapter adapter;
    /**
     * Index 0 holds null, then the asset colors; a custom color, if any, sits at index 1. Set to
     * null in onDestroy and onDetach.
     */
    public ArrayList colors = new ArrayList<Integer>();
    public ShapeActivityRef listener;
    public View staticOptionView;
    /**
     * List size right after loading; if parsing throws it keeps its earlier value, 0 on first
     * load.
     */
    public int initialSize;

    public final void updateSelection() {
        if (colors == null || adapter == null || recyclerView == null) {
            return;
        }

        Integer color = ScreenUtils.selectedColor;
        if (color == null) {
            // The list is longer than initialSize only when a custom entry was inserted at index
            // 1.
            if (colors.size() > initialSize) {
                colors.remove(1);
            }
            recyclerView.scrollToPosition(0);
            adapter.selectByValue(null);
            adapter.notifyDataSetChanged();
            return;
        }
        // The Integer is unboxed, so this compares values; 9999 is highlighted and scrolled to the
        // start without changing the list.
        if (color != 9999) {
            for (int i = 0; i < colors.size(); i++) {
                // The null at index 0 never equals a non-null color.
                if (ScreenUtils.selectedColor.equals(colors.get(i))) {
                    adapter.selectByValue(ScreenUtils.selectedColor);
                    recyclerView.scrollToPosition(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

            // Replaces the previous custom color instead of adding one: with 10 asset colors
            // initialSize is 11, the first unknown color makes the list 12 long, later ones keep
            // it at 12, and clearing the selection returns it to 11.
            if (colors.size() > initialSize) {
                colors.remove(1);
                colors.add(1, ScreenUtils.selectedColor);
                adapter.selectByValue(ScreenUtils.selectedColor);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();
            } else if (colors.size() == initialSize) {
                colors.add(1, ScreenUtils.selectedColor);
                adapter.selectByValue(ScreenUtils.selectedColor);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.selectByValue(ScreenUtils.selectedColor);
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // When hidden, listener must be an ObCShapeMainActivity or the cast fails.
        if (isVisibleToUser) {
            updateSelection();
        } else if (listener != null) {
            ((ObCShapeMainActivity) listener).clearColorPicker();
        }
    }

    @Override
    public void onClick(View view) {
        // For both cards, without a header the action is sent only to non-premium users; with a
        // header it is sent whenever a listener exists.
        if (view.getId() == ShapeCropIds.cardCanvasColorPicker) {
            ActivityUtils.logEvent("canvas_colorpicker", "cropshape_menu_background_color", ShapeCropConfig.getInstance().shapeSource);
            if (!ShapeCropConfig.getInstance().showHeader) {
                if (!ShapeCropConfig.getInstance().premium && listener != null) {
                    ((ObCShapeMainActivity) listener).onMenuAction(1);
                }
            } else if (ShapeCropConfig.getInstance().showHeader && listener != null) {
                ((ObCShapeMainActivity) listener).onMenuAction(1);
            }


        } else if (view.getId() == ShapeCropIds.cardColorPicker) {
            ActivityUtils.logEvent("solid_colorpicker", "cropshape_menu_background_color", ShapeCropConfig.getInstance().shapeSource);
            if (!ShapeCropConfig.getInstance().showHeader) {
                if (!ShapeCropConfig.getInstance().premium && listener != null) {
                    ((ObCShapeMainActivity) listener).onMenuAction(2);
                }
            } else if (ShapeCropConfig.getInstance().showHeader && listener != null) {
                ((ObCShapeMainActivity) listener).onMenuAction(2);
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(ShapeCropLayouts.ob_cs_fragment_background, viewGroup, false);
        this.recyclerView = inflate.findViewById(ShapeCropIds.listAllColor);
        staticOptionView = inflate.findViewById(ShapeCropIds.layStaticOption);
        if (staticOptionView != null) {
            staticOptionView.setVisibility(View.GONE);
        }

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (colors != null) {
            colors.clear();
            colors = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release its item views along with the
        // destroyed view.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (staticOptionView != null) {
            staticOptionView = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (colors != null) {
            colors.clear();
            colors = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ShapeCropConfig.getInstance().showHeader && adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Rebuilt on each view creation so a recreated view does not duplicate colors.
        this.colors.clear();
        this.colors.add(null);
        try {
            JSONArray jSONArray = new JSONObject(BorderSettings.readAssetFile(this.activity, "obColorPickerColors.json")).getJSONArray("colors");
            for (int i = 0; i < jSONArray.length(); i++) {
                ArrayList arrayList = this.colors;
                // Each rgb string passes through ErrorLogger.toColorHex and is upper-cased before
                // Color.parseColor; a value that fails stops the loop, keeping the colors added so
                // far.
                arrayList.add(Integer.valueOf(Color.parseColor(ErrorLogger.toColorHex(jSONArray.getJSONObject(i).getString("rgb")).toUpperCase())));
            }
            this.initialSize = colors.size();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // The adapter is built only while the activity is valid, and attached only if onCreateView
        // found the list.
        if (ErrorLogger.isActivityValid(this.activity)) {
            DesignItemAdapter designItemAdapter = new DesignItemAdapter(this.activity, this.colors, this.listener);
            this.adapter = designItemAdapter;
            if (this.recyclerView != null) {
                designItemAdapter.selectByValue(ScreenUtils.selectedColor);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = this.recyclerView;
                recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
            }
        }
        // Runs last, once the list and adapter exist, so the custom entry and scroll position
        // apply to the attached list.
        updateSelection();
    }


}
