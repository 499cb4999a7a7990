/*
 * Builds a horizontal list of sticker blend filters, each pairing a display name with an asset
 * image path, and highlights the entry whose name equals the shared
 * EditorDefaults.stickerBlendFilter. onCreateView finds the RecyclerView. onViewCreated fills
 * filterItems with ten entries on Android 10 (API Q) and later, or five otherwise, then builds the
 * adapter and scrolls to the selected entry. Each setUserVisibleHint call re-reads the shared
 * filter name through refreshFilterList, so the highlight follows changes made elsewhere.
 * filterItems is cleared in onDestroy and onDetach, and onDestroyView drops the view and adapter
 * references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Horizontal list of blend filters; the selected entry follows EditorDefaults.stickerBlendFilter.
 */
public class BackgroundFilterFragment2 extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Set in onCreateView and nulled in onDestroyView; every method that uses it checks for null
     * first.
     */
    public RecyclerView recyclerView;
    /**
     * Null before onViewCreated and after onDestroyView, so refreshFilterList does nothing in
     * those windows.
     */
    public FilterAdapter adapter;
    /**
     * onViewCreated reads filterImagePaths at every index of this array, so the two arrays must
     * keep the same length and order.
     */
    public String[] filterNames;
    public String[] filterImagePaths;
    public PlayerListener listener;

    /**
     * Holds FilterItem objects in display order; an index here is the adapter position that
     * scrollToSelectedFilter scrolls to.
     */
    public final ArrayList filterItems = new ArrayList();

    /**
     * Copies the current shared filter name into the adapter, redraws every row so the old
     * highlight clears, then scrolls to the new selection; anything thrown is printed rather than
     * propagated.
     */
    public final void refreshFilterList() {
        try {
            FilterAdapter filterAdapter = this.adapter;
            if (filterAdapter != null) {
                filterAdapter.selectedFilterName = EditorDefaults.stickerBlendFilter;
                filterAdapter.notifyDataSetChanged();
                scrollToSelectedFilter();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Scrolls to the first item whose name equals stickerBlendFilter; a null or empty name, or no match,
     * leaves the scroll position as it is.
     */
    public final void scrollToSelectedFilter() {
        ArrayList arrayList;
        String blendFilter;
        // The name check sits inside the loop, so a null or empty stickerBlendFilter visits every
        // item and matches none. Example: "Overlay" on the ten-item list stops at index 3.
        if (this.recyclerView != null && (arrayList = this.filterItems) != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) != null && (blendFilter = EditorDefaults.stickerBlendFilter) != null && !blendFilter.isEmpty() && EditorDefaults.stickerBlendFilter.equals(((FilterItem) arrayList.get(i)).getFilterName())) {
                    this.recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks from any view other than btnCancel are ignored.
        if (view.getId() != R.id.btnCancel) {
            return;
        }
        try {
            FragmentManager supportParentFragmentManager = getFragmentManager();
            // popBackStackImmediate performs the pop synchronously, so this fragment is gone once
            // the call returns.
            if (supportParentFragmentManager != null && supportParentFragmentManager.getBackStackEntryCount() > 0) {
                supportParentFragmentManager.popBackStackImmediate();
            } else {
                getChildFragmentManager().getBackStackEntryCount();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.background_filter_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.listAllBg);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        ArrayList arrayList = this.filterItems;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.removeAllViews();
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        ArrayList arrayList = this.filterItems;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList arrayList = this.filterItems;
        // Clearing first keeps a recreated view from appending a second copy of every filter.
        arrayList.clear();
        int i = 0;
        // Only API Q and later get the last five modes (Softlight through Exclusion); older
        // versions stop after Darken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
            this.filterImagePaths = new String[]{"sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp", "sticker_blend/img_blend_soft_light.webp", "sticker_blend/img_blend_color.webp", "sticker_blend/img_blend_difference.webp", "sticker_blend/img_blend_hard_light.webp", "sticker_blend/img_blend_exclusion.webp"};
            for (int index = 0; index < this.filterNames.length; index++) {
                FilterItem filterItem = new FilterItem();
                filterItem.setFilterName(this.filterNames[index]);
                filterItem.setOriginalImg(this.filterImagePaths[index]);
                arrayList.add(filterItem);
            }
        } else {
            this.filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken"};
            this.filterImagePaths = new String[]{"sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp"};
            while (i < this.filterNames.length) {
                FilterItem filter = new FilterItem();
                filter.setFilterName(this.filterNames[i]);
                filter.setOriginalImg(this.filterImagePaths[i]);
                arrayList.add(filter);
                i++;
            }
        }
        // Uses the activity field inherited from ProgressFragment2; it must be set by now, because
        // getApplicationContext is called on it without a null check.
        Activity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        ImageLoader2 imageLoader = new ImageLoader2(applicationContext);
        FilterAdapter filterAdapter = new FilterAdapter(imageLoader, activity, arrayList);
        this.adapter = filterAdapter;
        filterAdapter.listener = new IndexedActionCallback(this, 8);
        // The selection is set before the adapter is attached, so the first layout pass already
        // shows the highlight.
        filterAdapter.selectedFilterName = EditorDefaults.stickerBlendFilter;
        filterAdapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = this.recyclerView;
        // If the RecyclerView lookup failed, the list and adapter are built but never displayed.
        if (recyclerView != null && this.adapter != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
            // Scrolling must follow setAdapter, or the target position does not exist yet.
            scrollToSelectedFilter();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the view exists or after it is destroyed; the adapter null check in
        // refreshFilterList makes those calls no-ops.
        refreshFilterList();
    }
}
