/*
 * Shows one catalog of canvas size ratios as a horizontal list and passes the user's pick on,
 * either to a parent CanvasAutoResizeSheet or to the CanvasResizeFragment found in the activity's
 * fragment manager. Fragment arguments supply the catalog id and an optional custom ratio.
 * onViewCreated parses a JSON asset into ratios, copies the matching catalog into items and binds
 * those items to an ImageContainer adapter. The static EditorDefaults.selectedRatioNo decides
 * which entry is highlighted and scrolled to. In catalog 0 a single custom entry may sit at index
 * 1 of items, and several selection methods either insert it there or remove it before forwarding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class CanvasResizeListFragment extends BaseFragment2 implements ItemClickListener {

    /**
     * Built lazily by getGson and null until then, so code should call getGson rather than read
     * this field.
     */
    public Gson gson;

    /**
     * Optional entry taken from the "custom_ratio" argument; onViewCreated shows it only in
     * catalog 0.
     */
    public CanvasRatio customRatio;
    /**
     * Catalog to show, taken from the "cr_catalog_id" argument; it stays 0 when no arguments were
     * passed.
     */
    public int catalogId;
    /**
     * Host reference set in onAttach and cleared in onDetach and onDestroy, so it is null outside
     * that window.
     */
    public Activity activity;
    /**
     * Created in onViewCreated and dropped in onDestroyView; methods that can run outside the
     * view's life check it for null.
     */
    public ImageContainer adapter;
    /**
     * Entries shown in the list, possibly with the custom entry at index 1; this list object
     * itself is passed to CanvasResizeFragment.selectRatio.
     */
    public final ArrayList<CanvasRatio> items = new ArrayList<>();
    /**
     * Every catalog parsed from the asset, refilled on each onViewCreated.
     */
    public final ArrayList<CanvasResizeRatio> ratios = new ArrayList<>();
    public RecyclerView recyclerView;

    /*************************************************************************************
     * Life cycle callback
     *************************************************************************************/

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's activity reference into the field that this class checks before
        // each UI step.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the Gson instance early so that onViewCreated can parse the asset.
        getGson();
        Bundle bundle = getArguments();
        if (bundle != null) {
            catalogId = bundle.getInt("cr_catalog_id");
            customRatio = (CanvasRatio) bundle.getSerializable("custom_ratio");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_canvas_resize_list, container, false);
        recyclerView = rootView.findViewById(R.id.listAllCanvasResize);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaches the adapter so the RecyclerView drops its reference before both fields are
            // cleared; the next onViewCreated makes a new adapter.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds every row only when the ad-free purchase is recorded; otherwise the list is left
        // as drawn.
        if (SessionManager.getSharedInstance().isPurchasedAdFree()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a live host, or while the fragment is not added, nothing is parsed or bound and
        // the list stays empty.
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        CanvasResizeRatioResponse canvasResizeRatioResponse = null;
        // O_MR1 is API 27, so API 28 and above read canvas_resize_ratio.json and older releases
        // read the lower_os variant.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            canvasResizeRatioResponse = getGson().fromJson(AssetUtils.readAssetFile(activity, "canvas_resize_ratio.json"), CanvasResizeRatioResponse.class);
        } else {
            canvasResizeRatioResponse = getGson().fromJson(AssetUtils.readAssetFile(activity, "canvas_resize_ratio_lower_os.json"), CanvasResizeRatioResponse.class);
        }
        if (ratios != null) {
            // Cleared first so that a recreated view does not append a second copy of the
            // catalogs.
            ratios.clear();
            ratios.addAll(canvasResizeRatioResponse.getCanvasResizeRatio());

            if (ratios.size() > 0) {
                for (int i = 0; i < ratios.size(); i++) {
                    // Stops at the first catalog whose custom id equals catalogId, then copies the
                    // items of ratios at index catalogId. The id match decides whether a copy
                    // happens, and the index decides which catalog is copied.
                    if (ratios.get(i) != null && ratios.get(i).getCustomRatioItemId() != null && (ratios.get(i).getCustomRatioItemId() == catalogId)) {
                        items.clear();
                        items.addAll(ratios.get(catalogId).getItems());

                        if (customRatio != null && customRatio.getNo() != null) {
                            // The custom ratio is shown only in catalog 0 and only when its no
                            // equals COLOR_DEFAULT. It goes to index 1, right after the first
                            // entry, which is where the other methods look for it.
                            if (catalogId == 0 && customRatio.getNo().equals(EditorDefaults.COLOR_DEFAULT)) {
                                items.add(1, customRatio);
                            }
                        }

                        break;
                    }
                }
            }
        }

        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (null != recyclerView && items != null) {
                // use a linear layout manager
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                ImageLoader2 imageLoader = new ImageLoader2(activity);
                adapter = new ImageContainer(activity, imageLoader, recyclerView);
                adapter.updateListItems(items);
                adapter.setItemClickListener(this);
                // Carries the editor's current pick into the new adapter so the highlight survives
                // view recreation.
                if (EditorDefaults.selectedRatioNo != null) {
                    adapter.selectedNo = EditorDefaults.selectedRatioNo;
                }
                recyclerView.setAdapter(adapter);
                if (items.size() > 0) {
                    // The loop does not break, so when several entries share the selected no the
                    // list ends scrolled to the last one; matches at 2 and 5, for example, end at
                    // 5.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) != null) {
                            CanvasRatio canvasRatio = items.get(i);
                            if (canvasRatio != null) {
                                if (canvasRatio.getNo() != null) {
                                    if (EditorDefaults.selectedRatioNo != null && EditorDefaults.selectedRatioNo.equals(canvasRatio.getNo())) {
                                        if (null != recyclerView) {
                                            recyclerView.scrollToPosition(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {

            // Runs on every visibility change, even before a view exists; the null checks in
            // selectRatio and below cover that case.
            if (EditorDefaults.selectedRatioNo == null) {
                return;
            }
            selectRatio(EditorDefaults.selectedRatioNo);
            // A custom pick resets the adapter's highlight to -1 instead of marking an entry,
            // after selectRatio has already scrolled the list.
            if (EditorDefaults.selectedRatioNo.equals(EditorDefaults.COLOR_DEFAULT)) {
                if (adapter != null) {
                    adapter.selectedNo = -1;
                    adapter.notifyDataSetChanged();
                }
                return;
            } else if (items == null) {
                return;
            }

            // For any other pick, a leftover custom entry at index 1 is dropped. With a single
            // entry, get(1) throws, the catch below logs it, and items is left unchanged.
            if (items.size() > 0) {
                if (items.get(1) != null && items.get(1).getNo() != null && items.get(1).getNo().equals(EditorDefaults.COLOR_DEFAULT)) {
                    items.remove(1);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /*************************************************************************************
     * All methods
     *************************************************************************************/

    public final Gson getGson() {
        // serializeSpecialFloatingPointValues lets NaN and Infinity be written instead of
        // throwing; the instance is created once and reused.
        if (gson == null) {
            gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    @Override
    public final void onItemClick(View parent, int position) {
        // In the auto-resize sheet a tap checks the size for the sheet, or unchecks a checked one.
        if (getParentFragment() instanceof CanvasAutoResizeSheet) {
            CanvasAutoResizeSheet sheet = (CanvasAutoResizeSheet) getParentFragment();
            sheet.onItemChecked(position, !sheet.selectedItems.contains(items.get(position)), items.get(position));
            return;
        }
        updateSelectedFragment(position);
    }


    /**
     * Forwards a tapped position to the CanvasResizeFragment that is registered under its class
     * name as the tag. Returns quietly when the host, that fragment or the item is missing, and
     * only logs any throwable.
     */
    public final void updateSelectedFragment(int position) {
        try {
            if (!AppUtils.isContextValid(getActivity()) || !isAdded()) {
                return;
            }

            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
            if (fragment == null) {
                return;
            }

            if (!(fragment instanceof CanvasResizeFragment)) {
                return;
            }

            if (items == null) {
                return;
            }

            if (items.get(position) != null && items.get(position).getNo() != null) {
                // Picking an entry whose no is not 0 drops the custom entry at index 1 and shifts
                // position so it still points at the same entry. Tapping 3 while the custom entry
                // is present removes index 1 and forwards 2.
                if (items.get(position).getNo() != 0 && items.get(1) != null && items.get(1).getNo() != null) {
                    if (items.get(1).getNo().equals(EditorDefaults.COLOR_DEFAULT)) {
                        items.remove(1);
                        position--;
                    }
                }
                ((CanvasResizeFragment) fragment).selectRatio(position, items);
                ((CanvasResizeFragment) fragment).updateAdjacentPagesFit(position);
            }

        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(int position, String feature) {

    }

    @Override
    public final void onItemClick(int position, Bundle feature) {

    }

    @Override
    public final void onItemClick(int position, Object feature) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked, Object feature) {

    }

    /**
     * Highlights no in the adapter and scrolls to each entry with that no; while the editor's pick
     * is COLOR_DEFAULT, each non-matching entry scrolls to 0 instead, and the last call wins. With
     * four entries and a match only at index 1, the calls go 0, 1, 0, 0, and the list ends at 0.
     */
    public final void selectRatio(Integer no) {

        if (adapter != null) {
            adapter.selectedNo = no;
            adapter.notifyDataSetChanged();
        }

        // With nothing to scroll to, the method returns here, but the highlight above has already
        // been set.
        if (items == null || items.size() <= 0) {
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null) {
                CanvasRatio canvasRatio = items.get(i);
                if (canvasRatio != null) {
                    if (no.equals(canvasRatio.getNo())) {
                        if (null != recyclerView) {
                            recyclerView.scrollToPosition(i);
                        }
                    } else if (EditorDefaults.selectedRatioNo != null && EditorDefaults.selectedRatioNo.equals(EditorDefaults.COLOR_DEFAULT)) {
                        if (null != recyclerView) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a size the user chose. In catalog 0, when the editor's ratio and tab both equal
     * COLOR_DEFAULT, the size becomes a custom entry at index 1 and is selected. Otherwise any
     * custom entry is dropped, and no is sent to CanvasResizeFragment together with ratioList.
     */
    public final void applyCustomRatio(Integer no, float width, float height, ArrayList<CanvasRatio> ratioList) {
        try {
            selectRatio(no);
            if (catalogId == 0 && EditorDefaults.selectedRatioNo != null && EditorDefaults.selectedTabIndex != null) {
                if (EditorDefaults.selectedRatioNo.equals(EditorDefaults.COLOR_DEFAULT) && EditorDefaults.selectedTabIndex.equals(EditorDefaults.COLOR_DEFAULT)) {
                    if (items == null) {
                        return;
                    } else if (items.get(1) == null) {
                        return;
                    } else if (items.get(1).getNo() == null) {
                        return;
                    }

                    // Replaces instead of stacking: any existing custom entry is removed before
                    // the new one is inserted at the same index.
                    if (items.get(1).getNo().equals(EditorDefaults.COLOR_DEFAULT)) {
                        items.remove(1);
                    }

                    CanvasRatio canvasRatio = new CanvasRatio();
                    canvasRatio.setNo(EditorDefaults.COLOR_DEFAULT);
                    canvasRatio.setWidth((int) width);
                    canvasRatio.setHeight((int) height);
                    // Dimensions are truncated, not rounded, so 1080.9 by 1920.2 gives the label
                    // "1080 x 1920" under the current string.
                    canvasRatio.setName(getString(R.string.current) + "\n" + ((int) width) + " x " + ((int) height));
                    canvasRatio.setImage("");


                    items.add(1, canvasRatio);
                    // Posting with zero delay runs the selection on a later pass of the current
                    // thread's looper, after this method and the resize fragment's selectRatio
                    // call have finished.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                selectRatio(EditorDefaults.COLOR_DEFAULT);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }, 0);

                    if (!AppUtils.isContextValid(getActivity()) || !isAdded()) {
                        return;
                    }

                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
                    if (fragment == null) {
                        return;
                    }

                    if (!(fragment instanceof CanvasResizeFragment)) {
                        return;
                    }
                    ((CanvasResizeFragment) fragment).selectRatio(1, items);
                    return;
                }
            }

            // Outside the custom case, a stale custom entry is removed before ratioList is
            // forwarded.
            if (items != null && items.get(1) != null && items.get(1).getNo() != null
                    && items.get(1).getNo().equals(EditorDefaults.COLOR_DEFAULT)) {
                items.remove(1);
            }

            if (!AppUtils.isContextValid(getActivity()) || !isAdded()) {
                return;
            }

            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
            if (fragment == null) {
                return;
            }

            if (!(fragment instanceof CanvasResizeFragment)) {
                return;
            }
            ((CanvasResizeFragment) fragment).selectRatio(no, ratioList);

        } catch (final Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
