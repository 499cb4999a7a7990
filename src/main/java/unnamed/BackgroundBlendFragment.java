/*
 * Shows a list of tint colours for a background blend and marks the one held in
 * EditorDefaults.blendColor. When the view is built, onViewCreated reads colours from the
 * colors.json asset into colorList after an empty first slot. It then wires a DesignItemAdapter
 * and a layout manager to the RecyclerView and calls selectCurrentColor, which setUserVisibleHint
 * also calls. selectCurrentColor matches the stored colour against the list or inserts it near the
 * top. onDestroyView releases the views and adapter, but colorList outlives them and is rebuilt on
 * the next onViewCreated.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundBlendFragment extends ProgressFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int defaultPosition = 0;

    public LinearLayout tintColorContainer;

    /**
     * Created in onViewCreated and cleared in onDestroyView, so the other methods check it for
     * null before use.
     */
    public DesignItemAdapter colorAdapter = null;
    /**
     * Holds null and Integer colour values. When the asset parses, index 0 is the null no-colour
     * entry and the parsed colours follow; selectCurrentColor may insert or replace a custom
     * colour at index 1.
     */
    public final ArrayList colorList = new ArrayList();
    /**
     * Copied into each new adapter in onViewCreated, so it must be set before then; reassigning it
     * later does not reach an adapter that already exists.
     */
    public PlayerListener selectionListener;
    public RecyclerView colorListView;

    /**
     * The three seek bar callbacks have empty bodies, so registering this fragment on a seek bar
     * has no effect.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_blend_fragment, viewGroup, false);
        // The casts run inside the try, so a view of another type is only logged and leaves its
        // field null, which the later null checks tolerate.
        try {
            this.tintColorContainer = (LinearLayout) inflate.findViewById(R.id.tintColorMain);
            this.colorListView = (RecyclerView) inflate.findViewById(R.id.listAllFont);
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
        // Detaching the adapter and dropping the view references lets the destroyed view hierarchy
        // be released; colorList is kept and reused.
        RecyclerView recyclerView = this.colorListView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.colorListView = null;
        }
        LinearLayout linearLayout = this.tintColorContainer;
        if (linearLayout != null) {
            linearLayout.removeAllViews();
            this.tintColorContainer = null;
        }
        if (this.colorAdapter != null) {
            this.colorAdapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every row is rebound once the session reports an ad-free purchase.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            RecyclerView.Adapter colorAdapter = this.colorAdapter;
            if (colorAdapter != null) {
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList arrayList = this.colorList;
        if (AppUtils.isContextValid(this.activity)) {
            // Clearing first stops entries from doubling when the view is recreated, because
            // colorList survives onDestroyView.
            arrayList.clear();
            try {
                JSONArray jSONArray = new JSONObject(AssetUtils.readAssetFile(this.activity, "colors.json")).getJSONArray("colors");
                // First slot stays empty; it is the "no colour" entry.
                arrayList.add((Object) null);
                if (jSONArray != null) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // A malformed rgb value throws out of the loop, which keeps the colours
                        // already added and drops the rest. If the asset itself fails to parse,
                        // the list stays empty and has no null slot.
                        arrayList.add(Integer.valueOf(Color.parseColor(AppUtils.normalizeColorCode(jSONArray.getJSONObject(i).getString("rgb")))));
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            Activity activity = this.activity;
            FragmentActionCallback actionCallback = new FragmentActionCallback(this, 6);
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(this.activity, R.color.color_dark);
            DesignItemAdapter designItemAdapter = new DesignItemAdapter(1);
            new ArrayList<>();
            // Starts at -2, the same value selectCurrentColor passes for the no-colour case.
            designItemAdapter.selectedPosition = -2;
            designItemAdapter.context = actionCallback;
            designItemAdapter.items = arrayList;
            this.colorAdapter = designItemAdapter;
            designItemAdapter.listener = this.selectionListener;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // Rows run horizontally only when the fragment is added and in portrait; otherwise
            // they stack vertically.
            if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            RecyclerView recyclerView = this.colorListView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                this.colorListView.setAdapter(this.colorAdapter);
            }
            // Runs after the adapter is attached, because selectCurrentColor does nothing while
            // colorAdapter or colorListView is null.
            selectCurrentColor();
        }
    }

    @Override
    public final void onClick(View view) {
        view.getId();
    }

    /**
     * Selects the row matching the colour string in EditorDefaults.blendColor. Null entries are skipped
     * while matching. A null blendColor changes nothing. An empty one selects the no-colour slot. A
     * string that cannot be parsed throws out of this method.
     */
    public final void selectCurrentColor() {
        int i = 0;
        if (this.colorList != null && EditorDefaults.blendColor != null && !EditorDefaults.blendColor.isEmpty()) {
            if (this.colorAdapter != null && this.colorListView != null) {
                while (true) {
                    if (i >= this.colorList.size()) {
                        break;
                    } else if (this.colorList.get(i) != null && Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)) == ((Integer) this.colorList.get(i)).intValue()) {
                        this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)));
                        this.colorListView.scrollToPosition(i);
                        this.colorAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        i++;
                    }
                }
                // Colour not in the list: put it (or replace the previous custom one) right after the empty slot.
                if (this.colorList.size() > ApiEndpoints.unitCode.intValue()) {
                    this.colorList.remove(defaultPosition + 1);
                    this.colorList.add(defaultPosition + 1, Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)));
                    this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)));
                    this.colorListView.scrollToPosition(defaultPosition + 1);
                    this.colorAdapter.notifyDataSetChanged();
                } else if (this.colorList.size() == ApiEndpoints.unitCode.intValue()) {
                    this.colorList.add(defaultPosition + 1, Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)));
                    this.colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendColor)));
                    this.colorListView.scrollToPosition(defaultPosition + 1);
                    this.colorAdapter.notifyDataSetChanged();
                }
            }
        } else if (EditorDefaults.blendColor != null && EditorDefaults.blendColor.isEmpty() && this.colorAdapter != null && this.colorListView != null) {
            this.colorAdapter.selectItem(-2);
            this.colorListView.scrollToPosition(defaultPosition);
            this.colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The parent's isChildVisible flag is set only when the fragment is added and in
            // portrait, and it is set to true whatever isVisibleToUser is.
            FilterHost filterHost = (FilterHost) getParentFragment();
            if (filterHost != null) {
                try {
                    filterHost.isChildVisible = true;
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        // Wrapped so that an unparseable blendColor is only printed and does not throw out of the
        // visibility callback.
        try {
            int i = EditorDefaults.opacityA;
            selectCurrentColor();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
