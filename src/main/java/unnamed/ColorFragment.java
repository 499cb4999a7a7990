/*
 * Shows a scrollable list of preset colors read from the colors.json asset and keeps its
 * highlighted entry in step with the static EditorDefaults.frameColor. onViewCreated fills
 * colorList with a null first entry followed by the parsed colors, builds a ButtonAdapter over
 * that list, then calls selectAndScrollToColor. refreshSelection runs the same sync again whenever
 * the visibility hint changes, and the value -2 selects and scrolls to the first row instead of
 * searching. The adapter and RecyclerView exist only between onViewCreated and onDestroyView, and
 * both sync methods return without acting outside that window.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorFragment extends ProgressFragment2 implements View.OnClickListener {

    public static final int NONE = 0;
    public ButtonAdapter adapter = null;

    public ColorFragment() {
    }

    public PlayerListener listener;
    /**
     * Once onViewCreated reaches its clear step, index 0 holds null and the parsed colors follow
     * from index 1.
     */
    public final ArrayList colorList = new ArrayList();

    public RecyclerView recyclerView;

    public Gson gson;

    /**
     * Searches for an Integer entry equal to frameColor, selects it and scrolls to it. If nothing
     * matches, the color is placed at index 1: inserted when the size equals
     * ApiEndpoints.unitCode, written over index 1 when the size is larger, and left out when it is
     * smaller. Trace: after one insert the size is unitCode + 1, so the next miss overwrites that
     * same slot rather than growing the list again.
     */
    public final void selectAndScrollToColor() {
        int position;
        if (colorList == null || adapter == null || this.recyclerView == null) {
            return;
        }
        // -2 skips the search and only scrolls to the top and redraws; the selection itself is set
        // to -2 by refreshSelection or onViewCreated.
        if (EditorDefaults.frameColor == -2) {
            this.recyclerView.scrollToPosition(0);
            this.adapter.notifyDataSetChanged();
            return;
        }
        int count = 0;
        while (true) {
            position = count;
            if (position >= colorList.size()) {
                break;
            }
            Object color = colorList.get(position);
            // The null entry at index 0 is skipped, so it never matches.
            if (color != null) {
                if (EditorDefaults.frameColor == ((Integer) colorList.get(position)).intValue()) {
                    this.adapter.setSelectedColor(EditorDefaults.frameColor);
                    this.recyclerView.scrollToPosition(position);
                    this.adapter.notifyDataSetChanged();
                    return;
                }
            }
            count = position + 1;
        }
        int size = colorList.size();
        if (size > ApiEndpoints.unitCode.intValue()) {
            colorList.remove(1);
            colorList.add(1, Integer.valueOf(EditorDefaults.frameColor));
            this.adapter.setSelectedColor(EditorDefaults.frameColor);
            this.recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
            return;
        }
        int colorCount = colorList.size();
        if (colorCount == ApiEndpoints.unitCode.intValue()) {
            colorList.add(1, Integer.valueOf(EditorDefaults.frameColor));
            this.adapter.setSelectedColor(EditorDefaults.frameColor);
            this.recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Re-syncs the highlighted color from frameColor; it can run before the view exists, in which
     * case it returns at the null check.
     */
    public final void refreshSelection() {
        try {
            int indexC = EditorDefaults.frameColor;
            if (this.adapter == null || this.recyclerView == null) {
                return;
            }
            if (indexC != -2) {
                // For any value but -2, the search above does the selecting; the extra notify
                // redraws even when the search placed nothing.
                selectAndScrollToColor();
                this.adapter.notifyDataSetChanged();
                return;
            }
            this.adapter.setSelectedColor(-2);
            this.recyclerView.scrollToPosition(0);
            this.adapter.notifyDataSetChanged();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when absent, so repeated onCreate calls on one instance reuse the same
        // Gson.
        if (this.gson == null) {
            this.gson = new Gson();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.background_color_fragment_new, container, false);
        try {
            // Kept for the sync methods; onDestroyView clears it again.
            this.recyclerView = viewInflate.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return viewInflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter and nulling both references makes selectAndScrollToColor and
            // refreshSelection return early until a new view is built.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList arrayList = this.colorList;
        try {
            // If reading or parsing fails before clear(), colorList keeps its earlier contents. If
            // Color.parseColor throws on one entry, the colors parsed before it stay in the list.
            String jsonString = AssetUtils.readAssetFile(this.activity, "colors.json");
            JSONArray jsonArray = new JSONObject(jsonString).getJSONArray("colors");
            arrayList.clear();
            arrayList.add(null);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element must be an object with an "rgb" string; the normalized
                    // string goes to Color.parseColor.
                    String colorCode = AppUtils.normalizeColorCode(jsonArray.getJSONObject(i).getString("rgb"));
                    arrayList.add(Integer.valueOf(Color.parseColor(colorCode)));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // When the activity is not usable, no adapter is built and the sync methods stay inert.
        if (AppUtils.isContextValid(this.activity)) {
            Activity activity = this.activity;
            Wrapper wrapper = new Wrapper(this,25);
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(this.activity, R.color.color_dark);
            ButtonAdapter buttonAdapter = new ButtonAdapter(arrayList, wrapper, true);
            this.adapter = buttonAdapter;
            if (EditorDefaults.frameColor != -2) {
                buttonAdapter.setSelectedColor(EditorDefaults.frameColor);
            } else {
                buttonAdapter.setSelectedColor(-2);
            }
            // Copied once here, so assigning this.listener after the view is created does not
            // reach the adapter.
            this.adapter.listener = this.listener;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            // Portrait lays the colors out in a row; landscape, or a fragment not yet added, lays
            // them out in a column.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
            // Runs after setAdapter so the scroll has rows to target.
            selectAndScrollToColor();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before onViewCreated; refreshSelection then finds no adapter and
        // returns.
        refreshSelection();
    }
}
