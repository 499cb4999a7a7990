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
 * Colour tab of the Glitch text effect: a list of colour pairs. A tap goes through the list's
 * ViewCallbackAdapter, which stores the pair in EditorDefaults.defaultCyan/defaultMagenta and on
 * colorState and hands the effect to colorCallback.
 */
public class BackgroundColorFragment extends ProgressFragment2 {
    public PlayerListener colorCallback;
    public TextEffect colorState;
    public RecyclerView recyclerView;
    public TextStyleAdapter adapter;
    /** First colour of each pair; secondColors holds the second at the same index. */
    public final ArrayList<Integer> firstColors = new ArrayList<>();
    public final ArrayList<Integer> secondColors = new ArrayList<>();

    /** Marks and scrolls to the pair whose first colour is the current one. */
    public final void refreshSelection() {
        if (adapter == null || recyclerView == null) {
            return;
        }
        int index = adapter.selectPosition(EditorDefaults.defaultCyan);
        if (index >= 0) {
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
        firstColors.clear();
        secondColors.clear();
        // The default cyan and magenta pair first, then each palette colour with its RGB inverse.
        firstColors.add(EditorDefaults.CYAN_COLOR);
        secondColors.add(EditorDefaults.MAGENTA_COLOR);
        try {
            JSONArray array = new JSONObject(AssetUtils.readAssetText(activity, "colors.json")).getJSONArray("colors");
            for (int i = 0; i < array.length(); i++) {
                int color = Color.parseColor(array.getJSONObject(i).getString("rgb"));
                firstColors.add(color);
                secondColors.add(Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color)));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        adapter = new TextStyleAdapter();
        adapter.items = firstColors;
        adapter.colors = secondColors;
        adapter.selectedIndex = -1;
        adapter.listener = new ViewCallbackAdapter(this, 0);
        recyclerView.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
        recyclerView.setAdapter(adapter);
        refreshSelection();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshSelection();
        }
    }
}
