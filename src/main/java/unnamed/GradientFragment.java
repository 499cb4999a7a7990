/*
 * Shows a list of preset gradients and keeps its highlighted entry in step with
 * EditorDefaults.lastGradient. onViewCreated loads the presets from a JSON asset into gradientList
 * and puts a null first as the no-gradient entry. It hands that same list to a new
 * GradientListAdapter and then calls refreshSelection. refreshSelection runs again each time the
 * fragment is made visible. If the stored gradient is not among the presets, refreshSelection
 * places it at index 1 of the shared list. onDestroyView drops the adapter and RecyclerView, and
 * the next onViewCreated rebuilds them.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientFragment extends ProgressFragment2 implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public GradientListAdapter adapter = null;
    /**
     * The adapter gets this same list object as its items. Inserting or removing here therefore
     * changes what the adapter shows, which is why each edit is followed by notifyDataSetChanged.
     * Index 0 holds null, meaning no gradient.
     */
    public final ArrayList<GradientColor> gradientList = new ArrayList<>();
    public RecyclerView recyclerView;
    public PlayerListener listener;
    public long lastClickTime = 0;

    /**
     * Does nothing until the adapter and the RecyclerView both exist. A list size of 51 or less
     * means slot 1 holds no inserted entry, and a larger size means it does.
     */
    public final void refreshSelection() {
        if (gradientList != null && adapter != null && recyclerView != null) {
            if (EditorDefaults.lastGradient != null) {
                gradientList.size();
                boolean isFound = false;
                // The loop does not break on a match, so when more than one entry matches, the
                // last match decides the final scroll position.
                for (int index = 0; index < gradientList.size(); index++) {
                    GradientColor Obj_grad = gradientList.get(index);
                    if (adapter.isSameGradient(EditorDefaults.lastGradient, Obj_grad)) {
                        isFound = true;
                        adapter.setSelectedGradient(EditorDefaults.lastGradient);
                        recyclerView.scrollToPosition(index);
                        adapter.notifyDataSetChanged();
                    }
                }
                if (!isFound) {
                    // Example: with 52 entries, a new unmatched gradient replaces the one at index
                    // 1 and the size stays 52. With exactly 51 entries, it is inserted at index 1,
                    // the size becomes 52, and the view scrolls to 1. Lists shorter than 51
                    // receive no insertion.
                    if (gradientList.size() > 51) {
                        gradientList.remove(1);
                        gradientList.add(1, EditorDefaults.lastGradient);
                        adapter.setSelectedGradient(EditorDefaults.lastGradient);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    } else if (gradientList.size() == 51) {
                        gradientList.add(1, EditorDefaults.lastGradient);
                        adapter.setSelectedGradient(EditorDefaults.lastGradient);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (gradientList.size() > 51) {
                gradientList.remove(1);
                adapter.setSelectedGradient(null);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setSelectedGradient(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_gradient_fragment, container, false);
        // If the lookup throws, recyclerView stays null. Every later use of it is null-checked.
        try {
            this.recyclerView = rootView.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and clearing both references lets the old views be released.
        // gradientList survives, because it is a final field.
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

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are redrawn on return only for an ad-free purchase, presumably because row content
        // depends on that state.
        if (SessionManager.getInstanceG().isPurchasedAdFree() && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<GradientColor> arrayList = gradientList;
        try {
            JSONObject jsonObject = new JSONObject(AssetUtils.readAsset(activity, "obColorPickerGradientColors.json"));
            JSONArray jsonArray = jsonObject.getJSONArray("gradient_colors");
            // The list outlives the view, so it is cleared before each reload. Without this, a
            // recreated view would append a second copy of every preset.
            arrayList.clear();

            //null gradeint means none
            arrayList.add(null);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject individualObject = jsonArray.getJSONObject(i);
                int gradientType = individualObject.getInt("gradientType");
                int isFree = individualObject.getInt("isFree");
                JSONArray colorCodes = individualObject.getJSONArray("colors");
                ArrayList<Integer> colorlist = new ArrayList<>();
                for (int j = 0; j < colorCodes.length(); j++) {
                    String color = colorCodes.get(j).toString();
                    // Color.parseColor throws on a string it cannot parse. The outer catch then
                    // ends the whole load and keeps only the entries added before the failure.
                    colorlist.add(Color.parseColor(AppUtils.normalizeColorCode(color)));
                }
                GradientColor gradientColor = new GradientColor();
                gradientColor.setGradientType(gradientType);
                gradientColor.setIsFree(isFree);
                // Every preset starts with angle 0 and radius 100, whatever the JSON holds.
                gradientColor.setAngle(0.0F);
                gradientColor.setGradientRadius(100.0F);
                int[] colorArray = new int[colorlist.size()];
                for (int k = 0; k < colorlist.size(); k++) {
                    colorArray[k] = colorlist.get(k);
                }
                gradientColor.setColorList(Logger.toColorList(colorArray));
                arrayList.add(gradientColor);
            }
            arrayList.size();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The adapter is built even after a failed load, showing whatever the list holds at that
        // point.
        adapter = new GradientListAdapter(0);
        new ArrayList<>();
        adapter.items = arrayList;
        adapter.itemClickListener = new ItemEventAdapter(this, 1);
        if (EditorDefaults.lastGradient != null) {
            adapter.setSelectedGradient(EditorDefaults.lastGradient);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Portrait shows the presets as a horizontal strip, and any other orientation shows a
        // vertical list.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }
        // This call must come after the adapter and RecyclerView are set, because refreshSelection
        // returns early while either is null.
        refreshSelection();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Re-syncs the selection each time the page becomes visible. Exceptions are caught, so a
        // call arriving before the view exists cannot crash.
        if (isVisibleToUser) {
            try {
                Objects.toString(EditorDefaults.lastGradient);
                refreshSelection();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
