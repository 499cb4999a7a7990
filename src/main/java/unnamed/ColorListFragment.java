/*
 * Shows a picker of colours read from the colors.json asset in a RecyclerView and keeps the
 * highlighted row in step with EditorDefaults.backgroundColor. onCreateView finds the
 * RecyclerView. onViewCreated then loads the colours into the colors list, hands that same list
 * object to a new OptionListAdapter and calls selectCurrentColor, so any edits selectCurrentColor
 * makes to colors are what the adapter draws. refreshColorSelection repeats the selection under a
 * catch-all whenever the fragment becomes visible. onDestroyView drops the adapter and view, after
 * which the selection methods do nothing until a new view is built.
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

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorListFragment extends ProgressFragment2 implements View.OnClickListener {

    public PlayerListener callback;
    public RecyclerView recyclerView;
    public OptionListAdapter adapter = null;
    /**
     * Holds Integer colours with a null at index 0, and is shared by reference with the adapter's
     * items.
     */
    public final ArrayList colors = new ArrayList();
    public Gson gson;

    /**
     * Highlights and scrolls to the colour in EditorDefaults.backgroundColor. -3 marks the transparent
     * choice and -2 no selection. Called with a colour missing from the list, it writes it into
     * slot 1.
     */
    public final void selectCurrentColor() {
        ArrayList arrayList = colors;
        if (arrayList != null) {
            String text = EditorDefaults.backgroundColor;
            if (text != null && !text.isEmpty() &&
                    adapter != null && recyclerView != null) {

                // fully transparent colour
                if (EditorDefaults.backgroundColor.equals("#00000000")) {
                    adapter.selectColor(-3);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    return;
                }

                for (int i = 0; i < arrayList.size(); i++) {
                    // The null at index 0 is skipped. The first entry whose int equals the parsed
                    // colour wins, so with duplicates the lower index is chosen. A string that
                    // Color.parseColor rejects throws IllegalArgumentException out of this method.
                    if (arrayList.get(i) != null && android.graphics.Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor)) == ((Integer) arrayList.get(i)).intValue()) {
                        adapter.selectColor(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor)));
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
                // colour not in the list: put it in the slot after the first entry
                if (arrayList.size() > ApiEndpoints.unitCode.intValue()) {
                    // Removing and then inserting at 1 replaces the entry in place and leaves the
                    // null at index 0 untouched.
                    arrayList.remove(1);
                    arrayList.add(1, Integer.valueOf(android.graphics.Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor))));
                    adapter.selectColor(android.graphics.Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor)));
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                    return;
                } else if (arrayList.size() == ApiEndpoints.unitCode.intValue()) {
                    arrayList.add(1, Integer.valueOf(android.graphics.Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor))));
                    adapter.selectColor(android.graphics.Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.backgroundColor)));
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    return;
                }
            }
        }
        // Reached only when backgroundColor is null or empty, or the adapter or view is missing: clears the
        // selection.
        if (adapter != null && recyclerView != null) {
            adapter.selectColor(-2);
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Does the same selection as selectCurrentColor, but any exception, such as an unparseable
     * colour, is printed instead of thrown. With a null or empty colour it clears the selection to
     * -2 directly.
     */
    public final void refreshColorSelection() {
        try {
            String text = EditorDefaults.backgroundColor;
            if (adapter != null && recyclerView != null) {
                if (text != null && !text.isEmpty()) {
                    selectCurrentColor();
                } else {
                    adapter.selectColor(-2);
                    recyclerView.scrollToPosition(0);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only btnCancel is handled. The callback is told first, then the fragment pops its
        // manager's back stack if that stack has at least one entry.
        if (v.getId() == R.id.btnCancel) {
            if (callback != null) {
                callback.onDismissPickers();
            }
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    fragmentManager.popBackStackImmediate();
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per instance; a second onCreate on the same instance keeps the existing
        // Gson.
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.background_color_fragment_new, container, false);
        try {
            recyclerView = view.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields makes onResume, refreshColorSelection and selectCurrentColor see
        // null and skip their work once the view is gone.
        if (recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are redrawn on resume only when SessionManager reports the ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            RecyclerView.Adapter adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            String jsonString = AssetUtils.readAssetFile(activity, "colors.json");
            JSONArray array = new JSONObject(jsonString).getJSONArray("colors");

            // The list is cleared first so that a recreated view doesn't append a second copy of
            // the colours. The leading null keeps colour entries at index 1 and beyond, which is
            // where selectCurrentColor places a colour not in the file.
            colors.clear();
            colors.add(null);

            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject colorObj = array.getJSONObject(i);
                    // Each rgb string is normalised before parsing. A bad entry throws, the catch
                    // below ends the loop, and the colours read before it are kept.
                    int parsedColor = Color.parseColor(AppUtils.normalizeColorCode(colorObj.getString("rgb")));
                    colors.add(parsedColor);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (AppUtils.isContextValid(this.activity)) {
            ColorUtils2.getColor(this.activity, 17170445);
            ColorUtils2.getColor(this.activity, R.color.color_dark);
            OptionListAdapter newAdapter = new OptionListAdapter();
            new ArrayList();
            // The adapter starts at -2, the same no-selection value that selectCurrentColor uses.
            newAdapter.selectedPosition = -2;
            newAdapter.items = this.colors;
            adapter = newAdapter;
            newAdapter.pendingChoice = callback;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Portrait gives a horizontal strip; landscape, or a fragment not yet added, gives a
            // vertical list.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            }
            if (recyclerView != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
            }

            // Runs after the adapter is attached so the selection and scroll apply to the shown
            // list. Unlike refreshColorSelection, it is not wrapped in a catch.
            selectCurrentColor();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment is shown, the highlight is reset to match
        // EditorDefaults.backgroundColor as it stands at that moment.
        if (isVisibleToUser) {
            refreshColorSelection();
        }
    }
}
