/*
 * Loads swatch colours from the colors.json asset into colors and shows them through GridAdapter,
 * whose picks reach the listener via DelegatingCallback. onViewCreated builds the list and the
 * adapter, and onDestroyView drops both. refreshColors needs both, so it does nothing until the
 * view is built again.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Colour 1 / colour 2 tab of the pictogram panel (StickerFragment); colorIndex tells the two
 * apart. A picked swatch goes to listener.onPictogramColorChanged(color, colorIndex) (ClickDispatcher kind 2).
 */
public class ColorOptionsFragment extends ProgressFragment2 {
    public PlayerListener listener;
    /**
     * A value of 2 reads pictogramColor2; any other value reads pictogramColor1.
     */
    public int colorIndex = 1;
    public final ArrayList<Integer> colors = new ArrayList<>();
    public GridAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stroke_color_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!AppUtils.isContextValid(this.activity)) {
            return;
        }
        try {
            // Each entry's "rgb" string is parsed with Color.parseColor. If reading or parsing
            // fails, the loop stops and keeps the colours parsed so far, and the adapter is still
            // built.
            JSONArray array = new JSONObject(AssetUtils.readAssetFile(this.activity, "colors.json")).getJSONArray("colors");
            colors.clear();
            for (int i = 0; i < array.length(); ++i) {
                colors.add(Color.parseColor(array.getJSONObject(i).getString("rgb")));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        adapter = new GridAdapter(colors, new DelegatingCallback(this, 2));
        if (recyclerView != null) {
            recyclerView.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
            recyclerView.setAdapter(adapter);
        }
        refreshColors();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        adapter = null;
    }

    /** Highlights the selected pictogram's colour of this tab, adding it first if unlisted. */
    public final void refreshColors() {
        if (adapter == null || recyclerView == null) {
            return;
        }
        int color = colorIndex == 2 ? EditorDefaults.pictogramColor2 : EditorDefaults.pictogramColor1;
        // An unlisted colour goes to the front, and only when absent, so repeated refreshes add no
        // duplicates.
        if (!colors.contains(color)) {
            colors.add(0, color);
        }
        int position = adapter.selectColor(color);
        // A negative position means the adapter found no match, so the list is not scrolled.
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
        adapter.notifyDataSetChanged();
    }
}
