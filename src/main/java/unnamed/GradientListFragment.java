/*
 * Shows a scrollable list of gradients read from a bundled JSON asset and keeps the highlighted
 * row in step with the shared EditorDefaults.selectedGradient. onCreateView inflates the layout
 * and finds the list view. onViewCreated fills gradientItems, builds the adapter and layout
 * manager, then calls syncSelectedGradient. The sync also runs whenever the visibility hint
 * changes, and it may put the selected gradient at index 1 when the list lacks it. onDestroyView
 * drops the adapter and the list view, so the next view creation builds both again.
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
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientListFragment extends BaseFragment2 implements View.OnClickListener {
    public PlayerListener pickerListener;
    public RecyclerView recyclerView;
    public GradientAdapter adapter;
    /**
     * After loading, index 0 holds a null placeholder and the asset gradients follow; a gradient
     * not from the asset may be kept at index 1.
     */
    public final ArrayList gradientItems = new ArrayList<>();
    public static final int CHOICE_NONE = 0;

    public GradientListFragment() {
    }

    public long lastUpdateTime = 0;


    /**
     * Does nothing until both the adapter and the list view exist. It treats a size of 51 as the
     * loaded list with no extra entry, and a larger size as one that already has an extra gradient
     * at index 1.
     */
    public final void syncSelectedGradient() {
        if(gradientItems == null){
            return;
        }
        if (adapter == null || recyclerView == null) {
            return;
        }


            if (EditorDefaults.selectedGradient != null) {
                boolean found = false;
                // Every entry is compared and the loop does not stop at a match, so with
                // duplicates the scroll ends on the last matching index.
                for (int i = 0; i < gradientItems.size(); i++) {
                    if (adapter.isSameGradient(EditorDefaults.selectedGradient, (GradientColor) gradientItems.get(i))) {
                        adapter.setSelectedGradient(EditorDefaults.selectedGradient);
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        found = true;
                    }
                }

                // When not found, an extra entry at index 1 is replaced (size stays above 51), or
                // at exactly 51 the gradient is inserted, making 52. At any other size, for
                // example only the placeholder after a failed load, nothing changes.
                if (!found) {
                    if (gradientItems.size() > 51) {
                        gradientItems.remove(1);
                        gradientItems.add(1, EditorDefaults.selectedGradient);

                        adapter.setSelectedGradient(EditorDefaults.selectedGradient);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    } else if (gradientItems.size() == 51) {
                        gradientItems.add(1, EditorDefaults.selectedGradient);

                        adapter.setSelectedGradient(EditorDefaults.selectedGradient);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With no selection, any extra entry at index 1 is dropped before the highlight is
                // cleared.
                if (gradientItems.size() > 51) {
                    gradientItems.remove(1);
                    adapter.setSelectedGradient(null);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.setSelectedGradient(null);
                    adapter.notifyDataSetChanged();

                }

        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_gradient_fragment, container, false);
        try {
            recyclerView = view.findViewById(R.id.listAllFont);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Inflate the layout for this fragment
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn on resume only when the session reports the ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached before both references are dropped; onViewCreated creates fresh
        // ones.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            String jsonText = AssetUtils.loadJsonFromAsset(activity, "obColorPickerGradientColors.json");


            JSONObject jsonObject = new JSONObject(jsonText);
            JSONArray gradientColors = jsonObject.getJSONArray("gradient_colors");

            // The list is cleared before loading, so repeated view creation does not duplicate
            // rows. A bad colour string or a missing key throws, is caught below and leaves the
            // items added so far.
            gradientItems.clear();
            gradientItems.add(null);
            for (int i = 0; i < gradientColors.length(); i++) {
                JSONObject obj = gradientColors.getJSONObject(i);
                int gradientType = obj.getInt("gradientType");
                int isFree = obj.getInt("isFree");

                JSONArray colorsArray = obj.getJSONArray("colors");
                List<Integer> colors = new ArrayList<>();
                for (int j = 0; j < colorsArray.length(); j++) {
                    String colorStr = colorsArray.get(j).toString();
                    colorStr = ColorUtils.normalizeColorCode(colorStr);
                    int colorInt = Color.parseColor(colorStr);
                    colors.add(colorInt);
                }
                GradientColor gradientColor = new GradientColor();
                GradientColor item = gradientColor;
                item.setGradientType(gradientType);
                item.setIsFree(isFree);
                // Only the type, free flag and colours come from the JSON; every asset gradient
                // starts at angle 0 and radius 100.
                item.setAngle(0.0f);
                item.setGradientRadius(100.0f);

                final int[] colorList = new int[colors.size()];
                for (int ki = 0; ki < colorList.length; ki++) {
                    colorList[ki] = colors.get(ki);
                }
                item.setColorList(ColorUtils.toColorStrings(colorList));

                gradientItems.add(item);
            }
                int total = gradientItems.size();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Create the adapter
        adapter = new GradientAdapter(gradientItems);
        adapter.gradientListener  = new ItemEventAdapter(this,13);

        // Set the currently selected gradient in the adapter if available
        if (adapter != null && EditorDefaults.selectedGradient != null) {
            adapter.setSelectedGradient(EditorDefaults.selectedGradient);
        }

        // LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        int orientation = getResources().getConfiguration().orientation;
        // Portrait lays the list out horizontally, and any other orientation vertically.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (recyclerView != null && adapter != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // Now sync selection
        syncSelectedGradient();
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
try {
    Objects.toString(EditorDefaults.selectedGradient);
    if (adapter != null) {
        syncSelectedGradient();

    }
}catch (Throwable e){
    e.printStackTrace();
}
    }


}
