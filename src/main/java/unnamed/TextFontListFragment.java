/*
 * Shows a horizontal list of colors, read from the colors.json asset behind a null entry at index
 * 0, through a DesignItemAdapter. It keeps the adapter's selection in step with the global
 * EditorDefaults. For the effect names "Hollow" and "Splice" the tracked color is shadowColorV1,
 * otherwise textColor. Tracking also depends on whether a texture or gradient is in use.
 * onViewCreated fills the list, builds the adapter and makes the first selection.
 * setUserVisibleHint re-syncs through refreshSelection, and onDestroyView drops the list and
 * adapter so later syncs do nothing. The cancel button notifies callback and pops the back stack.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextFontListFragment extends ProgressFragment2 implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Exists only between onViewCreated, with a valid activity, and onDestroyView; every use
     * checks it for null.
     */
    @Nullable
    public DesignItemAdapter adapter;
    /**
     * Handed to the adapter as its listener and told to dismiss pickers on cancel; it is never
     * assigned in this class.
     */
    @Nullable
    public PlayerListener callback;
    public RecyclerView recyclerView;


    @Nullable
    public Gson gson;
    /**
     * Raw list of Integer colors with null at index 0. The adapter holds this same instance, so
     * changes made in scrollToSelectedColor show after notifyDataSetChanged.
     */
    public final ArrayList colors = new ArrayList();

    /**
     * Selects and scrolls to the current color: shadowColorV1 for "Hollow" and "Splice", textColor
     * otherwise. A color not found in the list is placed at index 1. It replaces the entry there
     * when the list is longer than ApiEndpoints.unitCode and is inserted when the size is equal.
     * When the list is shorter, nothing is selected.
     */
    public final void scrollToSelectedColor() {
        if (colors != null && adapter != null) {
            if ((recyclerView != null)) {
                int opacity = EditorDefaults.opacityA;

                if ((EditorDefaults.textEffectName.equals("Hollow") || EditorDefaults.textEffectName.equals("Splice"))) {
                    // A tracked value of -2 only scrolls to the first slot; selectItem is not
                    // called, so the adapter keeps its current selection.
                    if (EditorDefaults.shadowColorV1 == -2) {
                        recyclerView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                } else {
                    if (EditorDefaults.textColor == -2) {
                        recyclerView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                if (!(EditorDefaults.textEffectName.equals("Hollow") || EditorDefaults.textEffectName.equals("Splice"))) {
                    for (int i = 0; i < colors.size(); i++) {
                        // The null placeholder is skipped, and the match compares the int color
                        // with the unboxed entry. For example, if textColor equals the entry at
                        // index 5, it is selected and the list scrolls to 5.
                        if ((colors.get(i) != null) && (EditorDefaults.textColor == (Integer) colors.get(i))) {
                            adapter.selectItem(EditorDefaults.textColor);
                            recyclerView.scrollToPosition(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    // A color missing from the list takes slot 1. With a size of unitCode it is
                    // inserted, giving unitCode + 1 entries, and later missing colors then replace
                    // that slot instead of growing the list further.
                    if (colors.size() > ApiEndpoints.unitCode) {
                        colors.remove(1);
                        colors.add(1, EditorDefaults.textColor);
                        adapter.selectItem(EditorDefaults.textColor);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    } else if (colors.size() == ApiEndpoints.unitCode) {
                        colors.add(1, EditorDefaults.textColor);
                        adapter.selectItem(EditorDefaults.textColor);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Same search and slot-1 rule as above, applied to shadowColorV1.
                    for (int i = 0; i < colors.size(); i++) {
                        if ((colors.get(i) != null) && (EditorDefaults.shadowColorV1 == (Integer) colors.get(i))) {
                            adapter.selectItem(EditorDefaults.shadowColorV1);
                            recyclerView.scrollToPosition(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }

                    if (colors.size() > ApiEndpoints.unitCode) {
                        colors.remove(1);
                        colors.add(1, EditorDefaults.shadowColorV1);
                        adapter.selectItem(EditorDefaults.shadowColorV1);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    } else if (colors.size() == ApiEndpoints.unitCode) {
                        colors.add(1, EditorDefaults.shadowColorV1);
                        adapter.selectItem(EditorDefaults.shadowColorV1);
                        recyclerView.scrollToPosition(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * Re-applies the selection after outside state changes. When textEffectName is non-empty, a non-empty
     * textTextureImage or a non-null selectedGradient clears the selection to -2. When textEffectName is empty, only
     * textColor counts. Errors are printed and swallowed. Without an adapter or view this does
     * nothing.
     */
    public final void refreshSelection() {
        try {
            if (EditorDefaults.textEffectName.equals("Hollow") || EditorDefaults.textEffectName.equals("Splice")) {
                // With a texture or gradient in use the color selection is cleared; otherwise the
                // tracked color is selected unless it is -2.
                if (EditorDefaults.textTextureImage.isEmpty() && EditorDefaults.selectedGradient == null) {
                    if (adapter != null && (recyclerView != null)) {
                        if (EditorDefaults.shadowColorV1 != -2) {
                            scrollToSelectedColor();
                        } else {
                            adapter.selectItem(-2);
                            recyclerView.scrollToPosition(0);
                        }
                        // scrollToSelectedColor already notifies in most cases, so the adapter may
                        // be notified twice; both calls only redraw.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (adapter != null && (recyclerView != null)) {
                        adapter.selectItem(-2);
                        recyclerView.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // With an empty effect name, textures and gradients are not checked at all.
                if (EditorDefaults.textEffectName.equals("")) {
                    if (adapter != null && (recyclerView != null)) {
                        if (EditorDefaults.textColor != -2) {
                            scrollToSelectedColor();
                        } else {
                            adapter.selectItem(-2);
                            recyclerView.scrollToPosition(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (EditorDefaults.textTextureImage.isEmpty() && EditorDefaults.selectedGradient == null) {
                        if (adapter != null && (recyclerView != null)) {
                            if (EditorDefaults.textColor != -2) {
                                scrollToSelectedColor();
                            } else {
                                adapter.selectItem(-2);
                                recyclerView.scrollToPosition(0);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if ((adapter != null) && (recyclerView != null)) {
                            adapter.selectItem(-2);
                            recyclerView.scrollToPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, such as a null textEffectName or textTextureImage, is printed and the
            // selection is left as it was.
            t.printStackTrace();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change of the hint, both showing and hiding; before the view exists the
        // adapter checks make it a no-op.
        refreshSelection();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String color = bundle.getString("color");
        }

        // Created once and kept for the fragment's life, including across view recreation.
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.background_color_fragment_new, container, false);

        recyclerView = view.findViewById(R.id.listAllFont);

        return view;
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Each entry's "rgb" string goes through Color.parseColor. A failure stops loading,
            // but any colors parsed before it stay. If reading or parsing the asset fails before
            // clear, the previous list is kept.
            String json = AssetUtils.readAssetText(activity, "colors.json");
            JSONObject obj = new JSONObject(json);
            JSONArray jsonA = obj.getJSONArray("colors");
            // Clearing first keeps a recreated view from doubling the list; the null slot at index
            // 0 is why scrolls go to 0 and custom colors go in at 1.
            colors.clear();
            colors.add(null);
            if (jsonA != null) {
                for (int i = 0; i < jsonA.length(); i++) {
                    JSONObject jsonO = jsonA.getJSONObject(i);
                    int color = Color.parseColor(jsonO.getString("rgb"));
                    colors.add(color);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Without a valid activity no adapter is built, so every later sync and refresh does
        // nothing.
        if (AppUtils.isContextValid(activity)) {
            DelegatingCallback clickCallback = new DelegatingCallback(this, 22);
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(activity, R.color.color_dark);
            DesignItemAdapter itemAdapter = new DesignItemAdapter(9);
            new ArrayList<>();
            // Starts at -2 until scrollToSelectedColor selects a color.
            itemAdapter.selectedPosition = -2;
            itemAdapter.context = clickCallback;
            // Shares the colors list itself rather than a copy, so list edits reach the adapter.
            itemAdapter.items = colors;
            adapter = itemAdapter;
            itemAdapter.listener = callback;
            LinearLayoutManager llm = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            if ((recyclerView != null) && (adapter != null)) {
                recyclerView.setLayoutManager(llm);
                recyclerView.setAdapter(adapter);
            }

            // Same rule as refreshSelection: with a non-empty textEffectName, a name or gradient in use
            // leaves the -2 selection.
            if (!EditorDefaults.textEffectName.equals("")) {
                if (EditorDefaults.textTextureImage.isEmpty() && EditorDefaults.selectedGradient == null) {
                    scrollToSelectedColor();
                }
            } else {
                // With no effect name, the text color is always synced.
                scrollToSelectedColor();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and nulling both references turns later selection syncs into
        // no-ops until the view is created again.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is redrawn on resume only when the session reports an ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onClick(View v) {
        // Only btnCancel is handled; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.btnCancel:
                if (callback != null) {
                    // Listeners are told to dismiss before this fragment leaves the back stack.
                    callback.onDismissPickers();
                }
                try {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0) {
                        // Pops synchronously when this fragment's manager has an entry.
                        // Exceptions, for example from popping after state was saved, are printed
                        // in the catch below.
                        fm.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
