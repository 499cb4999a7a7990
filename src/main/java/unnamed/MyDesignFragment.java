/*
 * Keeps designs, the list the adapter draws from, in step with the repository: onViewCreated
 * creates the repository and every onResume reloads all saved designs into that list. A row tap
 * calls openDesign, which hands the design and its re-edit id to the editor in a bundle. A long
 * press calls showOptions, which records the design in designJson and multiPageJsonList and shows
 * a bottom sheet whose buttons are handled by listener objects given this fragment. startAutoPost
 * reads multiPageJsonList and autoPostType, so a design must have been chosen through the sheet
 * before it runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "My Design" tab of the home screen: lists the designs saved in the business card provider. A tap
 * reopens a design in the editor; a long press opens a sheet to delete it, auto-post it or open
 * its resized pages.
 */
public class MyDesignFragment extends ProgressFragment2 {
    /**
     * Set in onAttach; startAutoPost builds its intent with it.
     */
    public Context context;
    /**
     * Handler() with no looper binds to the thread that creates the fragment; onDestroy empties
     * its queue.
     */
    public final Handler handler = new Handler();
    // Lets the sheet's actions run again once the current one has had time to start.
    public final Runnable autoPostRunnable = () -> isPosting = false;
    public boolean isPosting = false;
    /**
     * Sent to the auto-post screen as auto_post_type; starts at 0.
     */
    public int autoPostType = 0;

    /**
     * Both helpers are created in onViewCreated from the host activity, so they are null until
     * then; onResume checks repository for that reason.
     */
    public ContentHelper databaseUtils;
    public DesignRepository repository;
    /**
     * The adapter reads this same final instance, so reloadDesigns refills it in place instead of
     * replacing it.
     */
    public final ArrayList<MultiPageJsonList> designs = new ArrayList<>();
    // The design whose sheet is open.
    public MultiPageJsonList designJson;
    /**
     * Holds the same design as designJson; startAutoPost reads this one.
     */
    public MultiPageJsonList multiPageJsonList;

    public RecyclerView designList;
    public TextView emptyView;
    public DesignAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context viewContext = inflater.getContext();
        LinearLayout root = new LinearLayout(viewContext);
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(viewContext);
        emptyView.setText("No designs yet");
        emptyView.setPadding(32, 32, 32, 32);
        root.addView(emptyView);
        designList = new RecyclerView(viewContext);
        designList.setLayoutManager(new LinearLayoutManager(viewContext));
        // The adapter is attached before anything loads, so it shows zero rows until the first
        // onResume reload.
        adapter = new DesignAdapter(this);
        designList.setAdapter(adapter);
        root.addView(designList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        databaseUtils = new ContentHelper(activity);
        repository = new DesignRepository(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Designs saved in the editor meanwhile show up when the tab comes back.
        if (repository != null) {
            // Reloading here rather than once in onViewCreated means each return to the tab
            // queries the repository again.
            reloadDesigns(repository.getAll());
        }
    }

    /**
     * Shows the given saved designs in place of the current list.
     */
    public final void reloadDesigns(List<MultiPageJsonList> list) {
        designs.clear();
        // A null list is treated as empty, which leaves designs empty and shows the empty view.
        if (list != null) {
            designs.addAll(list);
        }
        // The adapter and empty view are null until onCreateView runs, hence the checks.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (emptyView != null) {
            emptyView.setVisibility(designs.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public static void showError(MyDesignFragment fragment, String message) {
        // isAdded keeps a toast from showing after the fragment is detached while its activity
        // still lives.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reopens a saved design in the editor by its re-edit id.
     */
    public final void openDesign(MultiPageJsonList design) {
        // A design with no stored row id cannot be reopened, so the tap does nothing.
        if (!AppUtils.isContextValid(activity) || design.getReEdit_Id() == null) {
            return;
        }
        Intent intent = new Intent(activity, EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", 1);
        // The boxed id was checked for null above, so unboxing it here cannot throw.
        bundle.putInt("re_edit_id", design.getReEdit_Id());
        bundle.putBoolean("is_fresh_card", false);
        // The whole design travels serialized next to its id, with the flags marking a reopened
        // design from My Design rather than a fresh card.
        bundle.putSerializable("multiple_page_json_obj", design);
        bundle.putBoolean("is_come_from_my_design", true);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * Sheet with the actions for one design; each button dismisses it.
     */
    public final void showOptions(MultiPageJsonList design) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        // Both fields are set before the sheet shows, so its button listeners and startAutoPost
        // see the chosen design.
        designJson = design;
        multiPageJsonList = design;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        Button autoPost = new Button(activity);
        autoPost.setText("Auto post");
        // The auto post and resize buttons share one listener class and differ only by the
        // trailing 0 or 1.
        autoPost.setOnClickListener(new ResizeDialogClickListener(this, dialog, 0));
        sheet.addView(autoPost);
        Button resize = new Button(activity);
        resize.setText(R.string.resize);
        resize.setOnClickListener(new ResizeDialogClickListener(this, dialog, 1));
        sheet.addView(resize);
        Button delete = new Button(activity);
        delete.setText(R.string.delete);
        delete.setOnClickListener(new CardDeleteClickListener(this, dialog));
        sheet.addView(delete);
        dialog.setContentView(sheet);
        dialog.show();
    }

    /**
     * Opens the auto-post screen for the selected design with the chosen post type.
     */
    public final void startAutoPost() {
        // Returns silently when no sheet has chosen a design yet or the chosen design has no row
        // id.
        if (multiPageJsonList == null || multiPageJsonList.getReEdit_Id() == null) {
            return;
        }
        Intent intent = new Intent(context, CanvasAutoPostActivity.class);
        // intValue cannot throw here because the null check above passed.
        intent.putExtra("re_edit_id", multiPageJsonList.getReEdit_Id().intValue());
        intent.putExtra("auto_post_type", autoPostType);
        intent.putExtra("is_come_from_my_design_click", true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on handler, so nothing posted to it runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * One row per design: its name or id and page count.
     */
    public static final class DesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final MyDesignFragment fragment;

        public DesignAdapter(MyDesignFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setPadding(32, 32, 32, 32);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MultiPageJsonList design = fragment.designs.get(position);
            // A null page list counts as 0 pages, e.g. id 7 with three pages shows "#7 (3)", and a
            // null id shows "#null (3)".
            int pages = design.getJsonListObjArrayList() == null ? 0 : design.getJsonListObjArrayList().size();
            ((TextView) holder.itemView).setText("#" + design.getReEdit_Id() + " (" + pages + ")");
            // Listeners are set again on every bind, so a recycled row always acts on the design
            // it now shows.
            holder.itemView.setOnClickListener(v -> fragment.openDesign(design));
            holder.itemView.setOnLongClickListener(v -> {
                fragment.showOptions(design);
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return fragment.designs.size();
        }
    }
}
