/*
 * Shows a bottom-sheet image picker that checks media permissions, loads images and albums through
 * two loader-callback objects, and passes the chosen file paths on. onViewCreated fixes the
 * selection settings and, on API 34 and above, chooses between full, limited or no media access.
 * Granted access leads to initUI, which rebuilds the photo grid and album list and starts loaders
 * 1 and 2; onResume repeats the same permission check. The Add button checks the selection
 * (minimum count, a 30,000,000-byte size cap, no GIFs) before finishWithSelection hands the paths
 * to pathListener and dismisses the sheet. selectionState and albumState are shared by initUI,
 * onClick and the destroy callbacks, and each initUI run replaces both.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every button, as a ListLoadedListener and as the
 * LimitedAccessListener given to the manage-access dialog.
 */
public class ImagePickerFragment extends BottomSheetDialogFragment implements View.OnClickListener, ListLoadedListener, LimitedAccessListener {
    public static final int NONE = 0;
    public Activity activity;
    public int orientation;
    public RecyclerView recyclerView, albumListView;
    /**
     * Stays -1 until onViewCreated sets it to 1; while it is -1, the "size < minCount" checks can
     * never be true.
     */
    public int minCount = -1;
    /**
     * Only selectionMode 1 makes updateSelectionCounter change the footer and Add button;
     * selectionLimit is both the number shown in the title and counter and the value given to the
     * photo adapter.
     */
    public int selectionMode, columnCount, selectionLimit;
    /**
     * Holds the loader-1 callbacks and the current selection. initUI replaces it, so a selection
     * made before a resume-triggered initUI is lost.
     */
    public AlbumImageLoaderCallbacks selectionState = new AlbumImageLoaderCallbacks();
    /**
     * Loader-2 callbacks that fill the album dropdown; they are released and recreated together
     * with selectionState.
     */
    public AlbumLoaderCallbacks albumState = new AlbumLoaderCallbacks();
    public LinearLayout previewLayout;
    public TextView titleView, progressIndicator, albumNameView, footerCounter, addButton;
    public RelativeLayout grantPermissionLayout, mainLayout;
    public LinearLayout emptyView, limitedAccessLayout;
    public Button grantPermissionButton;
    public ImageView cancelButton;
    public boolean grantPermissionRequested;
    public TextView manageAccessButton, limitedAccessText;
    public boolean isLimitedAccess;
    /**
     * Receives the final path list in proceedResultAndFinish; when it is null, confirming the
     * selection only dismisses the sheet.
     */
    public ListLoadedListener pathListener;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    public final ViewActionListener viewActionListener;

    public ImagePickerFragment() {
        new ArrayList<>();
        isLimitedAccess = false;
        // 26 is the selector passed to ViewActionListener. The same instance becomes the photo
        // adapter's listener in initUI.
        viewActionListener = new ViewActionListener(this, 26);
    }

