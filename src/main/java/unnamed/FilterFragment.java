/*
 * Shows a horizontal, checkable list of image filters and keeps it in step with a selected filter
 * name held in the static EditorDefaults.pickedFilterName. onCreate may overwrite that name from
 * the arguments, and onViewCreated builds the items and adapter, then scrolls to the match.
 * setUserVisibleHint later re-syncs through refreshFilters. The fragment and its adapter share one
 * ArrayList, which the destroy and detach callbacks empty. Releasing the seek bar in landscape
 * reports its progress and selectedFilterName to selectionListener.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class FilterFragment extends BaseFragment2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_INDEX = 0;
    public String[] filterNames, filterNamesNew;
    public int[] filterIconIds;
    public CheckableAdapter filterAdapter;
    public RecyclerView recyclerView;
    /**
     * Starts empty; it is the name passed to selectionListener when the seek bar is released.
     */
    public String selectedFilterName = "";
    public PlayerListener selectionListener;
    /**
     * Holds a null placeholder at position 0, followed by one FilterItem per filter name.
     */
    public final ArrayList<FilterItem> filterItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // Bundle.getString returns null when the key is absent, so arguments without a filter
        // entry set the shared name to null.
        if (bundle != null) {
            // The selected filter name is kept in shared static state, so every reader of
            // EditorDefaults.pickedFilterName sees the last value passed in.
            EditorDefaults.pickedFilterName = bundle.getString("filter");
        }

    }

    /**
     * Scrolls to the first item whose name equals EditorDefaults.pickedFilterName; does nothing with no view,
     * no items, or an empty or null name.
     */
    public final void scrollToSelectedFilter() {
        if (recyclerView == null || filterItems.size() <= 0) {
            return;
        }

        // Position 0 is the null placeholder, so filterNames[k] sits at position k+1. For example,
        // a match on filterNames[2] scrolls to position 3. Only the first equal name is used.
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i) == null ) {
                continue;
            }
            if (EditorDefaults.pickedFilterName == null || EditorDefaults.pickedFilterName.isEmpty()) {
                continue;
            }
            if (EditorDefaults.pickedFilterName.equals(filterItems.get(i).getFilterName())) {
                recyclerView.scrollToPosition(i);
                break;
            }

        }

    }

    @Override
    public final void onDestroy() {
        // Clearing the shared list also empties the adapter's data, since adapter.items is this
        // same list.
        super.onDestroy();
        if (filterItems != null) {
            filterItems.clear();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_filter_fragment, container, false);
        // findViewById returns null if the layout lacks listAllBg, and the later steps check for
        // that.
        recyclerView = rootView.findViewById(R.id.listAllBg);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init arrays
        filterNames = getResources().getStringArray(R.array.FilterName);
        filterNamesNew = getResources().getStringArray(R.array.FilterNameNEW);

        // Icons are paired with filterNames by index, so R.array.FilterName must have at most
        // these 28 entries, in the same order, or the loop below throws
        // ArrayIndexOutOfBoundsException.
        filterIconIds = new int[]
                {
                        R.drawable.filter_boxblur_new,
                        R.drawable.filter_crosshatch_new,
                        R.drawable.filter_dilation_new,
                        R.drawable.filter_dissolveblend_new,
                        R.drawable.filter_emboss_new,
                        R.drawable.filter_exposure_new,
                        R.drawable.filter_falsecolor_new,
                        R.drawable.filter_gamma_new,
                        R.drawable.filter_gaussianblur_new,
                        R.drawable.filter_haze_new,
                        R.drawable.filter_hue_new,
                        R.drawable.filter_kuwahara_new,
                        R.drawable.filter_lookup_new,
                        R.drawable.filter_luminance_new,
                        R.drawable.filter_posterise_new,
                        R.drawable.filter_rgbdilation_new,
                        R.drawable.filter_rgb_new,
                        R.drawable.filter_sepiatone_new,
                        R.drawable.filter_sobeledge_new,
                        R.drawable.filter_sobelthreshold_new,
                        R.drawable.filter_solarize_new,
                        R.drawable.filter_swiri_new,
                        R.drawable.filter_thresholdedge_new,
                        R.drawable.filter_toon_new,
                        R.drawable.filter_vibrance_new,
                        R.drawable.filter_vignette_new,
                        R.drawable.filter_whitebalance_new,
                        R.drawable.filter_zoomblur_new
                };

        // add items to filterItems
        filterItems.clear();
        // The leading null keeps list positions one ahead of the name arrays;
        // scrollToSelectedFilter skips it.
        filterItems.add(null);
        for (int i = 0; i < filterNames.length; i++) {
            FilterItem filterItem = new FilterItem();
            filterItem.setFilterName(filterNames[i]);
            filterItem.setImgId(filterIconIds[i]);
            filterItems.add(filterItem);
        }

        // init filter adapter
        ImageLoader2 imageLoader = new ImageLoader2(this.activity.getApplicationContext());
        CheckableAdapter adapter = new CheckableAdapter(1);
        adapter.selectedPosition = -1;
        adapter.selectedName = "";
        adapter.items = new ArrayList<>();
        adapter.context = this.activity;
        adapter.imageLoader = imageLoader;
        adapter.items.clear();
        // The adapter keeps the fragment's own list, not a copy, so later clear calls reach it
        // too.
        adapter.items = filterItems;
        // The adapter gets the FilterNameNEW strings separately. The items themselves carry
        // FilterName strings, and scrollToSelectedFilter compares against those.
        adapter.filterNames = filterNamesNew;
        filterItems.size();
        int length = filterNamesNew.length;
        filterAdapter = adapter;

        // init filter adapter click listener
        adapter.clickListener = new ItemEventAdapter(this, 9);

        // init filter adapter touch listener
        adapter.itemCheckListener = new FilterTouchHandler(this);

        // set selected filter name
        adapter.selectedName = EditorDefaults.pickedFilterName;
        adapter.notifyDataSetChanged();

        // init recycler view layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // set recycler view init data
        if (recyclerView != null && filterAdapter != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(filterAdapter);
            scrollToSelectedFilter();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and dropping both references sends later refreshFilters and
        // scrollToSelectedFilter calls into their null checks once the view is gone.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (filterAdapter != null) {
            filterAdapter.clickListener = null;
            filterAdapter = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // A later onViewCreated rebuilds the list from the resource arrays.
        if (filterItems != null) {
            filterItems.clear();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can arrive before onViewCreated or after onDestroyView; refreshFilters tolerates
        // both through its null checks.
        refreshFilters();

    }

    /**
     * Re-reads EditorDefaults.pickedFilterName, redraws the list and scrolls to the match; any failure is
     * printed and not rethrown.
     */
    public final void refreshFilters() {
        // If the adapter update throws, the visibility step below is skipped as well.
        try {
            if (filterAdapter != null) {
                filterAdapter.selectedName = EditorDefaults.pickedFilterName;
                filterAdapter.notifyDataSetChanged();
                scrollToSelectedFilter();
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }

    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Only the cancel button is handled; clicks from any other view return at once.
        if (id != R.id.btnCancel) {
            return;
        }
        try {
            FragmentManager fm = getFragmentManager();
            // Pops the parent manager's back stack when it has entries. Otherwise nothing is
            // popped and the fragment stays, since the child manager's count is only read.
            if (fm == null || fm.getBackStackEntryCount() <= 0) {
                getChildFragmentManager().getBackStackEntryCount();
            } else {
                fm.popBackStack();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Reports only in landscape; in portrait, releasing the seek bar does nothing here, as
        // with the other two seek bar callbacks.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            PlayerListener playerListener = selectionListener;
            if (playerListener != null) {
                playerListener.onFilterApplied(seekBar.getProgress(), selectedFilterName);
            }
        }
    }

}
