/*
 * Builds a horizontal colour strip. onViewCreated reads the colors.json asset into the colors list
 * behind a null first entry, gives that same list to a DesignItemAdapter, and then refresh marks
 * the current stroke colour. Because the adapter holds the same list object, an insert made by
 * refresh appears in the strip once notifyDataSetChanged runs. onDestroyView drops the adapter and
 * the view, and refresh returns early until onViewCreated has run again.
 */
package unnamed;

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

/**
 * Colour tab of the sticker stroke panel (StickerOptionPanelFragment). The list is a
 * DesignItemAdapter in mode 7; ClickDispatcher kind 14 sends the picked colour to
 * listener.onBorderColorChanged. The current colour is EditorDefaults.colorBlackHex.
 */
public class StrokeColorFragment extends ProgressFragment2 {
    public DesignItemAdapter colorAdapter = null;
    /**
     * Holds a null at position 0 followed by ARGB Integer values; the adapter keeps a reference to
     * this exact list, so it is edited in place and never replaced.
     */
    public final ArrayList colors = new ArrayList();
    public PlayerListener listener;
    public RecyclerView colorRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroke_color_fragment, container, false);
        colorRecyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!AppUtils.isContextValid(this.activity)) {
            return;
        }
        try {
            JSONArray array = new JSONObject(AssetUtils.loadJsonFromAsset(this.activity, "colors.json")).getJSONArray("colors");
            colors.clear();
            // Position 0 is the static row (picker, canvas picker, no stroke).
            colors.add(null);
            for (int i = 0; i < array.length(); ++i) {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name and throws
                // IllegalArgumentException for any other text, which ends the loop.
                colors.add(Integer.valueOf(Color.parseColor(array.getJSONObject(i).getString("rgb"))));
            }
        } catch (Throwable t) {
            // If the failure comes before clear, the list keeps its earlier contents; otherwise it
            // keeps what was added before the failure, at least the null row. Setup of the adapter
            // continues either way.
            t.printStackTrace();
        }
        DesignItemAdapter adapter = new DesignItemAdapter(7);
        // Starts at -1, a position no row has, until refresh calls selectItem.
        adapter.selectedPosition = -1;
        // ClickDispatcher reaches this fragment through the adapter's context.
        adapter.context = new ViewCallbackAdapter(this, 28);
        adapter.items = colors;
        // The listener is copied at this point, so setting this.listener later does not reach the
        // adapter.
        adapter.listener = listener;
        colorAdapter = adapter;
        if (colorRecyclerView != null) {
            colorRecyclerView.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
            colorRecyclerView.setAdapter(colorAdapter);
        }
        refresh();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (colorRecyclerView != null) {
            colorRecyclerView.setAdapter(null);
            colorRecyclerView = null;
        }
        colorAdapter = null;
    }

    /** Highlights the selected sticker's stroke colour, adding it after the static row if unlisted. */
    public final void refresh() {
        if (colorAdapter == null || colorRecyclerView == null
                || EditorDefaults.colorBlackHex == null || EditorDefaults.colorBlackHex.isEmpty()) {
            return;
        }
        int color = Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.colorBlackHex));
        // contains boxes color to an Integer and compares by value; inserting at 1 keeps the null
        // row at 0, e.g. [null, red, blue] with green gives [null, green, red, blue], and a
        // repeated refresh does not add green again.
        if (!colors.contains(color)) {
            colors.add(1, Integer.valueOf(color));
        }
        // Scrolls only when selectItem returns a position of 0 or more.
        int position = colorAdapter.selectItem(color);
        if (position >= 0) {
            colorRecyclerView.scrollToPosition(position);
        }
        // Needed because the list was changed in place, so the adapter would not otherwise redraw
        // the inserted row or the new highlight.
        colorAdapter.notifyDataSetChanged();
    }
}
