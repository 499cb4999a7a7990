/*
 * Fills a colour list from the colors.json asset, with a null first entry, and binds it to a
 * DesignItemAdapter. refreshSubFragment marks EditorDefaults.textEffectColor in the list. It runs
 * once the view is built and again each time the tab becomes visible to the user.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Colour tab of a text effect: a horizontal list of the colours in colors.json. A tap goes through
 * the list's ViewCallbackAdapter, which stores the colour in EditorDefaults.textEffectColor and on
 * textEffect and hands the effect to listener.
 */
public class TextEffectColorFragment extends ProgressFragment2 {
    public PlayerListener listener;
    public TextEffect textEffect;
    public RecyclerView recyclerView;
    public DesignItemAdapter adapter;
    /** Index 0 is null: the list's colour picker card. */
    public final ArrayList colors = new ArrayList();

    /** Marks and scrolls to the effect's current colour. */
    public final void refreshSubFragment() {
        // setUserVisibleHint can arrive before the view exists or after it is destroyed, and then
        // there is nothing to refresh.
        if (adapter == null || recyclerView == null) {
            return;
        }
        // A returned index of 0 or below leaves the scroll position unchanged.
        int index = adapter.selectItem(EditorDefaults.textEffectColor);
        if (index > 0) {
            recyclerView.scrollToPosition(index);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_color_fragment_new, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        colors.clear();
        // Added before parsing, so the picker card keeps index 0 even when the asset fails to
        // load.
        colors.add(null);
        try {
            // A failure stops parsing at that entry. The colours already added stay; if entry 3 is
            // bad, entries 0 to 2 are kept.
            JSONArray array = new JSONObject(AssetUtils.readAssetText(activity, "colors.json")).getJSONArray("colors");
            for (int i = 0; i < array.length(); i++) {
                // parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException otherwise, which is caught below.
                colors.add(Color.parseColor(array.getJSONObject(i).getString("rgb")));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        adapter = new DesignItemAdapter(10);
        adapter.items = colors;
        adapter.context = new ViewCallbackAdapter(this, 0);
        recyclerView.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
        recyclerView.setAdapter(adapter);
        refreshSubFragment();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshSubFragment();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter before dropping the list releases the adapter's hold on the
            // destroyed view's rows.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }
}
