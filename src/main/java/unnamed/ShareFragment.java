package unnamed;

import com.core.database.providers.BusinessCardContentProvider;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The saved designs list with its options sheet (open, share, print, preview, duplicate, delete,
 * resize). It holds the design the sheet works on and does the sheet's actions on the designs
 * store.
 */
public class ShareFragment extends ProgressFragment2 {
    public Context context;
    public Context hostContext;
    public Activity baseActivity;

    // The saved designs shown, and the list's adapter.
    public final ArrayList designList = new ArrayList();
    public RecyclerView.Adapter designAdapter;
    public RecyclerView listDesigns;

    // The design whose options are open.
    public MyDesign selectedDesign;
    public final ArrayList<JsonListObj> jsonItems = new ArrayList<>();
    // Sample images of the selected design's pages, for preview and share.
    public final ArrayList pageList = new ArrayList();
    public final ArrayList previewPathList = new ArrayList();

    public CanvasHelper databaseHelper;
    public CanvasHelper designDao;
    public ContentHelper databaseUtils;
    public ImageLoader2 imageLoader;

    // Tap debounce: isBusy is cleared by resetTask 500 ms after an accepted tap.
    public boolean isBusy;
    public boolean clickLocked;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ClickResetTask resetTask = new ClickResetTask(this, 0);
    // How the editor opens the chosen design (1: from My Designs).
    public int openMode;
    // Canvas size worked out for a page saved without one.
    public float canvasWidth;
    public float canvasHeight;

    private Gson gson;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.hostContext = context;
        this.baseActivity = activity;
        this.databaseHelper = new CanvasHelper(context);
        this.designDao = databaseHelper;
        this.databaseUtils = new ContentHelper(context);
    }

    /**
     * The My Designs tab: each saved design as its picture card (DesignItemAdapter mode 2), whose
     * taps go to the item listener kept in the adapter's recyclerView field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listDesigns = new RecyclerView(inflater.getContext());
        listDesigns.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        imageLoader = new ImageLoader2(activity);
        DesignItemAdapter adapter = new DesignItemAdapter(imageLoader, activity, designList);
        adapter.recyclerView = new ItemEventAdapter(this, 5);
        designAdapter = adapter;
        listDesigns.setAdapter(adapter);
        return listDesigns;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Designs saved in the editor meanwhile show up when the tab comes back.
        designList.clear();
        designList.addAll(new DesignRepository(activity).getAll());
        designAdapter.notifyDataSetChanged();
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Sets canvasWidth/canvasHeight to the page size fitted inside the screen, keeping its ratio.
     */
    public static void calculateCanvasSize(ShareFragment fragment, Activity activity, float height, float width) {
        if (activity == null || height <= 0 || width <= 0) {
            fragment.canvasWidth = width;
            fragment.canvasHeight = height;
            return;
        }
        float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        float screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        float scale = Math.min(screenWidth / width, screenHeight / height);
        fragment.canvasWidth = width * scale;
        fragment.canvasHeight = height * scale;
    }

    public static void showMessage(ShareFragment fragment, String message) {
        if (AppUtils.isContextValid(fragment.activity) && fragment.getView() != null) {
            Snackbar.make(fragment.getView(), message, Snackbar.LENGTH_SHORT).show();
        }
    }

    public final void showMessage(String title, String message) {
        showMessageDialog(title, message);
    }

    public final void showAlertDialog(String title, String message) {
        showMessageDialog(title, message);
    }

    public final void showMessageDialog(String title, String message) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Stores a copy of the selected design as a new saved design, shown first as the newest. The
     * stored copy names its own row, as the editor's saves do (the resize screens read it).
     */
    public final void duplicateDesign() {
        if (selectedDesign == null || databaseHelper == null) {
            return;
        }
        MyDesign copy = selectedDesign.clone();
        int id = Integer.parseInt(databaseHelper.insertDesign(getGson().toJson(copy)));
        if (id > 0) {
            copy.setReEdit_Id(id);
            databaseHelper.updateDesign(id, getGson().toJson(copy));
            designList.add(0, copy);
            if (designAdapter != null) {
                designAdapter.notifyDataSetChanged();
            }
        } else {
            showMessage(this, "Failed to duplicate design");
        }
    }

    /**
     * Asks before deleting the selected design from the store and the list.
     */
    public final void showDeleteDesignDialog() {
        if (!AppUtils.isContextValid(activity) || selectedDesign == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Delete !!")
                .setMessage("Are you sure you want to delete this design?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    deleteSelectedDesign();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public final void deleteSelectedDesign() {
        Integer id = selectedDesign.getReEdit_Id();
        if (id != null && id != -1 && activity != null) {
            activity.getContentResolver().delete(BusinessCardContentProvider.DESIGN_CONTENT_URI, "id =?", new String[]{String.valueOf(id)});
        }
        for (int i = 0; i < designList.size(); i++) {
            Object item = designList.get(i);
            if (item instanceof MultiPageJsonList && id != null && id.equals(((MultiPageJsonList) item).getReEdit_Id())) {
                designList.remove(i);
                if (designAdapter != null) {
                    designAdapter.notifyItemRemoved(i);
                }
                break;
            }
        }
        selectedDesign = null;
    }

    /**
     * Opens the canvas resize screen for the selected design.
     */
    public final void openCanvasResize() {
        if (selectedDesign == null || selectedDesign.getReEdit_Id() == null || !AppUtils.isContextUsable(activity)) {
            return;
        }
        android.content.Intent intent = new android.content.Intent(activity, com.ui.activity.EditActivity.class);
        intent.putExtra("re_edit_id", selectedDesign.getReEdit_Id().intValue());
        intent.putExtra("is_come_from_my_design", true);
        intent.putExtra("is_come_from_my_design_canvas_resize", true);
        startActivity(intent);
    }
}
