/*
 * Runs a bottom-sheet photo picker for the collage screen. It checks or requests media
 * permissions, shows device images in a grid with a collapsible album list, and passes a checked
 * selection to the collage activity. onAttach keeps the host activity and onCreateView binds the
 * views. onViewCreated sets the limits (1 to 9 images, 3 columns) before checking access, and
 * granted access leads to showMediaContent and setupGallery, which rebuilds both loaders each
 * time. The Add button validates the selection and calls confirmSelection, which updates the
 * activity's paths and grid position, reloads its images and dismisses the sheet.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * This fragment is handed to ImageLimitedSheet as its listener; onPermissionRetry and
 * openAppSettings are its SheetCallbacks methods.
 */
public class GalleryPickerDialog extends BottomSheetDialogFragment
        implements View.OnClickListener, SheetCallbacks {

    public View rootView;
    /**
     * Replaced with a new instance on every setupGallery call, so a reference taken before that
     * call goes stale; getImagePaths on the current one gives the selection.
     */
    public ImageLoaderCallbacks mediaSelector;
    /**
     * Also recreated in setupGallery, where its loader is started with id 2.
     */
    public MediaLoaderCallbacks albumLoader;
    /**
     * Set from outside this class; when it is null, confirmSelection skips updating the collage
     * activity but still dismisses the sheet.
     */
    public CollageCallback collageHost;
    public static int thumbnailSize;
    public static int albumTileSize;
    public static int gridSpanSetting;
    public LinearLayout emptyView;
    public RecyclerView imageGrid;
    public RecyclerView albumListView;
    public Activity hostActivity;
    public TextView progressIndicator;
    public TextView albumNameView;
    public RelativeLayout grantPermissionLayout;
    public Button grantPermissionButton;
    public RelativeLayout mainViewPagerLayout;
    public RelativeLayout bottomContainer;
    public LinearLayout limitedAccessLayout;
    public ViewGroup.MarginLayoutParams fileSelectionHelper;
    /**
     * Only mode 1 updates the footer counter; onViewCreated sets it to 1.
     */
    public int selectionMode;
    /**
     * Stays -1 until onViewCreated sets it to 1, and with -1 no selection size fails the minimum
     * check.
     */
    public int minSelectionCount = -1;
    /**
     * Passed to the adapter as its limit; a value of 1 hides the preview strip.
     */
    public int maxSelectionCount;
    public int gridColumnCount;
    public TextView footerCounterView;
    public TextView addButton;
    public TextView manageAccessButton;
    public TextView limitedAccessText;
    public LinearLayout previewLayout;
    public RelativeLayout mainLayout;
    public ImageView cancelButton;
    public boolean permissionGrantRequested;
    public boolean permissionChecked = false;
    /**
     * Given to every PhotoPickerAdapter that setupGallery creates as its item listener.
     */
    public final ViewActionListener selectionCallback;
    /**
     * Applied to the new adapter's selection in setupGallery; repeated paths merge into one entry.
     */
    public ArrayList preselectedPaths = new ArrayList();


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a context that is not an Activity
        // throws ClassCastException.
        this.hostActivity = (Activity) context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity stored in onAttach, which the fragment lifecycle calls before
        // onCreate.
        SegmentPool.configure(hostActivity);
    }

    public GalleryPickerDialog() {
        new ArrayList();
        // Creating the loaders here lets onDestroy clear them even when setupGallery never ran.
        this.mediaSelector = new ImageLoaderCallbacks();
        this.albumLoader = new MediaLoaderCallbacks();
        this.selectionCallback = new ViewActionListener(this, 14);
    }

    /**
     * Static helper that builds a confirmation dialog with the permission texts and a settings
     * action. The host activity's liveness is checked again just before showing it.
     */
    public static void showPermissionSettingsDialog(GalleryPickerDialog pickerDialog) {
        if (Logger.isAlive(pickerDialog.hostActivity)) {
            ConfirmDialogFragment3 settingsDialog = ConfirmDialogFragment3.newInstance(
                    pickerDialog.getString(StringResIds.ob_collage_need_permission),
                    pickerDialog.getString(StringResIds.ob_collage_permission_mgs),
                    pickerDialog.getString(StringResIds.ob_collage_go_to_setting),
                    pickerDialog.getString(StringResIds.ob_collage_cancel));
            settingsDialog.listener = new PermissionSettingsListener(pickerDialog, 16);
            if (Logger.isAlive(pickerDialog.hostActivity)) {
                ConfirmDialogFragment3.showDialog(settingsDialog, pickerDialog.hostActivity);
            }
        }
    }

    @Override
    public final void onPermissionRetry() {
        // A retry from the limited-access sheet goes through the same SDK-based permission
        // request.
        requestMediaPermissions();
    }

    /**
     * Builds the permission list for the running SDK and asks for it through Dexter. Results go to
     * a PermissionCallbackHandler bound to this fragment. On API 34 the list is
     * READ_EXTERNAL_STORAGE, READ_MEDIA_VISUAL_USER_SELECTED and READ_MEDIA_IMAGES. On API 33 it
     * is the first plus READ_MEDIA_IMAGES. On API 29 to 32 it is only the first, and below 29
     * WRITE_EXTERNAL_STORAGE is added.
     */
    public final void requestMediaPermissions() {
        if (Logger.isAlive(hostActivity) && isAdded()) {
            ArrayList permissions = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= 34) {
                permissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkVersion == 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkVersion < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            Dexter.withContext(this.hostActivity)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 10)).withErrorListener(new MultiCallback(23))
                    .onSameThread().check();
        }
    }

    /**
     * Validates the current selection and hands it to the collage activity. An empty selection
     * does nothing. Too few images, any file over the size limit, or any GIF shows a snackbar and
     * leaves the sheet open.
     */
    public final void confirmSelection() {
        if (Logger.isAlive(hostActivity)) {
            ImageLoaderCallbacks selector = mediaSelector;
            if (selector != null) {
                ArrayList selectedPaths = selector.getImagePaths();
                selectedPaths.size();
                if (selectedPaths.size() > 0) {
                    // With minSelectionCount 1 no non-empty selection is too small, but a larger
                    // minimum would reject, for example, 2 images against a minimum of 3.
                    if (selectedPaths.size() < this.minSelectionCount) {
                        this.showSnackbar(this.getString(StringResIds.ob_collage_grid_min_selection));
                    } else {
                        int index = 0;
                        int gifCount = 0;

                        int tooLargeCount;
                        // A file over the limit counts only as too large even when it is a GIF, so
                        // the size message takes priority.
                        for (tooLargeCount = 0; index < selectedPaths.size(); ++index) {

                            String path = (String) this.mediaSelector.getImagePaths().get(index);

                            String extension = FileUtils3.getFileExtension(path);
                            // Images larger than 15 MB are rejected
                            if (StringUtils.getFileSize(path) > 15728640L) {
                                ++tooLargeCount;
                            } else if (extension.equalsIgnoreCase("gif")) {
                                ++gifCount;
                            }
                        }

                        if (tooLargeCount > 0) {
                            this.showSnackbar(this.getString(StringResIds.ob_collage_grid_err_img_too_large));
                        } else if (gifCount > 0) {
                            this.showSnackbar(this.getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                        } else {
                            CollageCallback host = this.collageHost;
                            if (host != null) {
                                ObCollageGrid_CollageActivity collageActivity = host.activity;
                                if (!selectedPaths.isEmpty()) {
                                    ArrayList currentPaths = collageActivity.selectedPaths;
                                    // If the new list equals the activity's current one, nothing
                                    // is reloaded, but the sheet is still dismissed below.
                                    if (currentPaths == null || currentPaths.isEmpty()
                                            || !collageActivity.selectedPaths.equals(selectedPaths)) {
                                        // More than 9 paths are refused with a toast shown by the
                                        // activity.
                                        if (selectedPaths.size() <= 9) {
                                            ArrayList previousPaths = collageActivity.selectedPaths;
                                            // Keep the chosen grid when the image count is unchanged
                                            if (previousPaths != null && !previousPaths.isEmpty()
                                                    && collageActivity.selectedPaths.size() == selectedPaths.size()) {
                                                collageActivity.collagePosition = CollageGridState.selectedGridPosition;
                                            } else {
                                                // For example, the activity showed 4 images and 5
                                                // are now picked, so the grid position resets to 0.
                                                collageActivity.collagePosition = 0;
                                            }
                                            ArrayList targetPaths = collageActivity.selectedPaths;
                                            // The paths are copied into the activity's existing
                                            // list only when that list already has entries. The
                                            // chosen position is stored globally before the images
                                            // are reloaded.
                                            if (targetPaths != null && !targetPaths.isEmpty() && !selectedPaths.isEmpty()) {
                                                collageActivity.selectedPaths.clear();
                                                collageActivity.selectedPaths.addAll(selectedPaths);
                                                CollageGridState.selectedGridPosition = collageActivity.collagePosition;
                                                collageActivity.loadImages(collageActivity.selectedPaths, true);
                                            }
                                        } else {
                                            String message = collageActivity.getString(StringResIds.ob_collage_grid_plz_try_again);
                                            if (Logger.isAlive(collageActivity)) {
                                                Toast.makeText(collageActivity, message, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }

                            try {
                                // Runs dismiss, then dismissAllowingStateLoss if the fragment is
                                // still added. An exception from either call is printed rather
                                // than passed to the caller.
                                this.dismiss();
                                if (this.isAdded()) {
                                    this.dismissAllowingStateLoss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the gallery: both loaders are cleared and replaced, the grid gets a new adapter,
     * preselected paths are applied, images are loaded and the album loader is started. It does
     * nothing unless the activity is alive, the fragment is added and the checked views still
     * exist, so calls after onDestroyView have no effect.
     */
    public final void setupGallery() {
        if (Logger.isAlive(hostActivity) && isAdded() && this.imageGrid != null && this.mediaSelector != null && this.progressIndicator != null && this.grantPermissionLayout != null && this.albumNameView != null && this.albumListView != null && this.albumLoader != null) {
            this.albumLoader.clear();
            this.mediaSelector.clear();
            this.albumLoader = new MediaLoaderCallbacks();
            this.mediaSelector = new ImageLoaderCallbacks();

            if (this.maxSelectionCount == 1) {
                this.previewLayout.setVisibility(View.GONE);
            } else {
                this.previewLayout.setVisibility(View.VISIBLE);
            }

            this.imageGrid.setVisibility(View.VISIBLE);
            this.albumListView.setVisibility(View.GONE);
            // The column count comes from onViewCreated, which sets it to 3 before this runs.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), gridColumnCount);
            this.imageGrid.setLayoutManager(gridLayoutManager);
            // The spacing decoration is added only once, so repeated setups keep the same spacing.
            if (this.imageGrid.getItemDecorationCount() == 0) {
                this.imageGrid.addItemDecoration(new SpacingItemDecoration());
            }

            ImageLoaderCallbacks selector = this.mediaSelector;
            Activity activity = this.hostActivity;
            RecyclerView grid = this.imageGrid;
            int maxCount = this.maxSelectionCount;
            int columnCount = this.gridColumnCount;
            int mode = this.selectionMode;
            // The selector gets the activity and its loader manager first. The adapter then
            // receives the same listener the selector holds, so grid taps reach selectionCallback.
            selector.activity = activity;
            selector.loaderManager = activity.getLoaderManager();
            selector.listener = this.selectionCallback;
            PhotoPickerAdapter photoAdapter = new PhotoPickerAdapter(activity, mode, columnCount);
            selector.adapter = photoAdapter;
            selector.adapter.listener = selector.listener;
            photoAdapter.maxCount = maxCount;
            grid.setAdapter(photoAdapter);
            // Preselection replaces the adapter's current selection. For example, paths [a, b, a]
            // give two entries: the entry for a has its count incremented once for the repeat, and
            // b is added once.
            if (preselectedPaths != null && !preselectedPaths.isEmpty()) {
                ImageLoaderCallbacks currentSelector = this.mediaSelector;
                ArrayList paths = preselectedPaths;
                PhotoPickerAdapter adapter = currentSelector.adapter;
                Objects.toString(paths);
                ArrayList selectedPhotos = adapter.selectedPhotos;
                selectedPhotos.clear();
                // Repeated paths raise the count of the existing entry
                Iterator iterator = ((ArrayList<String>) paths).iterator();
                while (iterator.hasNext()) {
                    String path = (String) iterator.next();
                    GridViewItem3 item = new GridViewItem3(path);
                    // With an empty list the first path is added without searching.
                    if (selectedPhotos.size() == 0) {
                        selectedPhotos.add(item);
                    } else {
                        Iterator existingIterator = ((ArrayList<GridViewItem3>) selectedPhotos).iterator();

                        while (true) {
                            if (!existingIterator.hasNext()) {
                                selectedPhotos.add(item);
                                break;
                            }
                            GridViewItem3 existing = (GridViewItem3) existingIterator.next();
                            if (existing.imgPath.equals(path)) {
                                ++existing.count;
                                break;
                            }
                        }
                    }
                }

                Objects.toString(selectedPhotos);
                // Redraws the grid so the preselected entries show as chosen.
                adapter.notifyDataSetChanged();
            }

            this.mediaSelector.loadAlbumImages(this.hostActivity);

            ViewMathUtils.requireNullState(this.hostActivity.getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR"));

            this.progressIndicator.setVisibility(View.GONE);
            this.grantPermissionLayout.setVisibility(View.GONE);
            this.albumNameView.setVisibility(View.VISIBLE);
            LinearLayoutManager albumLayoutManager = new LinearLayoutManager(getActivity());
            this.albumListView.setLayoutManager(albumLayoutManager);
            MediaLoaderCallbacks loader = this.albumLoader;
            Activity loaderActivity = this.hostActivity;
            RecyclerView albumList = this.albumListView;
            ListenerAdapter albumSelectedListener = new ListenerAdapter(this, 13);
            loader.activity = loaderActivity;
            loader.loaderManager = loaderActivity.getLoaderManager();
            AlbumListAdapter albumAdapter = new AlbumListAdapter(loaderActivity);
            albumList.setAdapter(loader.adapter = albumAdapter);
            loader.adapter.listener = new Analytics(loader, 22, albumSelectedListener, false);
            // Refreshes the footer and Add button from what the new selector now reports.
            updateSelectionCounter();
            // The album list starts hidden; tapping the album name shows it through
            // toggleAlbumList.
            this.albumListView.setVisibility(View.GONE);

            TextView albumName = this.albumNameView;
            if (albumName != null) {
                albumName.setText(AlbumModel.defaultName);
                this.albumNameView.setOnClickListener(this);
            }

            BaseLoaderCallbacks albumCallbacks = this.albumLoader;
            if (albumCallbacks != null) {
                // Starts the album loader with id 2, using the album loader as callbacks.
                // initLoader reuses an existing loader with that id instead of creating a new one.
                albumCallbacks.loaderManager.initLoader(2, null, albumCallbacks);
            }

        }
    }

    public final void showMediaContent() {
        View permissionButton = this.grantPermissionButton;
        // Does nothing when any of these views is null, for example the grant button and
        // permission layout after onDestroyView.
        if (permissionButton != null && this.footerCounterView != null && this.grantPermissionLayout != null && this.addButton != null && this.mainLayout != null) {
            permissionButton.setVisibility(View.GONE);
            this.footerCounterView.setVisibility(View.VISIBLE);
            this.grantPermissionLayout.setVisibility(View.VISIBLE);
            this.addButton.setVisibility(View.VISIBLE);
            this.mainLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Leaves only the permission layout visible; onResume uses this state on Android 14 and later
     * when neither media permission is granted.
     */
    public final void showPermissionDeniedLayout() {
        View main = this.mainLayout;
        if (main != null && this.footerCounterView != null && this.grantPermissionLayout != null && this.addButton != null && this.emptyView != null && this.progressIndicator != null) {
            main.setVisibility(View.GONE);
            this.footerCounterView.setVisibility(View.GONE);
            this.grantPermissionLayout.setVisibility(View.VISIBLE);
            this.addButton.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.progressIndicator.setVisibility(View.GONE);
        }
    }

    public final void showSnackbar(String message) {
        if (Logger.isAlive(this.hostActivity)) {
            View root = this.rootView;
            // A null or empty message, or a missing root view, is ignored.
            if (root != null && root.getRootView() != null && message != null && !message.isEmpty()) {
                Logger.show(this.hostActivity, this.rootView.getRootView(), message);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 leads to a new permission request; other results only reach the
        // superclass.
        if (requestCode == 121) {
            this.requestMediaPermissions();
        }

    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        int albumNameId = ViewIds3.albumName;
        int gifCount = 0;
        if (viewId == albumNameId) {
            if (this.albumListView != null) {
                boolean listVisible;
                if (this.albumListView.getVisibility() == View.VISIBLE) {
                    listVisible = true;
                } else {
                    listVisible = false;
                }

                // Flips the album list: when it is visible it is hidden, and in any other state it
                // is shown.
                this.toggleAlbumList(listVisible ^ true);
            }
        } else {
            if (viewId == ViewIds3.btnGrantPermission) {
                this.permissionGrantRequested = true;
                this.requestMediaPermissions();
            } else if (viewId == ViewIds3.btnAdd) {
                // The Add button acts only while the grant button is hidden, as showMediaContent
                // leaves it.
                if (this.grantPermissionButton.getVisibility() != View.VISIBLE) {
                    this.addButton.setClickable(true);
                    if (Logger.isAlive(this.hostActivity)) {
                        ImageLoaderCallbacks selector = this.mediaSelector;
                        if (selector != null) {
                            selector.getImagePaths();
                            ArrayList selectedPaths = this.mediaSelector.getImagePaths();
                            if (selectedPaths.size() > 0) {
                                if (selectedPaths.size() < this.minSelectionCount) {
                                    this.showSnackbar(this.getString(StringResIds.ob_collage_grid_min_selection));
                                } else {
                                    // Runs the same checks as confirmSelection, which repeats them
                                    // once these pass.
                                    int index = 0;

                                    int tooLargeCount;
                                    for (tooLargeCount = 0; index < selectedPaths.size(); ++index) {

                                        String path = (String) this.mediaSelector.getImagePaths().get(index);

                                        String extension = FileUtils3.getFileExtension(path);
                                        // Images larger than 15 MB are rejected
                                        if (StringUtils.getFileSize(path) > 15728640L) {
                                            ++tooLargeCount;
                                        } else if (extension.equalsIgnoreCase("gif")) {
                                            ++gifCount;
                                        }
                                    }

                                    if (tooLargeCount > 0) {
                                        this.showSnackbar(this.getString(StringResIds.ob_collage_grid_err_img_too_large));
                                    } else if (gifCount > 0) {
                                        this.showSnackbar(this.getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                                    } else {
                                        this.confirmSelection();
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (viewId == ViewIds3.btnManageAccess && Logger.isAlive(this.hostActivity) && this.isAdded()) {
                // A new sheet is created on every tap, so isAdded and isVisible are false for it
                // here. It is shown as a non-cancelable child of this fragment with this fragment
                // as its listener.
                ImageLimitedSheet limitedSheet = new ImageLimitedSheet();
                if (!limitedSheet.isAdded()) {
                    limitedSheet.setCancelable(false);
                    if (this.getChildFragmentManager() != null && !limitedSheet.isVisible()) {
                        limitedSheet.listener = this;
                        limitedSheet.show(this.getChildFragmentManager(), "GS");
                    }
                }
            }
        }

    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The show listener and slide callback are attached before the dialog is returned, so both
        // are in place before the sheet first appears.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 5));
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
        behavior.addBottomSheetCallback(new SheetSlideCallback2(this));

        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; every view field used
        // elsewhere is bound from it below.
        this.rootView = inflater.inflate(LayoutRes4.ob_collage_grid_dialog_coll_img_edit, container, false);

        this.mainViewPagerLayout = this.rootView.findViewById(ViewIds3.layMainViewPager);

        this.bottomContainer = this.rootView.findViewById(ViewIds3.bottomContainer);

        this.albumNameView = this.rootView.findViewById(ViewIds3.albumName);

        this.emptyView = this.rootView.findViewById(ViewIds3.emptyView);

        this.albumListView = this.rootView.findViewById(ViewIds3.albumListView);

        this.imageGrid = this.rootView.findViewById(ViewIds3.recycler_view);

        this.progressIndicator = this.rootView.findViewById(ViewIds3.txtProgressIndicator);

        this.grantPermissionButton = this.rootView.findViewById(ViewIds3.btnGrantPermission);

        this.grantPermissionLayout = this.rootView.findViewById(ViewIds3.layGrantPermission);

        this.limitedAccessLayout = this.rootView.findViewById(ViewIds3.layLimitedAccess);

        this.manageAccessButton = this.rootView.findViewById(ViewIds3.btnManageAccess);

        this.limitedAccessText = this.rootView.findViewById(ViewIds3.txtLimitedAccess);

        this.previewLayout = this.rootView.findViewById(ViewIds3.layPreview);

        this.footerCounterView = this.rootView.findViewById(ViewIds3.btnFooterCounter);

        this.cancelButton = this.rootView.findViewById(ViewIds3.btnCancel);

        this.addButton = this.rootView.findViewById(ViewIds3.btnAdd);

        this.mainLayout = this.rootView.findViewById(ViewIds3.relLayMain);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("UQ", "onDestroy: ");
        // Clears both loaders and releases the logger, then drops the album name view and host
        // activity references. Methods that check Logger.isAlive(hostActivity) run after this with
        // a null activity.
        this.albumLoader.clear();
        this.mediaSelector.clear();
        Logger.release();
        BaseLoaderCallbacks imageCallbacks = this.mediaSelector;
        if (imageCallbacks != null) {
            imageCallbacks.clear();
        }

        if (this.albumNameView != null) {
            this.albumNameView = null;
        }

        MediaLoaderCallbacks albumCallbacks = this.albumLoader;
        if (albumCallbacks != null) {
            albumCallbacks.clear();
        }

        if (this.hostActivity != null) {
            this.hostActivity = null;
        }

    }

    @Override
    public final void onDestroyView() {
        // Drops the references to views of the destroyed hierarchy. setupGallery and the layout
        // helpers check these fields for null and do nothing once they are cleared.
        super.onDestroyView();
        Log.e("UQ", "onDestroyView: ");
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

        if (this.imageGrid != null) {
            this.imageGrid = null;
        }

        if (this.albumListView != null) {
            this.albumListView = null;
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecks access on every resume. Both permissions hide the limited banner; only
        // READ_MEDIA_VISUAL_USER_SELECTED shows the banner; any other case shows the denied
        // layout. This includes READ_MEDIA_IMAGES without the selected-photos permission. Each
        // resume with access runs setupGallery again, which rebuilds the loaders and clears the
        // selection state they held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean selectedAccess;
                if (ColorUtils2.checkSelfPermission(this.hostActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                    selectedAccess = true;
                } else {
                    selectedAccess = false;
                }

                if (ColorUtils2.checkSelfPermission(this.hostActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && selectedAccess) {
                    this.limitedAccessLayout.setVisibility(View.GONE);
                    this.showMediaContent();
                    this.setupGallery();
                } else if (selectedAccess) {
                    // Only some photos are accessible
                    this.limitedAccessLayout.setVisibility(View.VISIBLE);
                    this.showMediaContent();
                    this.setupGallery();
                } else {
                    this.showPermissionDeniedLayout();
                }
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            // Removes the dim behind the dialog, makes the window fullscreen and gives the sheet
            // container a transparent background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View bottomSheetView = window.findViewById(R.id.design_bottom_sheet);
            bottomSheetView.setBackgroundResource(android.R.color.transparent);
        }

        this.cancelButton.setOnClickListener(new ActionListener3(this, 6));

        TouchListener touchListener = new TouchListener(4);
        // Nested scrolling is turned off, so the grid does not pass its scroll on to the bottom
        // sheet.
        this.imageGrid.addOnItemTouchListener(touchListener);
        this.imageGrid.setNestedScrollingEnabled(false);
        this.grantPermissionButton.setOnClickListener(this);
        this.manageAccessButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);

        TextView limitedText = this.limitedAccessText;
        int limitedAccessTextId = StringResIds.ob_collage_text_image_limited_access;

        // The limited-access message is a format string filled with the app name.
        limitedText.setText(String.format(this.getString(limitedAccessTextId), this.getString(StringResIds.app_name)));
        int selectedAccess = 1;
        // Fixed picker limits: selection mode 1, 1 to 9 images and 3 columns. setupGallery reads
        // them, so they must be set before the permission check below can call it.
        this.selectionMode = 1;
        this.minSelectionCount = 1;
        this.maxSelectionCount = 9;
        this.gridColumnCount = 3;
        // The progress text stays visible until setupGallery hides it.
        this.progressIndicator.setVisibility(View.VISIBLE);
        if (this.albumNameView != null) {
            int arrowDrawableId = DrawableRes2.ob_collage_grid_ic_down_arrow_white;
            Context context = this.hostActivity;
            if (Logger.isAlive(context) && this.albumNameView != null && Logger.isAlive(context)) {
                Drawable arrowDrawable = null;
                if (context.getResources() != null && context.getTheme() != null) {
                    Resources resources = context.getResources();
                    arrowDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, arrowDrawableId, context.getTheme());
                }

                if (arrowDrawable != null) {
                    this.albumNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
                }
            }

            // The album name stays hidden until setupGallery shows it.
            this.albumNameView.setVisibility(View.GONE);
        }

        if (this.mainLayout != null && this.footerCounterView != null && this.addButton != null && this.emptyView != null) {
            this.mainLayout.setVisibility(View.GONE);
            this.footerCounterView.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
        }

        // On Android 14 and later access is checked right away. Unlike onResume, a missing
        // selected-photos permission leads to a new request instead of the denied layout. Earlier
        // versions post a DelayedRunnable3 after 500 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.grantPermissionLayout.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                if (ColorUtils2.checkSelfPermission(this.hostActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED) {
                    selectedAccess = 1;
                } else {
                    selectedAccess = 0;
                }

                boolean fullAccess;
                if (ColorUtils2.checkSelfPermission(this.hostActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                    fullAccess = true;
                } else {
                    fullAccess = false;
                }

                if (fullAccess && selectedAccess != 0) {
                    this.limitedAccessLayout.setVisibility(View.GONE);
                    this.showMediaContent();
                    this.setupGallery();
                } else if (selectedAccess != 0) {
                    // Only some photos are accessible
                    this.limitedAccessLayout.setVisibility(View.VISIBLE);
                    this.showMediaContent();
                    this.setupGallery();
                } else {
                    this.requestMediaPermissions();
                }
            } else {
                this.requestMediaPermissions();
            }

        } else {
            (new Handler()).postDelayed(new DelayedRunnable3(this, 21), 500L);
        }
    }

    @Override
    public final void openAppSettings() {
        // Opens the system app-details page for this package, started from the host activity with
        // request code 12345.
        if (Logger.isAlive(this.hostActivity)) {
            if (this.isAdded()) {
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri packageUri = Uri.fromParts("package", this.hostActivity.getPackageName(), null);
                settingsIntent.setData(packageUri);
                this.hostActivity.startActivityForResult(settingsIntent, 12345);
            }
        }
    }

    /**
     * Showing makes the list visible before attaching the enter animation. Hiding attaches the
     * exit animation and then sets the list gone at once. In both cases the arrow icon is swapped
     * to match.
     */
    public final void toggleAlbumList(boolean show) {
        if (Logger.isAlive(this.hostActivity)) {
            if (this.isAdded()) {
                if (this.albumListView != null && this.albumNameView != null) {
                    Animation animation;
                    if (show) {
                        this.albumListView.setVisibility(View.VISIBLE);
                        animation = AnimationUtils.loadAnimation(this.hostActivity, AnimationIds.ob_collage_grid_top_to_bottom_enter_anim);
                        this.albumListView.setAnimation(animation);
                        this.albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ob_collage_grid_ic_up_arrow_white, 0);
                    } else {
                        animation = AnimationUtils.loadAnimation(this.hostActivity, AnimationIds.ob_collage_grid_bottom_to_top_exit_anim);
                        this.albumListView.setAnimation(animation);
                        this.albumListView.setVisibility(View.GONE);
                        this.albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.ob_collage_grid_ic_down_arrow_white, 0);
                    }

                }
            }
        }
    }

    /**
     * Runs only in selection mode 1. With no selection the Add button is made unclickable and both
     * views use the disabled color. Otherwise the counter is formatted with the maximum first and
     * the count second; for example, a maximum of 9 with 3 chosen gives format(counterFormat, 9,
     * 3).
     */
    public final void updateSelectionCounter() {
        if (this.selectionMode == 1) {
            if (Logger.isAlive(this.hostActivity)) {
                int selectedCount = this.mediaSelector.getImagePaths().size();
                int zeroSelectionText = StringResIds.ob_collage_grid_selection_zero;
                int counterText = StringResIds.ob_collage_grid_selection_counter;
                String counterLabel;
                if (selectedCount == 0) {
                    this.addButton.setTextColor(this.getResources().getColor(ColorRes2.ob_collage_grid_color_disable_color));
                    this.addButton.setClickable(false);
                    this.footerCounterView.setTextColor(this.getResources().getColor(ColorRes2.ob_collage_grid_color_disable_color));
                    counterLabel = this.getString(zeroSelectionText);
                    this.footerCounterView.setText(counterLabel);
                } else {
                    this.addButton.setClickable(true);
                    this.addButton.setTextColor(this.getResources().getColor(ColorRes2.ob_collage_grid_color_enable_color));
                    this.footerCounterView.setTextColor(this.getResources().getColor(ColorRes2.ob_collage_grid_color_enable_color));
                    String counterFormat = this.getString(counterText);
                    Object[] formatArgs = new Object[]{this.maxSelectionCount, selectedCount};
                    counterLabel = String.format(counterFormat, formatArgs);
                    this.footerCounterView.setText(counterLabel);

                }

            }
        }
    }
}