    /**
     * Builds a confirm dialog from four string resources (message, title, go-to-settings and
     * cancel labels, in that order) and shows it on the fragment's activity. Any Throwable is only
     * printed, so a failure leaves the picker unchanged.
     */
    public static void showPermissionDialog(ImagePickerFragment fragment) {
        try {
            if (AssetUtils.isValid(fragment.activity) && fragment.isAdded()) {
                ConfirmDialogFragment3 dialogFragment = ConfirmDialogFragment3.createInstance(
                        fragment.getResources().getString(ResourceIds.ob_compressor_need_permission),
                        fragment.getResources().getString(ResourceIds.ob_compressor_permission_setting),
                        fragment.getResources().getString(ResourceIds.ob_compressor_goto_setting),
                        fragment.getResources().getString(ResourceIds.ob_compressor_cancel)
                );
                // Selector 21 picks the DispatchListener branch that handles this dialog's buttons
                // for the given fragment.
                dialogFragment.listener = new DispatchListener(fragment, 21);
                if (AssetUtils.isValid(fragment.activity)) {
                    ConfirmDialogFragment3.showDialog(dialogFragment, fragment.activity);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the storage and media permissions that fit the running API level. The result
     * arrives in PermissionCallbackHandler (selector 17), and errors go to AppCallbackHandler.
     */
    public final void requestPermissions() {
        if (AssetUtils.isValid(activity) && isAdded()) {
            // The list must stay mutable, because the branches below append to it.
            ArrayList<String> permissions = ViewMathUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);

            // API 34+ adds the partial-access permission and READ_MEDIA_IMAGES, API 33 adds only
            // READ_MEDIA_IMAGES, below API 29 WRITE_EXTERNAL_STORAGE is added, and API 29–32 ask
            // for READ_EXTERNAL_STORAGE alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // onSameThread makes Dexter deliver the listener callbacks on the thread that called
            // check rather than on a background thread.
            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 17))
                    .withErrorListener(new AppCallbackHandler(4))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Re-checks the current selection and, if it passes, delivers it. An empty selection does
     * nothing. The checks run in a fixed order, and the first failure shows a snackbar and stops.
     */
    public final void finishWithSelection() {
        if (AssetUtils.isValid(activity) && selectionState != null) {
            ArrayList<String> selectedPaths = selectionState.getExpandedItems();
            Log.println(Log.INFO, "CW", "selectedPaths size: " + selectedPaths.size());
            Log.println(Log.INFO, "CW", "minCount: " + minCount);

            if (selectedPaths.size() > 0) {
                // With minCount 1 this branch can't fire, since an empty list never reaches it; it
                // only matters if minCount rises above 1.
                if (selectedPaths.size() < minCount) {
                    showSnackbar(getString(ResourceIds.ob_compressor_min_selection));
                } else {
                    int exceedingLimitCount = 0;
                    int gifCount = 0;

                    // Each path is re-read from selectionState rather than from selectedPaths, so
                    // the two lists must stay in step while the loop runs.
                    for (int i = 0; i < selectedPaths.size(); i++) {
                        String path = (String) selectionState.getExpandedItems().get(i);
                        String extension = ImageFileUtils.getFileExtension(path);
                        long sizeLong = StringUtils.getFileSize(path);
                        Log.println(Log.INFO, "CW", "File size is: " + sizeLong);

                        // The cap is 30,000,000 bytes (decimal). For example, a 31,000,000-byte
                        // file counts as too large. A GIF over the cap counts only here, never in
                        // gifCount, because of the else branch.
                        if (sizeLong > (30 * 1000000)) {
                            exceedingLimitCount++;
                        } else {
                            if (extension.equalsIgnoreCase("gif")) {
                                gifCount++;
                            }
                        }
                    }

                    // The size error wins over the GIF error: one oversized JPEG plus one small
                    // GIF shows only the size snackbar, with 30 filled into the format string.
                    if (exceedingLimitCount > 0) {
                        showSnackbar(String.format(getString(ResourceIds.ob_compressor_Image_limit_20_mb), 30));
                    } else if (gifCount > 0) {
                        showSnackbar(getString(ResourceIds.ob_compressor_plz_select_valid_file));
                    } else {
                        Log.println(Log.INFO, "CW", "setResultAndFinish: selected >>> " + selectedPaths);
                        Log.println(Log.INFO, "CW", "setResultAndFinish: original >>> " + false);
                        Log.println(Log.INFO, "CW", "setResultAndFinish: resultCode >>> " + -1);
                        proceedResultAndFinish(selectedPaths);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the picker content once media access is confirmed. It runs only when the activity
     * is valid, the fragment is added and all the views and callback objects it uses are non-null.
     * After onDestroyView has cleared some of these views, the call does nothing.
     */
    public final void initUI() {
        if (AssetUtils.isValid(activity) && isAdded() &&
                recyclerView != null && selectionState != null &&
                progressIndicator != null && grantPermissionLayout != null &&
                albumNameView != null && albumListView != null &&
                albumState != null) {
            Log.println(Log.INFO, "CW", "initUI() -> " + this.selectionLimit + "\t" + "minCount: " + this.minCount + "\tcolumnCount: " + this.columnCount);
            // initUI runs from both onViewCreated and onResume, so the loaders from any earlier
            // run are released before the callback objects are replaced. Loader 1 serves images
            // and loader 2 serves albums.
            albumState.releaseLoader();
            if (selectionState.loaderManager != null) {
                selectionState.loaderManager.destroyLoader(1);
            }
            albumState = new AlbumLoaderCallbacks();
            selectionState = new AlbumImageLoaderCallbacks();
            // With a limit of one image, the preview strip is hidden; otherwise it is shown.
            if (this.selectionLimit == 1) {
                previewLayout.setVisibility(View.GONE);
            } else {
                previewLayout.setVisibility(View.VISIBLE);
            }
            this.recyclerView.setVisibility(View.VISIBLE);
            this.albumListView.setVisibility(View.GONE);

            // The grid uses columnCount columns, which is 3 after onViewCreated.
            GridLayoutManager layoutManager = new GridLayoutManager(this.activity, this.columnCount);
            this.recyclerView.setLayoutManager(layoutManager);
            RecyclerView recyclerView = this.recyclerView;
            SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(2);
            Point point = DisplayUtils.displaySize;
            spacingItemDecoration.spacing = (int) Math.ceil(1.0f);
            // Removing from the end keeps the remaining indices valid. This step stops repeated
            // initUI runs from stacking several spacing decorations on the grid.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof SpacingItemDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            recyclerView.addItemDecoration(spacingItemDecoration);

            AlbumImageLoaderCallbacks imageLoaderCallbacks = selectionState;
            Activity context = this.activity;
            RecyclerView photoListView = this.recyclerView;
            int limit = this.selectionLimit;
            int columns = this.columnCount;
            int mode = this.selectionMode;

            // The image callbacks get the activity's framework LoaderManager, so loader 1 is owned
            // by the activity and not by this fragment.
            imageLoaderCallbacks.activity = context;
            imageLoaderCallbacks.loaderManager = context.getLoaderManager();
            imageLoaderCallbacks.viewHolderRef = viewActionListener;
            PhotoAdapter photoAdapter = new PhotoAdapter(context, mode, columns);
            imageLoaderCallbacks.adapter = photoAdapter;
            photoAdapter.viewActionListener = imageLoaderCallbacks.viewHolderRef;
            // minSelectionCount on the adapter receives selectionLimit (10), not minCount.
            photoAdapter.minSelectionCount = limit;
            photoListView.setAdapter(photoAdapter);

            BaseLoaderCallbacks baseLoaderCallbacks = selectionState;
            context = this.activity;
            if (AssetUtils.isValid(context)) {
                // The starting album is an AlbumItem with id "-1", numeric id -1 and the default
                // album name. It travels under the "ARGS_ALBUM" key as loader 1's argument.
                AlbumItem albumItem = new AlbumItem(String.valueOf(-1), -1L, context.getString(AlbumItem.defaultAlbumName), 0L, "", "");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARGS_ALBUM", albumItem);
                // initLoader reuses a loader that already exists for id 1, which is why loader 1
                // is destroyed at the top of this method before new callbacks are attached.
                baseLoaderCallbacks.loaderManager.initLoader(1, bundle, baseLoaderCallbacks);
            }

            // The file-choose interceptor extra from the activity intent goes through
            // ViewMathUtils.requireNullState; the picker goes on to configure the album list only
            // after that call returns.
            ViewMathUtils.requireNullState(this.activity.getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR"));
            progressIndicator.setVisibility(View.GONE);
            grantPermissionLayout.setVisibility(View.GONE);
            albumNameView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            albumListView.setLayoutManager(linearLayoutManager);
            AlbumLoaderCallbacks albumLoaderCallbacks = albumState;
            context = activity;
            recyclerView = albumListView;
            // Selector 23 chooses the ListenerAdapter branch that is passed on, with the album
            // callbacks, to the album adapter's click handler built just below (selector 25).
            ListenerAdapter invalidate = new ListenerAdapter(this, 23);
            albumLoaderCallbacks.activity = context;
            albumLoaderCallbacks.loaderManager = context.getLoaderManager();
            Log.println(Log.INFO, "AlbumController", "onCreate() - RecyclerView");
            albumLoaderCallbacks.adapter = new AlbumCursorAdapter(context);
            recyclerView.setAdapter(albumLoaderCallbacks.adapter);
            AlbumCursorAdapter albumCursorAdapter = albumLoaderCallbacks.adapter;
            albumCursorAdapter.clickInfo = new ChildFontSelectListener(25, albumLoaderCallbacks, invalidate);
            // Runs after the new selectionState is in place, so the counter starts from that
            // object's selection.
            updateSelectionCounter();
            albumListView.setVisibility(View.GONE);
            Log.println(Log.INFO, "CW", "initUI: ");
            if (albumNameView != null) {
                albumNameView.setText(AlbumItem.defaultAlbumName);
                albumNameView.setOnClickListener(this);
            }

            // Loader 2 starts with no arguments and fills the album dropdown through albumState.
            BaseLoaderCallbacks albumListCallbacks = albumState;
            if (albumListCallbacks != null) {
                albumListCallbacks.loaderManager.initLoader(2, null, albumListCallbacks);
            }
        }
    }

    /**
     * Notifies pathListener first and then dismisses. dismissAllowingStateLoss lets the dismissal
     * happen even after the state has been saved, and any exception is only printed. The three log
     * lines record fixed values.
     */
    private void proceedResultAndFinish(ArrayList<String> selected) {
        Log.println(Log.INFO, "CW", "proceedResultAndFinish: selected >>> " + selected);
        Log.println(Log.INFO, "CW", "proceedResultAndFinish: original >>> " + false);
        Log.println(Log.INFO, "CW", "proceedResultAndFinish: resultCode >>> " + -1);

        if (pathListener != null) {
            pathListener.onListLoaded(selected);
        }

        try {
            if (this.isAdded()) {
                this.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the working picker: it hides the grant button but keeps its container, and shows the
     * footer counter, Add button and main layout. It is used for both full and limited access, and
     * does nothing if any of the five views is null.
     */
    public final void showLimitedAccessState() {
        if (grantPermissionButton != null && footerCounter != null && grantPermissionLayout != null && addButton != null && mainLayout != null) {
            grantPermissionButton.setVisibility(View.GONE);
            footerCounter.setVisibility(View.VISIBLE);
            grantPermissionLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaves only the grant-permission layout visible and hides the main content, footer, Add
     * button, empty view and progress text.
     */
    public final void showNoAccessState() {
        if (mainLayout != null && footerCounter != null && grantPermissionLayout != null && addButton != null && emptyView != null && progressIndicator != null) {
            mainLayout.setVisibility(View.GONE);
            footerCounter.setVisibility(View.GONE);
            grantPermissionLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The snackbar is anchored on the cancel button. If that button is null or the activity isn't
     * valid, the message is dropped, and exceptions are only printed.
     */
    public final void showSnackbar(String message) {
        try {
            if (AssetUtils.isValid(activity) && cancelButton != null) {
                Snackbar.make(cancelButton, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the album dropdown with an enter or exit animation and flips the arrow on the
     * album name to match: up while open, down while closed.
     */
    public final void toggleAlbumList(boolean show) {
        if (AssetUtils.isValid(activity) && isAdded() && albumListView != null && albumNameView != null) {
            if (show) {
                albumListView.setVisibility(View.VISIBLE);
                Animation loadAnimation = AnimationUtils.loadAnimation(activity, AnimResourceIds.ob_compressor_top_to_bottom_enter_anim);
                albumListView.setAnimation(loadAnimation);
                albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds3.ob_compressor_ic_up_arrow_white, 0);
                return;
            }
            // The exit animation is attached just before the view is set to GONE.
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, AnimResourceIds.ob_compressor_bottom_to_top_exit_anim);
            albumListView.setAnimation(loadAnimation);
            albumListView.setVisibility(View.GONE);
            albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds3.ob_compressor_ic_down_arrow_white, 0);
        }
    }

    /**
     * For a selection count of 0, the Add button is greyed out and not clickable, and the footer
     * shows the "select images" prompt. Otherwise both are enabled, and the footer is formatted
     * with the limit and then the count, for example 10 and 3.
     */
    public final void updateSelectionCounter() {
        if (this.selectionMode == 1 && AssetUtils.isValid(activity)) {
            int expandedSize = this.selectionState.getExpandedItems().size();
            if (expandedSize == 0) {
                this.addButton.setTextColor(getResources().getColor(ColorIds.ob_compressor_color_disable_color));
                this.addButton.setClickable(false);
                this.footerCounter.setTextColor(getResources().getColor(ColorIds.ob_compressor_color_disable_color));
                this.footerCounter.setText(getString(ResourceIds.ob_compressor_select_images));
                return;
            }
            this.addButton.setClickable(true);
            this.addButton.setTextColor(getResources().getColor(ColorIds.ob_compressor_color_enable_color));
            this.footerCounter.setTextColor(getResources().getColor(ColorIds.ob_compressor_color_enable_color));
            this.footerCounter.setText(String.format(getString(ResourceIds.ob_compressor_selection_counter), this.selectionLimit, expandedSize));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 121) {
            return;
        }
        requestPermissions();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        int albumNameId = ViewIds6.albumName;
        // Tapping the album name opens the dropdown when it isn't visible and closes it otherwise.
        if (id == albumNameId) {
            View dropView = this.albumListView;
            if (dropView != null) {
                toggleAlbumList(dropView.getVisibility() != View.VISIBLE);
            }
        } else if (id == ViewIds6.btnGrantPermission) {
            grantPermissionRequested = true;
            requestPermissions();
        } else if (id == ViewIds6.btnCancel) {
            try {
                if (this.isAdded()) {
                    this.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == ViewIds6.btnAdd) {
            Log.println(Log.INFO, "CW", "onClick: btnAdd " + addButton);
            Log.println(Log.INFO, "CW", "goToNextScreen: ");
            if (AssetUtils.isValid(activity) && selectionState != null) {
                selectionState.getExpandedItems();
                ArrayList<String> selectedPaths = selectionState.getExpandedItems();
                Log.println(Log.INFO, "CW", "goToNextScreen: selectedPaths " + selectedPaths);
                Log.println(Log.INFO, "CW", "goToNextScreen: selected size " + selectedPaths.size());

                // An empty selection only logs. A non-empty one goes through the same minimum,
                // size and GIF checks as finishWithSelection, in the same order, before that
                // method runs them again and delivers the result.
                if (selectedPaths.size() > 0) {
                    if (selectedPaths.size() < minCount) {
                        showSnackbar(getString(ResourceIds.ob_compressor_min_selection));
                        return;
                    }

                    int exceedingLimitCount = 0;
                    int gifCount = 0;

                    for (int index = 0; index < selectedPaths.size(); index++) {
                        String path = (String) selectionState.getExpandedItems().get(index);
                        String extension = ImageFileUtils.getFileExtension(path);
                        long sizeLong = StringUtils.getFileSize(path);
                        Log.println(Log.INFO, "CW", "File size is: " + sizeLong);

                        // The same 30,000,000-byte cap as in finishWithSelection; an oversized GIF
                        // counts as too large, not as a GIF.
                        if (sizeLong > (30 * 1000000)) {
                            exceedingLimitCount++;
                        } else if (extension.equalsIgnoreCase("gif")) {
                            gifCount++;
                        }
                    }

                    if (exceedingLimitCount > 0) {
                        showSnackbar(String.format(getString(ResourceIds.ob_compressor_Image_limit_20_mb), 30));
                        return;
                    }

                    if (gifCount > 0) {
                        showSnackbar(getString(ResourceIds.ob_compressor_plz_select_valid_file));
                        return;
                    }

                    finishWithSelection();
                } else {
                    Log.println(Log.INFO, "CW", "goToNextScreen: " + "else ");
                }
                return;
            }
            Log.println(Log.INFO, "CW", "goToNextScreen: " + "activity null ");
        } else if (id == ViewIds6.btnManageAccess) {
            // Each tap creates a new LimitedAccessDialog, so its isAdded and isVisible checks are
            // false at this point. The dialog can't be cancelled by tapping outside it, and it
            // reports back to this fragment through the LimitedAccessListener interface.
            if (AssetUtils.isValid(activity) && isAdded()) {
                LimitedAccessDialog deniedPermissionDialog = new LimitedAccessDialog();
                if (!deniedPermissionDialog.isAdded()) {
                    deniedPermissionDialog.setCancelable(false);
                    if (getChildFragmentManager() != null && !deniedPermissionDialog.isVisible()) {
                        deniedPermissionDialog.listener = this;
                        deniedPermissionDialog.show(getChildFragmentManager(), "tW");
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Activity activity = this.activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.orientation = arguments.getInt("orientation");
            isLimitedAccess = arguments.getBoolean("is_limited_access");
            StringBuilder sb = new StringBuilder(" ori_type : ");
            ViewMathUtils.appendAndLog(sb, this.orientation, "CW");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(CompressorLayoutIds.ob_compressor_fragment_photo_picker_img_opt, viewGroup, false);
        this.titleView = inflate.findViewById(ViewIds6.tvTitle);
        this.albumNameView = inflate.findViewById(ViewIds6.albumName);
        this.emptyView = inflate.findViewById(ViewIds6.emptyView);
        this.albumListView = inflate.findViewById(ViewIds6.albumListView);
        this.recyclerView = inflate.findViewById(ViewIds6.recycler_view);
        this.progressIndicator = inflate.findViewById(ViewIds6.txtProgressIndicator);
        this.grantPermissionButton = inflate.findViewById(ViewIds6.btnGrantPermission);
        this.grantPermissionLayout = inflate.findViewById(ViewIds6.layGrantPermission);
        this.limitedAccessLayout = inflate.findViewById(ViewIds6.layLimitedAccess);
        this.manageAccessButton = inflate.findViewById(ViewIds6.btnManageAccess);
        this.limitedAccessText = inflate.findViewById(ViewIds6.txtLimitedAccess);
        this.previewLayout = inflate.findViewById(ViewIds6.layPreview);
        this.footerCounter = inflate.findViewById(ViewIds6.btnFooterCounter);
        this.cancelButton = inflate.findViewById(ViewIds6.btnCancel);
        this.addButton = inflate.findViewById(ViewIds6.btnAdd);
        this.mainLayout = inflate.findViewById(ViewIds6.relLayMain);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("CW", "onDestroy: ");
        // selectionState is dereferenced here before its null check on the next lines, so it must
        // be non-null when the fragment is destroyed.
        this.albumState.releaseLoader();
        if (this.selectionState.loaderManager != null) {
            this.selectionState.loaderManager.destroyLoader(1);
        }
        if (this.selectionState != null && this.selectionState.loaderManager != null) {
            this.selectionState.loaderManager.destroyLoader(1);
        }
        TextView textView = this.albumNameView;
        if (textView != null) {
            textView = null;
            this.albumNameView = textView;
        }
        AlbumLoaderCallbacks albumLoaderCallbacks = this.albumState;
        if (albumLoaderCallbacks != null) {
            albumLoaderCallbacks.releaseLoader();
        }
        Activity activity = this.activity;
        if (activity != null) {
            activity = null;
            this.activity = activity;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("CW", "onDestroyView: ");
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
        if (this.grantPermissionLayout != null) {
            this.grantPermissionLayout = null;
        }
        if (this.grantPermissionButton != null) {
            this.grantPermissionButton = null;
        }
        if (this.recyclerView != null) {
            this.recyclerView = null;
        }
        if (this.albumListView != null) {
            this.albumListView = null;
        }
    }

    @Override
    public final void onListLoaded(ArrayList arrayList) {
        Log.println(Log.INFO, "CW", "onSelectListPath: selected " + arrayList);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean isReadVisualMedia = ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
                boolean isReadMedia = ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

                Log.println(Log.INFO, "CW", "managePermissionOnResume: isReadVisualMedia >>> " + isReadVisualMedia);
                Log.println(Log.INFO, "CW", "managePermissionOnResume: isReadMedia >>> " + isReadMedia);

                if (isReadMedia && isReadVisualMedia) {
                    // Full access
                    limitedAccessLayout.setVisibility(View.GONE);
                    showLimitedAccessState();
                    initUI();
                } else if (isReadVisualMedia) {
                    // Limited access
                    limitedAccessLayout.setVisibility(View.VISIBLE);
                    showLimitedAccessState();
                    initUI();
                } else {
                    // No access
                    showNoAccessState();
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.grantPermissionButton.setOnClickListener(this);
        this.manageAccessButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        // The limited-access message is formatted with the app name.
        limitedAccessText.setText(String.format(getString(ResourceIds.ob_compressor_text_image_limited_access), getString(ResourceIds.app_name)));

        // Selection settings are fixed here: mode 1, at least 1 image, at most 10 images, 3 grid
        // columns. They must be set before the title text and before initUI reads them.
        this.selectionMode = 1;
        this.minCount = 1;
        this.selectionLimit = 10;
        this.columnCount = 3;
        this.titleView.setText(String.format(getString(ResourceIds.ob_compressor_selected_img_title), this.selectionLimit));
        this.progressIndicator.setVisibility(View.GONE);
        TextView nameView = this.albumNameView;
        if (nameView != null) {
            Context context = activity;
            if (AssetUtils.isValid(context) && nameView != null) {
                if (AssetUtils.isValid(context)) {
                    Drawable resolve = null;
                    if (context.getResources() != null && context.getTheme() != null) {
                        resolve = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(), DrawableIds3.ob_compressor_ic_down_arrow_white, context.getTheme());
                    }
                    if (resolve != null) {
                        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, resolve, null);
                    }
                } else {
                    Log.println(Log.INFO, "CW", "setVectorForPreLollipop: Activity NULL");
                }
            }
            // The album name stays hidden until initUI shows it.
            this.albumNameView.setVisibility(View.GONE);
        }
        // BottomSheetLayoutListener gets this fragment and the root view when the layout is
        // measured; DialogKeyListener with selector 1 handles key events for the dialog when it
        // exists.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetLayoutListener(this, view));
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        }
        // The main content, footer and empty view start hidden; showLimitedAccessState or
        // showNoAccessState decides what becomes visible.
        if (mainLayout != null && footerCounter != null && addButton != null && emptyView != null) {
            mainLayout.setVisibility(View.GONE);
            footerCounter.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }

        boolean isReadVisualMedia;
        boolean isReadMedia;

        // On API 34 and above the grant layout is shown first. Full or partial access then loads
        // the picker at once, and no access starts a permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            grantPermissionLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                isReadVisualMedia = ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
                isReadMedia = ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;

                Log.println(Log.INFO, "CW", "managePermissionOnStart: isReadVisualMedia >>> " + isReadVisualMedia);
                Log.println(Log.INFO, "CW", "managePermissionOnStart: isReadMedia >>> " + isReadMedia);

                if (isReadMedia && isReadVisualMedia) {
                    // Full access
                    limitedAccessLayout.setVisibility(View.GONE);
                    showLimitedAccessState();
                    initUI();
                } else if (isReadVisualMedia) {
                    // Limited access
                    limitedAccessLayout.setVisibility(View.VISIBLE);
                    showLimitedAccessState();
                    initUI();
                } else {
                    // No access
                    requestPermissions();
                }
            } else {
                requestPermissions();
            }
        } else {
            // Below API 34, DelayedAction with selector 0 runs after 500 ms on the main thread's
            // Handler, instead of the permission check above.
            new Handler().postDelayed(new DelayedAction(this, 0), 500L);
        }
    }

}
