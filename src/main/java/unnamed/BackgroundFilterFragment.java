/*
 * Shows a horizontal list of background filter items and keeps its highlighted entry in step with
 * the shared EditorDefaults.defaultColorInt value. onCreateView finds the RecyclerView,
 * onViewCreated builds and wires the adapter over the items list and scrolls to the current
 * default, and each visibility change re-applies the selection through refreshSelection.
 * onDestroyView drops the adapter and view references, so refreshSelection and scrollToSelected do
 * nothing until a new view is created.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFilterFragment extends ProgressFragment2 implements View.OnClickListener {
    public static final int INITIAL_INDEX = 0;
    public BackgroundFilterAdapter adapter;
    /**
     * Handed to the adapter by reference in onViewCreated, so entries added here later appear
     * after a notifyDataSetChanged call.
     */
    public List<FilterResponse.FilterItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public PlayerListener controller;
    public FilterResponse.FilterItem selectedItem = null;

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // getResources and getParentFragment are only used while attached; in portrait the parent
        // host is told its child is visible.
        if (isAdded()) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                FilterHost parent = (FilterHost) getParentFragment();
                if (parent instanceof FilterHost) {
                    try {
                        parent.isChildVisible = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs even when not added; refreshSelection checks adapter and recyclerView, which are
        // null before the view exists and after it is destroyed.
        refreshSelection();
    }

    /**
     * Scrolls the list to the item whose id matches the current default selection.
     */
    public final void scrollToSelected() {
        if (recyclerView != null) {
            // Example: with a default of 7 and item ids 3, 7, 9, the loop stops at index 1 and
            // scrolls there. A null item or null default scrolls to the first position instead and
            // the loop keeps going; if nothing matches and nothing is null, the scroll position is
            // left unchanged.
            for (int i = 0; i < items.size(); ++i) {
                if (items.get(i) != null && EditorDefaults.defaultColorInt != null) {
                    if (EditorDefaults.defaultColorInt == items.get(i).getId()) {
                        recyclerView.scrollToPosition(i);
                        break;
                    }
                } else {
                    recyclerView.scrollToPosition(INITIAL_INDEX);
                }
            }
        }
    }

    /**
     * Updates the adapter's selected id from the current default selection (-1 means none).
     */
    public final void refreshSelection() {
        // Any Throwable from the adapter or list calls is printed rather than thrown, so a
        // visibility change cannot fail here.
        try {
            if (adapter != null && recyclerView != null) {
                // -1 is treated as no selection, the same value onViewCreated gives the adapter's
                // indices before a default is applied.
                if (EditorDefaults.defaultColorInt != null && EditorDefaults.defaultColorInt != -1) {
                    adapter.setSelectedId(EditorDefaults.defaultColorInt);
                    adapter.notifyDataSetChanged();
                    scrollToSelected();
                } else {
                    adapter.setSelectedId(-1);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(INITIAL_INDEX);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.background_filter_fragment, container, false);

        recyclerView = view.findViewById(R.id.listAllBg);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter and nulling both references lets the old view hierarchy be released
        // while the fragment instance may live on; later refreshSelection calls then do nothing.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.removeAllViews();
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.clickListener = null;
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity field comes from ProgressFragment2; the image loader is given the
        // application context rather than the activity.
        Context ctx = (Context) this.activity;
        ImageLoader imageLoader = new ImageLoader2(ctx.getApplicationContext());
        BackgroundFilterAdapter adapter = new BackgroundFilterAdapter();
        // Both indices start at -1, so no entry is highlighted unless setSelectedId runs below.
        adapter.selectedIndex = -1;
        adapter.previousIndex = -1;
        adapter.context = ctx;
        adapter.imageLoader = imageLoader;
        adapter.items = items;
        this.adapter = adapter;
        // Both listeners receive this fragment so item events can reach it; onDestroyView clears
        // clickListener again.
        adapter.clickListener = new BackgroundItemClickListener(this);
        adapter.itemListener = new BackgroundItemListener(this);
        LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager(RecyclerView.HORIZONTAL);

        // The selection is set before the adapter is attached, so the first bind already reflects
        // it.
        if (EditorDefaults.defaultColorInt != null) {
            adapter.setSelectedId(EditorDefaults.defaultColorInt);
        }
        // findViewById returns null when the layout has no listAllBg view, in which case nothing
        // is attached or scrolled.
        if (recyclerView != null && adapter != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            scrollToSelected();
        }
    }

}
