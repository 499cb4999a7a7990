/*
 * Picker for a shadow color, listing colors from the colors.json asset in a RecyclerView.
 * onViewCreated parses each entry's rgb string into a color int, puts a null first at index 0 and
 * builds a DesignItemAdapter over that list. When EditorDefaults.shadowColor is set, that color is
 * preselected. scrollToSelectedColor runs from onViewCreated and on every visibility hint; it
 * finds the saved color and scrolls to it, or places it at index 1 when the file lacks it. onClick
 * handles the cancel button by telling the PlayerListener to dismiss pickers and popping the back
 * stack.
 */
package unnamed;

import android.app.Activity;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ShadowColorFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Copied into the adapter in onViewCreated, so it must be set before then to reach the
     * adapter; also told to dismiss pickers on cancel.
     */
    public PlayerListener listener;

    public RecyclerView recyclerView;
    public DesignItemAdapter colorAdapter = null;
    /**
     * Color ints from colors.json behind a null at index 0. The field outlives the view, is
     * rebuilt on each onViewCreated, and may be changed at index 1 by scrollToSelectedColor.
     */
    public final ArrayList colors = new ArrayList();

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.shadow_color_fragment, viewGroup, false);
        // A failure here is only logged; recyclerView then stays null, which onViewCreated and
        // scrollToSelectedColor check before using it.
        try {
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllFont);
        } catch (Throwable th) {
            th.printStackTrace();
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
        // Detaches the adapter and drops both references; onViewCreated builds a new adapter over
        // the same colors list when the view returns.
        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }


    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList arrayList = this.colors;
        // With no usable activity nothing is built and colorAdapter stays null, so later scroll
        // and resume calls skip their work.
        if (AppUtils.isContextValid(this.activity)) {
            try {
                // The file is read and parsed before the list is cleared, so a read or parse
                // failure keeps the previous contents. A bad rgb value part-way through leaves the
                // null plus the colors parsed before it. Each value passes through
                // normalizeColorCode before Color.parseColor.
                JSONArray jSONArray = new JSONObject(AssetUtils.readAssetFile(this.activity, "colors.json")).getJSONArray("colors");
                arrayList.clear();
                // Index 0 holds null, not a color; scrollToSelectedColor skips null entries and
                // uses index 1 for a saved color missing from the file.
                arrayList.add(null);
                if (jSONArray != null) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(Color.parseColor(AppUtils.normalizeColorCode(jSONArray.getJSONObject(i).getString("rgb"))));
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Activity activity = this.activity;
            ActivityCallbackHandler clickHandler = new ActivityCallbackHandler(this, 29);
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(this.activity, R.color.color_dark);
            DesignItemAdapter designItemAdapter = new DesignItemAdapter(11);
            new ArrayList();
            designItemAdapter.selectedPosition = -1;
            designItemAdapter.context = clickHandler;
            designItemAdapter.items = arrayList;
            this.colorAdapter = designItemAdapter;



            // Preselects by the parsed int value of the saved color string, not by list position.
            if (!(EditorDefaults.shadowColor == null || EditorDefaults.shadowColor.isEmpty())) {
                DesignItemAdapter adapter = this.colorAdapter;
                adapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor)));
            }

            this.colorAdapter.listener = this.listener;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            // Horizontal only when the fragment is added and in portrait; a detached fragment or
            // any other orientation gives a vertical list.
            if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            } else {
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            }
            RecyclerView list = this.recyclerView;
            if (list != null && this.colorAdapter != null) {
                list.setLayoutManager(linearLayoutManager);
                this.recyclerView.setAdapter(this.colorAdapter);
            }
            scrollToSelectedColor();
        }
    }

    /**
     * Before the view and adapter exist, scrollToSelectedColor returns without doing anything.
     * Errors such as an unparsable saved color are only logged.
     */
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            scrollToSelectedColor();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void onResume() {
        super.onResume();
        // All rows are redrawn only when SessionManager reports the ad-free purchase.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            DesignItemAdapter adapter = this.colorAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            try {
                PlayerListener editorCallback = this.listener;
                if (editorCallback != null) {
                    editorCallback.onDismissPickers();
                }
                // Pops the enclosing manager's back stack only when it has entries; otherwise
                // nothing is popped.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    fragmentManager.popBackStackImmediate();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Needs a non-empty saved color, an adapter and a list view, otherwise it returns without
     * effect. It compares parsed ints and skips null entries. On the first match it selects that
     * color, scrolls to its index and redraws.
     */
    public final void scrollToSelectedColor() {
        ArrayList arrayList = this.colors;
        if (arrayList != null) {
            if (!(EditorDefaults.shadowColor == null || EditorDefaults.shadowColor.isEmpty() || this.colorAdapter == null || this.recyclerView == null)) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i) != null && Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor)) == ((Integer) arrayList.get(i)).intValue()) {
                        DesignItemAdapter designItemAdapter = this.colorAdapter;
                        designItemAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor)));
                        this.recyclerView.scrollToPosition(i);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Color not in the list: show it in the slot after the empty entry
                arrayList.size();
                // With more than ApiEndpoints.unitCode entries, index 1 is overwritten, e.g.
                // [null, red, blue] with saved green becomes [null, green, blue] when 3 exceeds
                // unitCode. At exactly unitCode entries the color is inserted instead, shifting
                // later entries by one. With fewer entries nothing changes. Either way later calls
                // find the color and take the match branch.
                if (arrayList.size() > ApiEndpoints.unitCode) {
                    arrayList.remove(1);
                    arrayList.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor))));
                    DesignItemAdapter adapter = this.colorAdapter;
                    adapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor)));
                    this.recyclerView.scrollToPosition(1);
                    this.colorAdapter.notifyDataSetChanged();
                } else if (arrayList.size() == ApiEndpoints.unitCode) {
                    arrayList.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor))));
                    DesignItemAdapter adapter = this.colorAdapter;
                    adapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.shadowColor)));
                    this.recyclerView.scrollToPosition(1);
                    this.colorAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
