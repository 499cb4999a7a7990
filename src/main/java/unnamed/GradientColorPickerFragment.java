/*
 * Shows a scrolling list of preset gradients read from a bundled JSON asset and keeps the
 * selection in step with EditorDefaults.pendingGradient. onCreateView finds the RecyclerView.
 * onViewCreated parses the asset into GradientColor items behind a leading null entry, attaches a
 * new adapter, then calls updateSelectedItem. That method, also run from setUserVisibleHint,
 * selects the pending gradient and may place it at index 1 when no preset matches. onDestroyView
 * drops the list view and adapter, so the next onViewCreated rebuilds both.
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

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientColorPickerFragment extends ProgressFragment2 implements View.OnClickListener {
    public static final int defaultIndex = 0;
    public PlayerListener gradientHelper;
    public RecyclerView recyclerView;
    public GradientAdapter adapter;
    public long lastTapTime = 0;
    /**
     * Index 0 holds null rather than a gradient, and presets follow it. Index 1 may instead hold a
     * pending gradient that matched no preset, which pushes the presets back by one.
     */
    public final ArrayList colorItems = new ArrayList();

    public final void updateSelectedItem() {
        ArrayList arrayList = this.colorItems;
        // colorItems is never null, so this only waits for the adapter and RecyclerView. Calls
        // made before onViewCreated or after onDestroyView therefore do nothing.
        if (arrayList != null && this.adapter != null && this.recyclerView != null) {
            boolean found = false;
            if (EditorDefaults.pendingGradient != null) {
                arrayList.size();
                // The loop does not stop at a match: each matching entry reselects and scrolls, so
                // the last match decides the scroll position.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (this.adapter.isSameGradient(EditorDefaults.pendingGradient, (GradientColor) arrayList.get(i))) {
                        this.adapter.setSelectedGradient(EditorDefaults.pendingGradient);
                        this.recyclerView.scrollToPosition(i);
                        this.adapter.notifyDataSetChanged();
                        found = true;
                    }
                }
                // Worked case: with 51 entries the unmatched gradient is inserted at index 1,
                // giving 52. A later unmatched gradient replaces that slot, so the count stays 52.
                // Below 51 entries the list and the selection are left as they were.
                if (!found) {
                    if (arrayList.size() > 51) {
                        arrayList.remove(1);
                        arrayList.add(1, EditorDefaults.pendingGradient);
                        this.adapter.setSelectedGradient(EditorDefaults.pendingGradient);
                        this.recyclerView.scrollToPosition(1);
                        this.adapter.notifyDataSetChanged();
                    } else if (arrayList.size() == 51) {
                        arrayList.add(1, EditorDefaults.pendingGradient);
                        this.adapter.setSelectedGradient(EditorDefaults.pendingGradient);
                        this.recyclerView.scrollToPosition(1);
                        this.adapter.notifyDataSetChanged();
                    }
                }
            } else if (arrayList.size() > 51) {
                arrayList.remove(1);
                this.adapter.setSelectedGradient(null);
                this.adapter.notifyDataSetChanged();
            } else {
                this.adapter.setSelectedGradient(null);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebound on resume only when the ad-free purchase flag is set; otherwise they
        // stay as last drawn.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            GradientAdapter gradientAdapter = this.adapter;
            if (gradientAdapter != null) {
                gradientAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_gradient_fragment, viewGroup, false);
        // A lookup failure is printed and swallowed. recyclerView then stays null, and
        // onViewCreated skips setting the layout manager and adapter.
        try {
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // The adapter is detached before the references are dropped, so the discarded list
            // view no longer points at it.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList arrayList = this.colorItems;
        try {
            // Any read, parse or lookup error is printed, and the list keeps whatever it held at
            // that moment. That can be the old contents, the lone null entry or a partial set of
            // presets.
            JSONArray jSONArray = new JSONObject(AssetUtils.readAssetFile(activity, "obColorPickerGradientColors.json")).getJSONArray("gradient_colors");
            arrayList.clear();
            arrayList.add(null);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                int gradientType = jSONObject.getInt("gradientType");
                int i3 = jSONObject.getInt("isFree");
                JSONArray colorCodes = jSONObject.getJSONArray("colors");
                ArrayList colors = new ArrayList();
                for (int index = 0; index < colorCodes.length(); index++) {
                    // Each code goes through normalizeColorCode before Color.parseColor. A string
                    // that cannot be parsed throws and ends the whole load at this item.
                    colors.add(Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(colorCodes.get(index).toString()))));
                }
                GradientColor gradientColor2 = new GradientColor();
                gradientColor2.setGradientType(gradientType);
                gradientColor2.setIsFree(i3);
                // Every preset starts with angle 0 and radius 100; only the type, the free flag
                // and the colours come from the JSON.
                gradientColor2.setAngle(0.0f);
                gradientColor2.setGradientRadius(100.0f);
                int[] iArr = new int[colors.size()];
                int size = colors.size();
                for (int index = 0; index < size; index++) {
                    iArr[index] = ((Integer) colors.get(index)).intValue();
                }
                // The colour list is stored as strings built from the parsed ints, not as the raw
                // JSON text.
                gradientColor2.setColorList(AppUtils.toColorStrings(iArr));
                arrayList.add(gradientColor2);
            }
            arrayList.size();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        GradientAdapter gradientAdapter = new GradientAdapter(arrayList);
        gradientAdapter.items = arrayList;
        this.adapter = gradientAdapter;
        gradientAdapter.gradientListener = new ItemEventAdapter(this, 10);
        GradientColor pendingGradient = EditorDefaults.pendingGradient;
        // The gradient is preselected before the adapter is attached, so the first bind already
        // shows it; updateSelectedItem below then scrolls to it.
        if (pendingGradient != null) {
            gradientAdapter.setSelectedGradient(pendingGradient);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Portrait scrolls horizontally, and any other orientation scrolls vertically.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && this.adapter != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
        }
        updateSelectedItem();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Visibility changes that arrive before onViewCreated, or after onDestroyView, are
            // ignored because adapter is null then.
            if (this.adapter != null) {
                updateSelectedItem();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
