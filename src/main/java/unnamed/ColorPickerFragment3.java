/*
 * Shows a horizontal list of stroke colours read from the colors.json asset and keeps the stored
 * text stroke colour selected and scrolled into view. onViewCreated parses the colours, builds a
 * DesignItemAdapter over the shared colors list and hands it the colour listener.
 * scrollToSelectedColor then selects the stored colour, adding it near the front when the palette
 * lacks it. The same scroll runs again when visibility changes. On resume, the list is refreshed
 * for ad-free users. onDestroyView detaches and drops the adapter and the list view so that
 * neither outlives the view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorPickerFragment3 extends ProgressFragment2 implements View.OnClickListener {
    public static final int FIRST_POSITION = 0;
    /**
     * Null until onViewCreated and again after onDestroyView, which is why callers check it before
     * use.
     */
    public DesignItemAdapter colorAdapter = null;
    /**
     * After a successful parse, position 0 holds a null placeholder and every later entry is an
     * Integer colour value.
     */
    public final ArrayList colors = new ArrayList();
    /**
     * Given to the adapter as its listener in onViewCreated, so it must be assigned before then to
     * take effect.
     */
    public PlayerListener colorSelector;
    public RecyclerView colorRecyclerView;

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroke_color_fragment, container, false);
        try {
            // A failed lookup is only logged; the later steps check colorRecyclerView for null.
            colorRecyclerView = view.findViewById(R.id.listAllFont);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the adapter from the RecyclerView lets both be released with the destroyed
        // view.
        if (colorRecyclerView != null) {
            colorRecyclerView.setAdapter(null);
            colorRecyclerView = null;
        }
        if (colorAdapter != null) {
            colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws every row so the items reflect the ad-free purchase state when the fragment
        // returns.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (colorAdapter != null) {
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local points to the same list the adapter receives below, so later edits to colors
        // show up in the adapter.
        ArrayList colors = this.colors;
        if (AppUtils.isContextValid(this.activity)) {
            try {
                String jsonFile = AssetUtils.loadJsonFromAsset(this.activity, "colors.json");
                JSONObject json = new JSONObject(jsonFile);
                JSONArray array = json.getJSONArray("colors");
                // Clearing before the refill stops the list from growing when the view is
                // recreated; the null added next takes position 0.
                this.colors.clear();
                this.colors.add(null);
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        String hex = array.getJSONObject(i).getString("rgb");
                        // Color.parseColor throws on a malformed value, and the catch then ends
                        // parsing while keeping the colours already read.
                        this.colors.add(Integer.valueOf(Color.parseColor(hex)));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            ViewCallbackAdapter callback = new ViewCallbackAdapter(this, 28);
            Activity activity = this.activity;
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(this.activity, R.color.color_dark);
            DesignItemAdapter adapter = new DesignItemAdapter(12);
            new ArrayList();
            // -1 means nothing is selected until selectItem picks the stored stroke colour.
            adapter.selectedPosition = -1;
            adapter.context = callback;
            adapter.items = colors;
            this.colorAdapter = adapter;
            adapter.selectItem(EditorDefaults.textStrokeColor);
            this.colorAdapter.listener = colorSelector;
            LinearLayoutManager manager = ViewMathUtils.createLinearLayoutManager(0);
            if (colorRecyclerView != null && colorAdapter != null) {
                colorRecyclerView.setLayoutManager(manager);
                colorRecyclerView.setAdapter(colorAdapter);
            }

            // Runs after the adapter is attached, because the scroll needs both the adapter and
            // the RecyclerView.
            this.scrollToSelectedColor();
        }
    }

    /**
     * Scroll to the selected color in the list, inserting it at position 1 if it is not listed.
     */
    public final void scrollToSelectedColor() {
        ArrayList list = this.colors;
        if (list == null || this.colorAdapter == null || this.colorRecyclerView == null) {
            return;
        }

        // A matching entry is selected and scrolled to; null placeholders are skipped by the
        // check.
        for (int position = 0; position < list.size(); position++) {
            if (list.get(position) != null && EditorDefaults.textStrokeColor == ((Integer) list.get(position)).intValue()) {
                this.colorAdapter.selectItem(EditorDefaults.textStrokeColor);
                this.colorRecyclerView.scrollToPosition(position);
                this.colorAdapter.notifyDataSetChanged();
                return;
            }
        }

        list.size();
        // Example: with unitCode 5 and 7 entries, the entry at position 1 is replaced by the
        // stored colour and the size stays 7. With exactly 5 entries the colour is inserted at
        // position 1, giving 6. Smaller lists are left unchanged.
        if (list.size() > ApiEndpoints.unitCode.intValue()) {
            list.remove(1);
            list.add(1, Integer.valueOf(EditorDefaults.textStrokeColor));
            this.colorAdapter.selectItem(EditorDefaults.textStrokeColor);
            this.colorRecyclerView.scrollToPosition(1);
            this.colorAdapter.notifyDataSetChanged();
            return;
        }

        if (list.size() == ApiEndpoints.unitCode.intValue()) {
            list.add(1, Integer.valueOf(EditorDefaults.textStrokeColor));
            this.colorAdapter.selectItem(EditorDefaults.textStrokeColor);
            this.colorRecyclerView.scrollToPosition(1);
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // A visibility change re-syncs the selection with the stored stroke colour; any error is
        // only logged.
        super.setUserVisibleHint(isVisibleToUser);

        try {
            int opacity = EditorDefaults.opacity;
            this.scrollToSelectedColor();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
