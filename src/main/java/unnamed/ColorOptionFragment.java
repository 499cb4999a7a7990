/*
 * Shows the colors from the colors.json asset in a RecyclerView and keeps the highlighted entry in
 * step with BorderSettings.currentColor. onViewCreated fills colorItems with a null first entry
 * followed by the parsed colors. It then builds an OptionListAdapter over them with a Wrapper
 * callback and colorListener, and calls scrollToCurrentColor. scrollToCurrentColor runs again each
 * time the fragment becomes visible and inserts a current color that is missing from the list.
 * onDestroyView drops the recycler and adapter references, so later scrolls do nothing until the
 * view is created again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorOptionFragment extends ProgressFragment2 implements View.OnClickListener {

    /**
     * Index 0 holds null and the asset colors follow as boxed ARGB ints, which indexOf compares by
     * value.
     */
    public final LinkedList colorItems = new LinkedList<>();
    public OptionListAdapter colorAdapter;
    public RecyclerView colorRecycler;
    /**
     * Copied into the adapter's pendingChoice during onViewCreated, so it must be assigned before
     * the view is created to take effect.
     */
    public PlayerListener colorListener;

    /**
     * Needs both the adapter and the recycler, and does nothing otherwise; this covers calls
     * before onViewCreated and after onDestroyView.
     */
    public final void scrollToCurrentColor() {
        if (colorAdapter != null && colorRecycler != null) {
            int i = BorderSettings.currentColor;
            // The value 9999 is not looked up: it clears the selection and scrolls to the start.
            if (i == 9999) {
                colorRecycler.scrollToPosition(0);
                colorAdapter.selectedPosition = -1;
                colorAdapter.notifyDataSetChanged();
                return;
            }
            LinkedList linkedList = colorItems;
            int indexOf = linkedList.indexOf(Integer.valueOf(i));
            if (indexOf != -1) {
                colorAdapter.selectedPosition = indexOf;
                colorRecycler.scrollToPosition(indexOf);
            } else {
                // Example: items [null, A, B, C] and a current color X that is not in the list. If
                // the size 4 exceeds ApiEndpoints.unitCode, A is removed and the list becomes
                // [null, X, B, C]; otherwise it grows to [null, X, A, B, C].
                if (linkedList.size() > ApiEndpoints.unitCode.intValue()) {
                    linkedList.remove(1);
                }
                linkedList.add(1, Integer.valueOf(BorderSettings.currentColor));
                colorAdapter.selectedPosition = 1;
                colorRecycler.scrollToPosition(1);
            }
            colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_color_fragment_new, viewGroup, false);
        colorRecycler = inflate.findViewById(R.id.listAllFont);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = colorRecycler;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            colorRecycler = null;
        }
        OptionListAdapter optionListAdapter = colorAdapter;
        if (optionListAdapter != null) {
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
        // Rows are rebound on resume only when the ad-free purchase is recorded.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = colorAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinkedList linkedList = colorItems;
        try {
            // A failure in the asset read, the JSON parsing or an unparsable rgb string is printed
            // and stops loading. If the read fails, the list keeps its old contents; otherwise the
            // colors parsed before the failure stay.
            JSONArray jSONArray = new JSONObject(AssetUtils.loadJsonFromAsset(activity, "colors.json")).getJSONArray("colors");
            linkedList.clear();
            linkedList.add(null);
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    linkedList.add(Integer.valueOf(Color.parseColor(jSONArray.getJSONObject(i).getString("rgb"))));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // With no valid activity the adapter is never built, so colorAdapter stays null and later
        // scrolls are skipped.
        if (AppUtils.isContextValid(activity)) {
            Activity activity16 = activity;
            Wrapper wrapper = new Wrapper(this, 7);
            int i = ColorUtils2.getColor(activity16, android.R.color.transparent);
            int darkColor = ColorUtils2.getColor(activity, R.color.color_dark);
            colorAdapter = new OptionListAdapter(linkedList, wrapper);
            int currentColor = BorderSettings.currentColor;
            // 9999 leaves the adapter's default selection. A color absent from the list gives -1
            // here, and the scrollToCurrentColor call below then inserts it.
            if (currentColor != 9999) {
                if (currentColor == -1) {
                    colorAdapter.selectedPosition = -1;
                } else {
                    colorAdapter.selectedPosition = ((List) colorAdapter.items).indexOf(Integer.valueOf(currentColor));
                }
            }
            colorAdapter.pendingChoice = colorListener;
            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            colorRecycler.setLayoutManager(linearLayoutManager);
            colorRecycler.setAdapter(colorAdapter);
            scrollToCurrentColor();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists; the null checks in scrollToCurrentColor cover that,
        // and any other throwable is printed.
        if (isVisibleToUser) {
            try {
                scrollToCurrentColor();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

}
