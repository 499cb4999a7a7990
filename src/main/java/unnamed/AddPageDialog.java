/*
 * Shows the editor's pages as a two-column grid in a dialog where the user can add a blank page,
 * duplicate or delete the selected page, or reorder pages by dragging. onCreate loads the page
 * list, either from a stored design or from the arguments, and appends a placeholder item with
 * json id 1 at the end. Because of that placeholder, the number of real pages is pages.size() - 1
 * throughout. Tapping a page records selectedPosition and selectedPage and scrolls the editor's
 * pager to it; add, duplicate and delete then act on that position, and duplicate and delete also
 * insert or remove the matching preview in PageBitmapCache. The selection is mirrored into
 * ApiEndpoints fields, show() does nothing while the static dialogShown flag is set, and
 * pageListener must be assigned before onCreate or the dialog dismisses itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

public class AddPageDialog extends DialogFragment implements View.OnClickListener, ItemClickListener {
    /**
     * Static and set to null in onDestroy, so every instance of the dialog shares this tag.
     */
    public static String TAG = "E2";
    public ImageView closeButton, addProBadge, duplicateProBadge;
    public RecyclerView pagesRecycler;
    /**
     * Each item is a page, and the last item is the placeholder. Real pages therefore occupy
     * indices 0 to size - 2.
     */
    public final ArrayList<JsonListObj> pages = new ArrayList<>();
    public PageSizeAdapter pageAdapter;
    public LinearLayoutCompat addPageButton, deletePageButton, duplicatePageButton;
    public EditorListener2 pageListener;
    public CanvasHelper pageJsonStore;
    public int reEditId;
    public MultiPageJsonList pageJsonObj;
    public RelativeLayout mainPanel;
    /**
     * Index in pages of the page that add, duplicate and delete act on, where -1 means no
     * selection. Valid values run up to pages.size() - 2, because the last index holds the
     * placeholder.
     */
    public int selectedPosition = -1;
    public JsonListObj selectedPage = null;
    public AlertDialog deleteConfirmDialog = null;
    /**
     * Static, so it is shared by all instances. show() sets it; dismissSafely, and onCreate when
     * no listener is set, clear it.
     */
    public static boolean dialogShown;
    public FrameLayout bannerAdContainer;
    public boolean comeFromTextOnImageTool = false;
    public Handler handler;
    public ResetClickTask resetClickTask;
    /**
     * While this is true, taps on add and duplicate are ignored. The click handler sets it and
     * posts resetClickTask with a delay.
     */
    public boolean clickLocked;
    public boolean canvasResizeAvailable;
    public ImageView proButton;
    public PageItemTouchHelper itemTouchHelper;

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btnAddPage:
                Log.e(TAG, "onClick: btn add new page");

                if (!clickLocked) {
                    clickLocked = true;

                    if (handler != null && resetClickTask != null) {
                        handler.postDelayed(resetClickTask, 500);
                    }

                    if (pages != null) {
                        // Subtracting the placeholder gives the real page count. For example,
                        // three pages plus the placeholder give size 4 and validSize 3, and adding
                        // is allowed while validSize is below defaultItemLimit.
                        int validSize = pages.size() - 1;

                        if (validSize < ApiEndpoints.defaultItemLimit) {
                            addPage();
                        } else {
                            showErrorMessage(getString(R.string.max_add_page_error));
                        }
                    }
                }

                break;

            case R.id.btnClose:
                try {
                    // Closing clears the local list and resets the shared page indices, so the
                    // next opening starts from ApiEndpoints.noSelectionIndex = -1.
                    if (pages != null) {
                        pages.clear();
                    }
                    selectedPosition = -1;
                    selectedPage = null;
                    ApiEndpoints.noSelectionIndex = -1;
                    ApiEndpoints.invalidIndexCode = -2;

                    dismissSafely();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnDuplicatePage:
                Log.i(TAG, "onClick: btn DuplicatePage page");

                if (!clickLocked) {
                    clickLocked = true;

                    if (handler != null && resetClickTask != null) {
                        handler.postDelayed(resetClickTask, 550);
                    }

                    if (pages != null) {
                        int validSize = pages.size() - 1;

                        if (validSize < ApiEndpoints.defaultItemLimit) {
                            addDuplicatePage();
                        } else {
                            showErrorMessage(getString(R.string.max_duplicate_page_error));
                        }
                    }
                }
                break;

            case R.id.btnPageDelete:
                Log.e(TAG, "onClick: btn delete page");

                // Delete needs a selection. A size of 2 means one real page plus the placeholder,
                // so the last remaining page can't be removed.
                if (selectedPosition != -1) {
                    if (pages != null && pages.size() == 2) {
                        showErrorMessage(getString(R.string.all_page_delete_error));
                        return;
                    }

                    // The confirmation appears unless is_remove_page_dialog_show, read with a
                    // default of true, has been turned off. When it is off, the page is removed at
                    // once.
                    if (SessionManager.getInstance().preferences.getBoolean("is_remove_page_dialog_show", true)) {
                        // A second tap while the confirmation is open returns, so a second dialog
                        // is not stacked on top.
                        if (deleteConfirmDialog != null && deleteConfirmDialog.isShowing()) {
                            return;
                        }

                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View dialog = inflater.inflate(R.layout.confirm_page_delete_dialog, null);
                        TextView yesText = dialog.findViewById(R.id.txtViewRE_Yes);
                        TextView noText = dialog.findViewById(R.id.txtViewRE_No);
                        ImageView closeDialogButton = dialog.findViewById(R.id.btnCloseDialog);
                        CheckBox checkbox = dialog.findViewById(R.id.checkboxRE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);

                        builder.setView(dialog);
                        deleteConfirmDialog = builder.create();

                        if (deleteConfirmDialog != null && deleteConfirmDialog.getWindow() != null) {
                            deleteConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        if (deleteConfirmDialog != null) {
                            deleteConfirmDialog.setCanceledOnTouchOutside(false);
                        }

                        checkbox.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                // Only ticking the box writes anything:
                                // setRemoveImageDialogShow(false), then an apply on the shared
                                // editor. Unticking writes nothing, so the choice persists for
                                // later deletes.
                                if (checkbox.isChecked()) {
                                    SessionManager.getInstance().setRemoveImageDialogShow(false);
                                    SharedPreferences.Editor editor = SessionManager.getInstance().editor;
                                    editor.apply();
                                }
                            }
                        });

                        noText.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (deleteConfirmDialog != null) {
                                    deleteConfirmDialog.dismiss();
                                }
                            }
                        });

                        closeDialogButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (deleteConfirmDialog != null) {
                                    deleteConfirmDialog.dismiss();
                                }
                            }
                        });
                        yesText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The page is removed only after the dialog is dismissed, and only
                                // while the dialog reference is still set.
                                if (deleteConfirmDialog != null) {
                                    deleteConfirmDialog.dismiss();
                                    deleteCurrentPage();
                                }
                            }
                        });
                        deleteConfirmDialog.show();
                    } else {
                        deleteCurrentPage();
                    }
                }
                break;

            case R.id.btnPro:
                if (AppUtils.isContextValid(getActivity())) {
                    // Opens BaseFragmentActivity with come_from set to toolbar in the bundle and
                    // EXTRA_FRAGMENT_SIGNUP set to 3.
                    Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
                    StringUtils.putBundleExtra("come_from", "toolbar", intent, "bundle");
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intent);
                }
                break;
        }
    }

    public final void addPage() {
        // With no selection, the last real page, at pages.size() - 2, is chosen and also stored as
        // ApiEndpoints.noSelectionIndex. For size 4 that is index 2, and the new page then goes to
        // index 3, just before the placeholder.
        if (selectedPosition == -1 && pages != null && pages.size() > 0) {
            int validSize = pages.size() - 2;
            selectedPosition = validSize;
            ApiEndpoints.noSelectionIndex = validSize;

            if (selectedPosition < pages.size() - 1) {
                selectedPage = pages.get(selectedPosition);
            }
        }

        // The new page copies width, height and resize ratio from the selected page, and gets a
        // fixed background colour and empty element lists.
        if (selectedPosition >= 0 && selectedPage != null && pages != null && pages.size() > 0 && selectedPosition < pages.size() - 1 && pageAdapter != null) {
            JsonListObj addPage = new JsonListObj();
            addPage.setWidth(selectedPage.getWidth());
            addPage.setHeight(selectedPage.getHeight());

            addPage.setPreviewOriginall(false);
            addPage.setShowLastEditDialog(true);
            addPage.setIsOffline(1);
            addPage.setIsFree(1);
            BackgroundJson2 backgroundJson = new BackgroundJson2();
            backgroundJson.setBackgroundColor("#afa8b8");
            backgroundJson.setBackgroundFilterName("");
            backgroundJson.setBackgroundBlendName("");
            addPage.setBackgroundJson(backgroundJson);
            addPage.setFrameJson(new FrameJson());
            addPage.setTextJson(new ArrayList<>());
            addPage.setImageStickerJson(new ArrayList<>());
            addPage.setStickerJson(new ArrayList<>());
            addPage.setSvgStickerJson(new ArrayList<>());
            addPage.setPictogramStickerJson(new ArrayList<>());
            addPage.setResizeRatioItem(selectedPage.getResizeRatioItem());

            // Nothing is inserted while the grid is laying out or scrolling, since notifying the
            // adapter during a layout pass makes RecyclerView throw. In that case the tap has no
            // effect.
            if (pagesRecycler != null && !pagesRecycler.isComputingLayout() && pagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                pages.add(selectedPosition + 1, addPage);
                pageAdapter.notifyItemInserted(selectedPosition + 1);
                // The follow-up task is posted to this thread's looper, so it runs after the
                // current click handling returns. Its last argument is 0 here and 1 for
                // duplicates.
                new Handler().post(new ItemInsertTask(this, addPage, 0));
            }
        }
    }

    private void addDuplicatePage() {
        Log.e(TAG, "addDuplicatePage: list size: " + pages.size());
        JsonListObj dupPage = new JsonListObj();

        if (selectedPosition >= 0 && selectedPage != null && pages != null && pages.size() > 0 && selectedPosition < pages.size() - 1 && pageAdapter != null) {
            if (pagesRecycler != null && !pagesRecycler.isComputingLayout() && pagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                try {
                    // The whole duplicate runs inside the try, so an exception from clone or from
                    // the bitmap copy is caught below and the page is not added.
                    dupPage = selectedPage.clone();

                    int position = selectedPosition;
                    int nextPosition = position + 1;
                    ArrayList<Bitmap> bitmaps = PageBitmapCache.instance.bitmaps;

                    // the cached page previews are kept in the same order as the pages
                    if (bitmaps != null && bitmaps.size() > 0 && position < bitmaps.size()) {
                        Bitmap bitmap = bitmaps.get(position);

                        if (bitmap != null) {
                            // The copy keeps the source's config and mutability, so the duplicate
                            // gets its own bitmap. A null preview still gets a null slot at
                            // nextPosition, which keeps later entries at the same index as their
                            // pages.
                            Bitmap dupBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());

                            if (dupBitmap != null) {
                                bitmaps.add(nextPosition, dupBitmap);
                            }
                        } else {
                            bitmaps.add(nextPosition, null);
                        }
                    }

                    // The duplicate is placed directly after its source page.
                    pages.add(selectedPosition + 1, dupPage);
                    pageAdapter.notifyItemInserted(selectedPosition + 1);
                    new Handler().post(new ItemInsertTask(this, dupPage, 1));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void dismissSafely() {
        try {
            // The flag is cleared before dismissing, so show() can open the dialog again even if
            // dismiss throws.
            dialogShown = false;

            if (getDialog() != null && getDialog().isShowing()) {
                getDialog().dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void deleteCurrentPage() {
        // Uses the same guards as adding: a real page must be selected, the adapter must exist,
        // and the grid must be idle. Otherwise nothing changes.
        if (selectedPosition >= 0 && pages != null && pages.size() > 0 && selectedPosition < pages.size() - 1 && pageAdapter != null && pagesRecycler != null && !pagesRecycler.isComputingLayout() && pagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // The mark is cleared, since the selected index no longer points at the same page.
            ApiEndpoints.noSelectionIndex = -1;
            pages.remove(selectedPosition);
            int position = selectedPosition;
            ArrayList<Bitmap> bitmaps = PageBitmapCache.instance.bitmaps;
            if (bitmaps != null && bitmaps.size() > 0 && position < bitmaps.size()) {
                // The preview at the removed index is dropped only when the cache reaches that
                // index.
                bitmaps.remove(position);
            }
            pageAdapter.notifyItemRemoved(selectedPosition);
            // After the removal notice, the full refresh rebinds every remaining item as well.
            pageAdapter.notifyDataSetChanged();
            // selectedPosition and selectedPage are not changed here. The index now points at the
            // following page, or at the placeholder's index if the last page was removed, and then
            // add, duplicate and delete fail their guards until another page is tapped.
            new Handler().post(new ResetClickTask(this, 0));
            updateProBadges();
        }
    }

    @Override
    public final void onItemClick(View v, int position) {

    }

    @Override
    public final void onItemClick(int position, String jsonOwnerName) {
        Log.e(TAG, "onItemClick: Add new page");
        // Applies the same page limit as the add button, but without the click lock.
        if (pages != null && pages.size() - 1 < ApiEndpoints.defaultItemLimit) {
            addPage();
        } else {
            showErrorMessage(getString(R.string.max_add_page_error));
        }
    }

    @Override
    public final void onItemClick(int position, Bundle extras) {

    }

    @Override
    public final void onItemClick(int position, Object object) {
        Log.e(TAG, "onItemClick: " + position);
        // A tap on a page stores the selection and moves the editor to it. Any other call, for
        // example with a negative position or an object that isn't a JsonListObj, sets
        // selectedPosition to 0 and leaves selectedPage unchanged.
        if (position >= 0 && object != null && object instanceof JsonListObj) {
            selectedPosition = position;
            selectedPage = (JsonListObj) object;
            scrollToPage(position);
        } else {
            selectedPosition = 0;
        }
    }

    public final void scrollToPage(int position) {
        if (pageListener != null && position >= 0) {
            // pageListener has to be an EditorFragment, because the cast throws ClassCastException
            // for any other EditorListener2.
            EditorFragment editor = (EditorFragment) pageListener;
            if (editor.pager != null && position >= 0) {
                CollageFragmentAdapter editorPageAdapter = editor.pagerAdapter;
                // Scrolls only to positions for which the pager's adapter holds a fragment. The
                // scroll is posted to the pager rather than run immediately.
                if (editorPageAdapter != null && position < editorPageAdapter.fragments.size()) {
                    editor.pager.post(new ScrollToPageTask(editor, position, 5));
                }
            }
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
        // Checking an item closes the dialog through the close button's branch, so the list and
        // the shared indices are reset in the same way.
        if (closeButton != null) {
            closeButton.performClick();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageJsonStore = new CanvasHelper(getContext());
        // Takes the editor's current page, which it stored as + Page was tapped, as the selection
        // and the mark. invalidIndexCode receives the same value, and closing the dialog resets it
        // to -2.
        selectedPosition = ApiEndpoints.noSelectionIndex = EditorSettings.currentPage;
        ApiEndpoints.invalidIndexCode = selectedPosition;
        Bundle extras = getArguments();

        if (extras != null) {
            // A value of -1 means no stored design is looked up.
            reEditId = extras.getInt("re_edit_id", -1);
            comeFromTextOnImageTool = extras.getBoolean("is_come_from_text_on_image_tools");
            Log.i(TAG, "onCreate:isComeFromTextOnImageTool " + comeFromTextOnImageTool);

            // Pages come from the design stored under reEditId, or, when the dialog is opened from
            // the text-on-image tools, from the serialized multiple_page_json_obj argument.
            if (!comeFromTextOnImageTool) {
                pageJsonObj = (pageJsonStore != null && reEditId != -1) ? pageJsonStore.getDesignById(reEditId) : null;
            } else {
                pageJsonObj = (MultiPageJsonList) extras.getSerializable("multiple_page_json_obj");
            }
            canvasResizeAvailable = extras.getBoolean("is_available_canvas_resize_data");
        }

        // Without a design, pages stays empty and gets no placeholder.
        if (pageJsonObj != null) {
            ArrayList<JsonListObj> dataIds = pageJsonObj.getJsonListObjArrayList();

            if (pages != null) {
                if (dataIds != null) {
                    pages.addAll(pageJsonObj.getJsonListObjArrayList());
                }
                if (pages != null && pages.size() > 0) {
                    // Only the first item with json id 1 is removed. A fresh placeholder is
                    // appended afterwards, so the list ends with one.
                    for (int i = 0; i < pages.size(); i++) {
                        if (pages.get(i) != null && pages.get(i).getJsonId() != null && pages.get(i).getJsonId() == 1) {
                            pages.remove(i);
                            break;
                        }
                    }
                }
                // the last item (json id 1) is the "add page" placeholder
                pages.add(new JsonListObj(1));
            }
        }
        // The caller must set pageListener before the dialog is created. Without it, the dialog
        // clears the shown flag and dismisses itself straight away.
        if (pageListener == null) {
            dialogShown = false;
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_page, container, false);
        closeButton = view.findViewById(R.id.btnClose);
        pagesRecycler = view.findViewById(R.id.recyclerPages);
        addPageButton = view.findViewById(R.id.btnAddPage);
        deletePageButton = view.findViewById(R.id.btnPageDelete);
        duplicatePageButton = view.findViewById(R.id.btnDuplicatePage);
        addProBadge = view.findViewById(R.id.addProTag);
        duplicateProBadge = view.findViewById(R.id.duplicateProTag);
        bannerAdContainer = view.findViewById(R.id.bannerAdView);
        mainPanel = view.findViewById(R.id.layMainPanel);
        proButton = view.findViewById(R.id.btnPro);

        // The handler binds to this thread's looper. onDestroy removes any pending resetClickTask
        // from it.
        handler = new Handler();
        resetClickTask = new ResetClickTask(this, 1);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        if (addPageButton != null) {
            addPageButton.setOnClickListener(this);
        }

        if (deletePageButton != null) {
            deletePageButton.setOnClickListener(this);
        }

        if (duplicatePageButton != null) {
            duplicatePageButton.setOnClickListener(this);
        }

        if (proButton != null) {
            proButton.setOnClickListener(this);
        }

        TouchListener touchListener = new TouchListener(0);

        if (pagesRecycler != null) {
            pagesRecycler.addOnItemTouchListener(touchListener);
        }

        if (pagesRecycler != null && pages != null) {
            if (AppUtils.isContextValid(getActivity())) {
                int span = 2;
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span);
                pagesRecycler.setLayoutManager(layoutManager);

                // The adapter receives pages along with canvasResizeAvailable. The insert and
                // remove methods notify this adapter after they change pages.
                pageAdapter = new PageSizeAdapter(getActivity(), new ImageLoader2(getActivity()), pages, canvasResizeAvailable, false, pagesRecycler);

                // The adapter's long press (drag) and moves reach this dialog through its value.
                pageAdapter.editor = new Wrapper(this, 0);

                pageAdapter.thumbnailLoader = new PageThumbnailCallback(this, 3);
                pagesRecycler.setAdapter(pageAdapter);
                GridDragCallback dragCallback = new GridDragCallback(1, pageAdapter);
                // Attaches the drag helper built on GridDragCallback, which gives the grid its
                // drag-to-reorder behaviour.
                itemTouchHelper = new PageItemTouchHelper(dragCallback);
                itemTouchHelper.attachToRecyclerView(pagesRecycler);
            }
        }

        updateProBadges();

        // Restores the selection taken from EditorSettings.currentPage in onCreate when it points
        // at a real page, and scrolls the grid to that page. An index at or beyond the placeholder
        // leaves selectedPage null.
        if (selectedPosition != -1) {
            if (pages != null && pages.size() > 0 && selectedPosition < pages.size() - 1) {
                selectedPage = pages.get(selectedPosition);

                if (pagesRecycler != null) {
                    pagesRecycler.scrollToPosition(selectedPosition);
                }
            }
        }

        if (getDialog() != null) {
            // Installs DialogKeyListener on the dialog, so key events such as back reach this
            // fragment through it.
            getDialog().setOnKeyListener(new DialogKeyListener(this, 0));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only after the ad-free purchase are the badges rechecked, which hides them, and every
        // item rebound.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            updateProBadges();

            if (pageAdapter != null) {
                pageAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void updateProBadges() {
        boolean isPurchased = SessionManager.getInstance().isPurchasedAdFree();

        // The badges show only when the ad-free purchase is missing and the adapter holds more
        // than ApiEndpoints.maxPageCount items. In every other case they are hidden.
        if (!isPurchased && pageAdapter != null && pageAdapter.items.size() > ApiEndpoints.maxPageCount) {
            if (addProBadge != null && duplicateProBadge != null) {
                addProBadge.setVisibility(View.VISIBLE);
                duplicateProBadge.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (addProBadge != null && duplicateProBadge != null) {
            addProBadge.setVisibility(View.GONE);
            duplicateProBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // TAG is static, so setting it to null here also changes the log tag of every later
        // instance.
        if (TAG != null) {
            TAG = null;
        }

        if (bannerAdContainer != null) {
            bannerAdContainer = null;
        }

        // A lock release that is still pending is removed, so it can't run after the fragment is
        // destroyed.
        if (handler != null && resetClickTask != null) {
            handler.removeCallbacks(resetClickTask);
            handler = null;
            resetClickTask = null;
        }

        if (proButton != null) {
            proButton.setOnClickListener(null);
            proButton = null;
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            // A call made while the flag is set does nothing. If showing throws, the exception is
            // caught and the flag stays false.
            if (!dialogShown) {
                super.show(manager, tag);
                dialogShown = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // The window exists only once the dialog has been created, so its animation and white
            // background are set here and the fullscreen flag is cleared.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ColorUtils2.getColor(getActivity(), R.color.white)));
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void showErrorMessage(String msg) {
        try {
            // The snackbar is anchored to the close button inside mainPanel. Before the views
            // exist, or without a valid activity, the message is dropped.
            if (closeButton != null && AppUtils.isContextValid(getActivity())) {
                AppUtils.showAnchoredSnackbar(getActivity(), closeButton, mainPanel, msg);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
