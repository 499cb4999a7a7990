/*
 * Shows a horizontal list of blend filters and keeps its highlighted and scrolled-to entry in step
 * with EditorState.textBlendFilter. onCreateView only finds the RecyclerView. onViewCreated builds
 * the FilterItem list, wraps it in a FilterAdapter and attaches it. refreshAdapter, called from
 * onViewCreated and setUserVisibleHint, copies the current selection into the adapter and scrolls
 * to it. Item events go to an ItemEventAdapter made with this fragment and code 11. onDestroyView
 * drops the view and adapter references, and onDestroy and onDetach empty the shared item list.
 */
package unnamed;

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

public class BackgroundFilterFragment3 extends ProgressFragment2 implements View.OnClickListener
{
    public RecyclerView recyclerView;

    public PlayerListener helper;
    /**
     * The adapter is handed this same list object, so clearing or refilling it changes what the
     * adapter shows. The field is final, so the list is only cleared and refilled, never replaced.
     */
    public final ArrayList<FilterItem> filterItems = new ArrayList<FilterItem>();
    public String[] filterNames, filterImages;
    public FilterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.background_filter_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.listAllBg);

        return rootView;

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (filterItems != null)
            filterItems.clear();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Detaching the adapter and nulling the view keeps the destroyed view hierarchy from being
        // held; refreshAdapter and scrollToSelectedFilter check these fields for null before using
        // them.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
            recyclerView = null;
        }

        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        if (filterItems != null)
            filterItems.clear();
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    /**
     * Does nothing while adapter is null, for example before onViewCreated builds it or after
     * onDestroyView clears it. Any Throwable is printed and swallowed, so a failed refresh never
     * reaches the caller.
     */
    public final void refreshAdapter()
    {
        try {
            if (adapter != null) {

                adapter.selectedFilterName = EditorState.textBlendFilter;
                adapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();

                scrollToSelectedFilter();
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search for the first item whose name equals the selection, which then scrolls there
     * and stops. If nothing matches, no scroll happens. A null or empty selection, or a null item,
     * scrolls to 0 on that pass. Example: on API 29+ with the selection "Overlay", the loop stops
     * at i = 3 and scrolls to position 3.
     */
    public final void scrollToSelectedFilter()
    {
        if (recyclerView != null && filterItems != null && filterItems.size() > 0) {
            for (int i = 0; i < filterItems.size(); i++) {
                if (filterItems.get(i) != null && EditorState.textBlendFilter != null && !EditorState.textBlendFilter.isEmpty()) {
                    if (EditorState.textBlendFilter.equals(filterItems.get(i).getFilterName())) {

                        recyclerView.scrollToPosition(i);
                        break;
                    }
                }
                else {
                    recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        refreshAdapter();
        // Clearing first means a recreated view rebuilds the list from scratch instead of
        // appending a second copy.
        filterItems.clear();
        // Android 10 (API 29) and later offer the extra blend modes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Names and images are parallel arrays read with the same index, so they must stay the
            // same length: 10 here and 5 in the older-API branch. The first five entries are
            // identical in both branches, so those filters keep the same positions on every API
            // level.
            filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
            filterImages = new String[]{
                    "sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp",
                    "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp", "sticker_blend/img_blend_soft_light.webp",
                    "sticker_blend/img_blend_color.webp", "sticker_blend/img_blend_difference.webp", "sticker_blend/img_blend_hard_light.webp",
                    "sticker_blend/img_blend_exclusion.webp"};

            for (int i = 0; i < filterNames.length; i++) {
                FilterItem filterItem = new FilterItem();
                filterItem.setFilterName(filterNames[i]);
                filterItem.setOriginalImg(filterImages[i]);
                filterItems.add(filterItem);
            }
        }
        else {
            filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken"};
            filterImages = new String[]{
                    "sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp",
                    "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp"};

            for (int i = 0; i < filterNames.length; i++) {
                FilterItem filterItem = new FilterItem();
                filterItem.setFilterName(filterNames[i]);
                filterItem.setOriginalImg(filterImages[i]);
                filterItems.add(filterItem);
            }
        }

        ImageLoader2 imageLoader = new ImageLoader2(activity.getApplicationContext());
        // The selection is set before the adapter is attached, so the first bind already
        // highlights the chosen filter.
        adapter = new FilterAdapter(imageLoader, activity, filterItems);
        adapter.listener = new ItemEventAdapter(this, 11);
        adapter.selectedFilterName = EditorState.textBlendFilter;
        adapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // adapter was just assigned above, so in practice this guards a RecyclerView that
        // onCreateView did not find.
        if (recyclerView != null && adapter != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);

            scrollToSelectedFilter();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Cancel pops the fragment back stack when it has entries; otherwise nothing is popped.
        // Exceptions from the fragment manager are printed and swallowed.
        if (view.getId() == R.id.btnCancel) {
            try {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0)
                    fm.popBackStackImmediate();
                else
                    getChildFragmentManager().getBackStackEntryCount();
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs refreshAdapter whether the fragment is becoming visible or hidden, so the highlighted
     * filter follows any change made to EditorState.textBlendFilter elsewhere.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        refreshAdapter();
    }
}
