/*
 * Shows a horizontal strip of background colours read from a JSON asset and keeps the highlighted
 * entry in step with the shared EditorDefaults.textBackgroundColor value. onCreateView finds the
 * list view, and onViewCreated fills colorList and builds an adapter over that same list.
 * updateSelection and refreshSelection later re-highlight the current colour, inserting it into
 * the list when it is missing. onDestroyView drops the adapter and view, after which both
 * selection methods do nothing.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundColorFragment2 extends ProgressFragment2 implements View.OnClickListener {
    public RecyclerView recyclerView;
    public DesignItemAdapter adapter = null;
    public final ArrayList<Integer> colorList = new ArrayList<>();
    public PlayerListener colorSelectListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshSelection();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_color_fragment_new, container, false);

        // If the lookup fails, recyclerView stays null and onViewCreated skips attaching the
        // adapter.
        try {
            recyclerView = rootView.findViewById(R.id.listAllFont);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            String berriesJSON1 = AssetUtils.loadJsonFromAsset(activity, "colors.json");
            JSONObject jsonResponse = new JSONObject(berriesJSON1);
            JSONArray colors = jsonResponse.getJSONArray("colors");
            // The list is rebuilt on each view creation, with a null entry at index 0, so colours
            // start at index 1. A malformed "rgb" string or a missing key makes parsing stop, and
            // the colours read before it are kept.
            colorList.clear();
            colorList.add(null);
            if (colors != null) {
                for (int colorTach = 0; colorTach < colors.length(); colorTach++) {
                    JSONObject itemObj = colors.getJSONObject(colorTach);
                    int colorInt = Color.parseColor(itemObj.getString("rgb"));
                    colorList.add(colorInt);

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


        if (AppUtils.isContextValid(activity)) {
            DelegatingCallback clickCallback = new DelegatingCallback(this, 21);
            int colorPrimary = ColorUtils2.getColor(activity, android.R.color.transparent);
            int colorThemeDefault = ColorUtils2.getColor(activity, R.color.color_dark);

            DesignItemAdapter adapter = new DesignItemAdapter(8);
            new ArrayList<>();
            adapter.selectedPosition = -1;
            adapter.context = clickCallback;
            // The adapter holds colorList itself, not a copy, so entries inserted later in
            // updateSelection appear after notifyDataSetChanged.
            adapter.items = colorList;
            this.adapter = adapter;
            Integer isPrimary = EditorDefaults.textBackgroundColor;
            if (isPrimary != null) {
                adapter.selectItem(isPrimary);
            }
            // The listener is copied once here, so colorSelectListener must be assigned before the
            // view is created; assigning it later does not reach the adapter.
            this.adapter.listener = colorSelectListener;

            LinearLayoutManager horizontalLayoutManager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            if (recyclerView != null && this.adapter != null) {
                recyclerView.setLayoutManager(horizontalLayoutManager);
                recyclerView.setAdapter(this.adapter);
            }
            updateSelection();
        }
    }

    /**
     * Highlights the stored colour, or clears the highlight with selectItem(-1). Note that
     * selectItem receives the colour value, not the list index.
     */
    public final void updateSelection() {
        Integer isPrimary = EditorDefaults.textBackgroundColor;
        if (colorList == null || isPrimary == null || adapter == null || recyclerView == null) {
            if (adapter != null) {
                adapter.selectItem(-1);
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // A stored value of 0 is handled like no colour and clears the highlight.
        if (isPrimary == 0) {
            adapter.selectItem(-1);
            adapter.notifyDataSetChanged();
            return;
        }

        // The null placeholder is skipped, and the first equal colour wins. Its index is used only
        // for scrolling.
        for (int i = 0; i < colorList.size(); i++) {
            if (colorList.get(i) != null && isPrimary.equals(colorList.get(i))) {

                adapter.selectItem(EditorDefaults.textBackgroundColor);
                recyclerView.scrollToPosition(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
        // Color not in the list: put it at position 1, replacing an earlier custom entry when present.
        if (colorList != null) {
            // When the size is above ApiEndpoints.unitCode, index 1 is overwritten. When it equals
            // unitCode, an insert grows the list by one, so the next unknown colour takes the
            // overwrite branch. When it is smaller, nothing is added or highlighted.
            if (colorList.size() > ApiEndpoints.unitCode) {
                colorList.remove(1);
                colorList.add(1, EditorDefaults.textBackgroundColor);
                adapter.selectItem(EditorDefaults.textBackgroundColor);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();
            } else if (colorList.size() == ApiEndpoints.unitCode) {
                colorList.add(1, EditorDefaults.textBackgroundColor);
                adapter.selectItem(EditorDefaults.textBackgroundColor);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reached from setUserVisibleHint, which can run before the adapter exists; in that case
     * nothing happens.
     */
    public final void refreshSelection() {
        try {
            Integer selectedHex = EditorDefaults.textBackgroundColor;
            if (adapter != null) {
                if (selectedHex != null) {

                    updateSelection();
                } else {
                    adapter.selectItem(-1);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    @Override
    public final void onClick(View view) {

        switch (view.getId()) {

        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // All rows are redrawn only when the session reports an ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter first means the destroyed view no longer holds it. Nulling both
        // fields turns later selection refreshes into no-ops.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

    }

}
