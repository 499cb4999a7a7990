/*
 * Loads gradient presets from a bundled JSON asset, shows them in a RecyclerView and highlights
 * the gradient held in the static BorderSettings.currentGradient. onCreateView finds the list
 * view. onViewCreated then fills colorItems, with a null placeholder at index 0, attaches the
 * adapter and layout manager, and calls selectCurrentColor. That selection runs again whenever the
 * fragment becomes visible to the user. A gradient that matches no preset is shown at index 1
 * instead, and the cancel button pops the back stack.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class GradientColorFragment extends ProgressFragment2 implements
        View.OnClickListener {

    /**
     * Index of the null placeholder that onViewCreated adds first; a null current gradient scrolls
     * here, and an unmatched gradient goes in the slot right after it.
     */
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView  recyclerView;
    public PlayerListener colorPanel;
    public GradientAdapter adapter;
    /**
     * The adapter gets this same list, so inserts and replacements made in selectCurrentColor show
     * up once notifyDataSetChanged runs.
     */
    public final LinkedList colorItems = new LinkedList<>();
    public long lastUpdateTime = 0L;

    public final void selectCurrentColor() {
        // Returns without doing anything before onViewCreated has built the adapter and after
        // onDestroyView has cleared the list view.
        if (adapter == null || recyclerView == null) {
            return;
        }

        if (BorderSettings.currentGradient == null) {
            recyclerView.scrollToPosition(DEFAULT_POSITION);
            adapter.setSelectedGradient(null);
            adapter.notifyDataSetChanged();
            return;
        }

        boolean found = false;
        // The loop does not stop at a match, so the view ends up scrolled to the last matching
        // entry.
        for (int index = 0; index < colorItems.size(); index++) {
            GradientColor gradient = (GradientColor) colorItems.get(index);
            if (adapter.isSameGradient(BorderSettings.currentGradient, gradient)) {
                adapter.setSelectedGradient(BorderSettings.currentGradient);
                recyclerView.scrollToPosition(index);
                adapter.notifyDataSetChanged();
                found = true;
            }
        }

        if (found) {
            return;
        }

        // Gradient not in the list: show it in the slot right after the empty first entry
        if (colorItems.size() > 51) {
            // Above 51 entries, slot 1 is overwritten rather than pushed down, so the list stops
            // growing; for example, a size of 52 stays 52.
            colorItems.remove(DEFAULT_POSITION + 1);
            colorItems.add(DEFAULT_POSITION + 1, BorderSettings.currentGradient);
            adapter.setSelectedGradient(BorderSettings.currentGradient);
            recyclerView.scrollToPosition(DEFAULT_POSITION + 1);
            adapter.notifyDataSetChanged();
        } else if (colorItems.size() == 51) {
            colorItems.add(DEFAULT_POSITION + 1, BorderSettings.currentGradient);
            adapter.setSelectedGradient(BorderSettings.currentGradient);
            recyclerView.scrollToPosition(DEFAULT_POSITION + 1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                // Pops only when the fragment's own manager has back stack entries; otherwise the
                // method returns without popping.
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    fragmentManager = getChildFragmentManager();
                    fragmentManager.getBackStackEntryCount();
                    return;
                }
                fragmentManager.popBackStackImmediate();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.background_gradient_fragment, container, false);
        try {
            // Only the lookup happens here; onViewCreated attaches the layout manager and adapter
            // and needs this field to be non-null.
            recyclerView = inflate.findViewById(R.id.listAllFont);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the field makes selectCurrentColor return early until a new view is created.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }

    @Override
    public final void onDetach() {

        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are rebound on resume only when the session reports the ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree() && adapter != null) {
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            // If reading or parsing fails, the error is printed and colorItems keeps whatever it
            // held at that point, yet the adapter below is still built from it.
            String json = AssetUtils.readAsset(activity, "obColorPickerGradientColors.json");
            JSONArray jSONArray = new JSONObject(json).getJSONArray("gradient_colors");
            colorItems.clear();
            colorItems.add(null);
            for (int index = 0; index < jSONArray.length(); index++) {
                JSONObject jSONObject = jSONArray.getJSONObject(index);
                int gradientType = jSONObject.getInt("gradientType");
                int isFree = jSONObject.getInt("isFree");
                JSONArray jSonColors = jSONObject.getJSONArray("colors");
                List<Integer> colors = new ArrayList<>();
                for (int indexI = 0; indexI < jSonColors.length(); indexI++) {
                    // Color.parseColor throws on an unrecognised code, and the catch then ends the
                    // loop, skipping every later preset.
                    colors.add(Color.parseColor(AppUtils.normalizeColorCode(jSonColors.get(indexI).toString())));
                }

                GradientColor gradientColor = new GradientColor();
                gradientColor.setGradientType(gradientType);
                gradientColor.setIsFree(isFree);
                // Each preset starts with angle 0 and radius 100; only the type, the free flag and
                // the colors come from the JSON.
                gradientColor.setAngle(0.0f);
                gradientColor.setGradientRadius(100.0f);
                int[] convertedColors = new int[colors.size()];
                for (int indexI = 0; indexI < convertedColors.length; indexI++) {
                    convertedColors[indexI] = colors.get(indexI);
                }
                // The colors are parsed to ints and then turned back into strings, so the stored
                // list uses toColorStrings' format.
                gradientColor.setColorList(AppUtils.toColorStrings(convertedColors));

                colorItems.add(gradientColor);


            }
            colorItems.size();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        adapter = new GradientAdapter(colorItems);
        adapter.gradientListener = new ItemEventAdapter(GradientColorFragment.this, 0);
        if (BorderSettings.currentGradient != null) {
            adapter.setSelectedGradient(BorderSettings.currentGradient);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Portrait lays the list out horizontally and landscape lays it out vertically.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Runs the selection once, now that the adapter and the list are in place.
        selectCurrentColor();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The static current gradient can change while the fragment is hidden, so the selection is
        // redone each time it becomes visible.
        if (isVisibleToUser) {
            try {
                Objects.toString(BorderSettings.currentGradient);
                if (adapter != null) {
                    selectCurrentColor();
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }
}
