/*
 * Runs a gallery picker screen that lets the user choose one or more images and returns their
 * paths to the calling activity. Launch extras set the selection mode, the minimum and maximum
 * counts, the grid's column count and any paths that start out selected. Nothing loads until the
 * Dexter storage-permission callback calls initUI. initUI wires ImageAdapter to the grid and
 * AlbumController to the album list. Selection events come back through itemSelectListener, which
 * keeps the counters, the Next buttons and a strip of footer thumbnails in step with the adapter's
 * selected-path list. Confirming checks count, size and type, then lets an optional
 * FileChooseInterceptor decide whether finishWithResult returns the paths.
 */
package com.telvivo.obgallarylib.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.widget.SquareRelativeLayout;
import com.ui.oblogger.ObLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.Album;
import unnamed.DialogClickListener;
import unnamed.BaseActivity;
import unnamed.ListUtils;
import com.bumptech.glide.request.target.Target;
import unnamed.ActivityUtils;
import unnamed.SpacingItemDecoration;
import unnamed.AlbumController;
import unnamed.ResourcesCompat;
import unnamed.ContextUtils;
import com.bumptech.glide.Glide;
import unnamed.FileUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import unnamed.SelectionCallbacks;
import unnamed.AppConfig;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.ImageAdapter;
import unnamed.FileChooseInterceptor;
import unnamed.ResultCallback;

/**
 * Also serves as its own click listener for the toolbar and footer buttons, and as the
 * ResultCallback handed to the file-choose interceptor.
 */
public class PhotoPickerActivity extends BaseActivity
        implements ResultCallback, View.OnClickListener {

    private static final String TAG = "PhotoPickerActivity";


    public TextView albumNameView;
    public TextView permissionTextView;
    public TextView nextView;
    public TextView totalSelectionView;
    public TextView footerCounterView;
    public ImageView deleteAllButton;
    public ImageView closeButton;
    public RelativeLayout emptyView;
    public FrameLayout bannerAdContainer;
    public Button backButton;
    public RecyclerView photoRecyclerView;
    public RecyclerView albumListView;
    public LinearLayout toolbarLayout;
    public LinearLayout previewLayout;
    public LinearLayout emptyLayout;
    public LinearLayout selectedImageContainer;
    public HorizontalScrollView selectedImageScrollView;
    /**
     * Selection limit, from PARAM_MAX_COUNT with a default of 1. A value of 1 turns on single-pick
     * behaviour: picking an image confirms at once and the preview strip is hidden.
     */
    public int maxCount;
    /**
     * Minimum selection enforced by confirmSelection. The default of -1 never blocks, because a
     * list size is never below -1.
     */
    public int minCount = -1;
    /**
     * Used as the GridLayoutManager span count, so it sets the number of columns per grid row
     * (default 4).
     */
    public int rowCount;
    /**
     * Only mode 1 drives the counter, Next and delete-all views in updateSelectionUi; any other
     * mode leaves them as they are.
     */
    public int mode;
    public boolean showCamera = false;
    public FileChooseInterceptor fileChooseInterceptor;
    public GridLayoutManager gridLayoutManager;
    /**
     * Records what to do once the permission check reports all granted: 1 confirms the selection
     * (or builds the UI if nothing is selected), 2 builds the UI. It is set just before each
     * requestStoragePermissions call.
     */
    public int pendingAction = -1;
    public AdManager adManager;
    public final ImageAdapter imageAdapter = new ImageAdapter();

    public final AlbumController albumController = new AlbumController();

    /**
     * Receives selection events from imageAdapter, which gets it in initUI. It also replays the
     * restored selections there, so each restored path gets a footer thumbnail.
     */
    public final SelectionCallbacks.ItemSelectListener itemSelectListener = new SelectionCallbacks.ItemSelectListener() {

        @Override
        public void onItemSelected(String path) {

            // In single-pick mode, picking an image goes straight to confirmation, with no footer
            // thumbnail and no counter update.
            if (maxCount == 1) {
                confirmSelection();
                return;
            }
            // Picks made while the album list covers the grid are ignored here, so no footer item
            // is added for them.
            if (albumListView.getVisibility() == View.VISIBLE) {
                return;
            }

            ObLogger.d(TAG, "selected path : " + path);
            updateSelectionUi();
            addFooterItem(path);
        }

        @Override
        public void onSelectionCountChanged(int count) {

            // A positive count hides the empty state and swaps the "empty album" label back to
            // "Recent". Zero shows the empty layout rather than the permission prompt.
            if (count > 0) {
                emptyView.setVisibility(View.GONE);
                if (albumNameView.getText().toString().equals(getString(R.string.obgallerylib_album_Empty))) {
                    albumNameView.setText("Recent");
                }
            } else {
                albumNameView.setText(R.string.obgallerylib_album_Empty);
                emptyView.setVisibility(View.VISIBLE);
                permissionTextView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onItemRemoved(String path) {

            // Renumbering visible cells keeps the on-grid order badges matching each path's new
            // index after a removal shifts the list.
            updateSelectionUi();
            updateVisibleThumbnailNumbers();
            removeImageFromContainer(path);
        }
    };

    /**
     * Sets a drawable on one side of the TextView and clears the other three. pos 1 is left, 2
     * right, 3 top and 4 bottom; any other value sets nothing. For example, pos 2 passes (null,
     * null, drawable, null), putting the arrow to the right of the album name.
     */
    public static void setCompoundDrawableByPosition(TextView view, int drawableRes, Activity activity, int pos) {

        if (ContextUtils.isUsable(activity)) {

            Drawable drawable;
            if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                drawable = ResourcesCompat.getDrawable(activity.getResources(), drawableRes, activity.getTheme());
            } else {
                drawable = activity.getResources().getDrawable(drawableRes, activity.getTheme());
            }
            switch (pos) {

                case 1:
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;

                case 2:
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;

                case 3:
                    view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;

                case 4:
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
            }

        } else {
            ObLogger.d(TAG, "setVectorForPreLollipop: Activity NULL");
        }
    }


    /**
     * Checks both storage permissions through Dexter on the calling thread. The result is handled
     * by the pendingAction branch on success and by the permission prompt on denial.
     */
    public final void requestStoragePermissions() {

        if (ContextUtils.isUsable(this)) {

            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {

                            ObLogger.d(TAG, "onPermissionsChecked: ");
                            if (report.areAllPermissionsGranted()) {
                                // Example: tapping Next with three images selected sets
                                // pendingAction 1, and a full grant then runs confirmSelection.
                                // With no selection, the same grant only builds the UI.
                                switch (pendingAction) {

                                    case 1:
                                        if (imageAdapter != null) {
                                            ArrayList<String> selectedImages = imageAdapter.getSelectedPaths();
                                            if (selectedImages != null && selectedImages.size() > 0)
                                                confirmSelection();
                                            else {
                                                initUI();
                                            }
                                        }
                                        break;
                                    case 2:
                                        initUI();
                                        break;
                                }
                            } else {

                                // On denial the empty view shows the permission text, which is
                                // clickable and retries with pendingAction 2, and hides the
                                // selection and album controls.
                                if (emptyView != null && nextView != null && totalSelectionView != null) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    permissionTextView.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    nextView.setVisibility(View.GONE);
                                    totalSelectionView.setVisibility(View.GONE);
                                    albumNameView.setVisibility(View.GONE);
                                }
                            }
                            // Checked separately from the granted branch, so a permanent denial
                            // always leads to the settings dialog, because the system will no
                            // longer show its own request.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionDialog();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {

                            // No rationale UI is shown; the request goes on straight to the system
                            // prompt.
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new PermissionRequestErrorListener() {

                        @Override
                        public void onError(DexterError error) {

                        }
                    }).onSameThread().check();
        }
    }

    /**
     * Validates the adapter's current selection and hands it on for finishing. An empty or null
     * selection does nothing. Below minCount, a snackbar with the minimum is shown. Otherwise
     * every file is checked, and any oversized file or GIF blocks the result.
     */
    public final void confirmSelection() {

        final ArrayList<String> selectedPaths = imageAdapter.getSelectedPaths();
        ObLogger.d(TAG, "minCount: " + minCount);
        if (selectedPaths != null && selectedPaths.size() > 0) {
            ObLogger.d(TAG, "selectedPaths size: " + selectedPaths.size());
            if (selectedPaths.size() < minCount) {
                showSnackbar(String.format(getString(R.string.obgallerylib_min_selection), minCount));
                return;
            } else {
                int largeFileCount = 0;
                int gifFileCount = 0;

                // Length is read from disk, so a path that no longer exists has length 0 and
                // passes the size check.
                for (int i = 0; i < selectedPaths.size(); i++) {

                    String filePath = imageAdapter.getSelectedPaths().get(i);
                    String filePathExtension = FileUtils.getExtension(filePath);
                    File mySelectedFile = new File(filePath);
                    long length = mySelectedFile.length();
                    ObLogger.d(TAG, "File size is: " + length);
                    // A file above 15728640 bytes (15 × 1024 × 1024) counts as large. Large files
                    // skip the GIF check, but any large file alone already blocks the result.
                    if (length > 15728640) {
                        largeFileCount++;
                    } else {
                        if (filePathExtension.equalsIgnoreCase("gif")) {
                            gifFileCount++;
                        }
                    }
                }
                if (largeFileCount > 0) {

                    showSnackbar(getString(R.string.err_img_too_large_collage));
                } else {
                    if (gifFileCount > 0) {
                        showSnackbar(" Please select valid image file !");
                    } else {
                        // -1 ends up as the activity result code, which equals Activity.RESULT_OK.
                        finishOrIntercept(selectedPaths, false, -1);
                    }
                }
            }
        }
    }

    /**
     * Finishes directly when there is no interceptor. Otherwise the interceptor's return value
     * decides: true finishes here, false leaves finishing to the interceptor, which receives this
     * activity as its ResultCallback. The third argument becomes the result code in
     * finishWithResult.
     */
    public final void finishOrIntercept(ArrayList<String> paths, boolean original, int requestCode) {
        if (fileChooseInterceptor == null || fileChooseInterceptor.onFileChoose(this, paths, original, requestCode, this))
            finishWithResult(paths, original, requestCode);
    }

    /**
     * Asks for confirmation before clearing everything. Only the positive button calls
     * resetSelection; any other action leaves the selection as it was.
     */
    public final void showRemoveAllDialog() {

        ConfirmDialog confirmDialog = ConfirmDialog.newInstance("", "Are you sure you want to remove all images?",
                "Yes", "No");
        confirmDialog.setOnDialogActionListener(new DialogClickListener() {
            @Override
            public void onDialogAction(DialogInterface dialog, int action, Object payload) {

                if (action == Dialog.BUTTON_POSITIVE) {
                    resetSelection();
                }
            }
        });

        ConfirmDialog.showDialog(confirmDialog, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.obgallerylib_activity_photo_picker;
    }

    /**
     * Show Permission Dialog
     */
    public final void showPermissionDialog() {

        if (ContextUtils.isUsable(this)) {

            // The dialog is non-cancelable, so it closes only through one of its two buttons; only
            // the positive one opens the app settings.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Need Permissions");
            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    openAppSettings();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    public final void showSnackbar(String msg) {

        // Anchored to the photo grid; the call does nothing if the grid is not bound yet or the
        // activity is no longer usable.
        if (photoRecyclerView != null && ContextUtils.isUsable(this)) {
            Snackbar snack = Snackbar.make(photoRecyclerView, msg, Snackbar.LENGTH_LONG);
            snack.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Back still returns the current selection, but with RESULT_CANCELED as the result code.
        // It also goes through the interceptor like a normal confirm.
        finishOrIntercept(imageAdapter.getSelectedPaths(), false, Activity.RESULT_CANCELED);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnNext:
            case R.id.btnNext2:

                // Both Next buttons are disabled for 500 ms so repeated taps don't start several
                // permission checks and confirmations. Confirmation itself runs later, from the
                // permission callback with pendingAction 1.
                nextView.setEnabled(false);
                totalSelectionView.setEnabled(false);
                Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {

                        nextView.setEnabled(true);
                        totalSelectionView.setEnabled(true);
                    }
                };
                handler.postDelayed(r, 500);
                pendingAction = 1;
                requestStoragePermissions();
                break;

            case R.id.albumName:
                // Tapping the album name opens the album list when it is hidden and closes it when
                // it is visible.
                toggleAlbumList(albumListView.getVisibility() == View.VISIBLE ? false : true);
                break;

            case R.id.btnBack:

                onBackPressed();
                break;

            case R.id.btnClose:

                onBackPressed();
                break;

            case R.id.btnDelAll:

                showRemoveAllDialog();
                break;

            case R.id.txtPermission:

                pendingAction = 2;
                requestStoragePermissions();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = AdManager.getInstance();
        ObLogger.d(TAG, "***** onCreate() *****");
        // Launch parameters with their defaults: mode 1, no minimum (-1), single pick (max 1), 4
        // columns and no camera.
        mode = getIntent().getIntExtra("PARAM_MODE", 1);
        minCount = getIntent().getIntExtra("PARAM_MIN_COUNT", -1);
        maxCount = getIntent().getIntExtra("PARAM_MAX_COUNT", 1);
        rowCount = getIntent().getIntExtra("PARAM_ROW_COUNT", 4);
        showCamera = getIntent().getBooleanExtra("PARAM_SHOW_CAMERA", false);

        // Views must be bound before the permission request, because a denial result touches
        // emptyView and the buttons.
        bindViews();

        // Nothing is shown until storage permission is granted; initUI builds the grid only from
        // the permission callback.
        pendingAction = 2;
        requestStoragePermissions();

        bannerAdContainer = findViewById(R.id.bannerAdView);

        // The banner loads only when the app is not ad-free; onResume also hides the container if
        // ad-free status is active by then.
        if (!AppConfig.getInstance().isAdFree()) {
            if (adManager != null) {
                ObLogger.d(TAG, "onViewCreated: advertiseHandler ");
                adManager.loadAdaptiveBannerAd(bannerAdContainer, PhotoPickerActivity.this,
                        false, AdPosition.BOTH, null);

            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Releases the album loader and the adapter before the base teardown.
        albumController.release();
        imageAdapter.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().isAdFree()) {
            if (bannerAdContainer != null) {
                bannerAdContainer.setVisibility(View.GONE);
            }
        }
        ActivityUtils.onResumed(this);
    }

    /**
     * Builds the picker after permission is granted, and can run more than once: from onCreate's
     * request, from the permission text, or from Next with nothing selected. Each run replaces the
     * grid layout manager and re-binds the adapter and album controller.
     */
    public final void initUI() {

        ObLogger.d(TAG, "initUI() ->" + maxCount + "\tminCount:" + minCount);

        if (maxCount == 1) {
            previewLayout.setVisibility(View.GONE);
        } else {
            previewLayout.setVisibility(View.VISIBLE);
        }


        // The grid's layout manager is kept in a field because updateVisibleThumbnailNumbers reads
        // visible positions from it.
        gridLayoutManager = new GridLayoutManager(this, rowCount);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        // The spacing decoration is added only once, so calling initUI again keeps the same spacing.
        if (photoRecyclerView.getItemDecorationCount() == 0) {
            photoRecyclerView.addItemDecoration(new SpacingItemDecoration());
        }

        // imageAdapter.setup, which registers itemSelectListener and the limits, runs only when
        // showCamera is false; bindAdapter runs in both cases.
        if (!showCamera) {
            imageAdapter.setup(this, photoRecyclerView, itemSelectListener, maxCount, rowCount, mode);
        }
        imageAdapter.bindAdapter(this);
        // Read here rather than in onCreate, so the interceptor is null until initUI has run at
        // least once.
        fileChooseInterceptor = getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR");
        final int customPickTextRes = getIntent().getIntExtra("PARAM_CUSTOM_PICK_TEXT_RES", 0);
        updateSelectionUi();

        if (emptyView != null) emptyView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        albumListView.setLayoutManager(layoutManager);
        // Picking an album relabels the header, loads that album into the grid and closes the list
        // again.
        albumController.setup(this, albumListView, new AlbumController.AlbumSelectListener() {
            @Override
            public void onAlbumSelected(Album album) {
                ObLogger.b(TAG, "Album Select: " + album.getName());
                albumNameView.setText(album.getName());
                imageAdapter.selectAlbum(album);
                toggleAlbumList(albumListView.getVisibility() != View.VISIBLE);
            }
        });

        albumListView.setVisibility(View.GONE);
        albumNameView.setVisibility(View.VISIBLE);

        //Set "Recent" to Album Name Initially.
        albumNameView.setText(R.string.obgallerylib_album_recent);
        albumController.loadAlbums();
        albumNameView.setOnClickListener(this);

        ObLogger.b(TAG, "** albumController getAlbumSize(): " + albumController.getAlbumSize());

        // Init Adapter By Selected Parameters
        ArrayList<String> selectedPaths = getIntent().getStringArrayListExtra("PARAM_SELECTED");
        // Restored paths are marked in the adapter first. For multi-pick, each one is then
        // replayed through onItemSelected so a footer thumbnail is added per path, in list order.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            ObLogger.b(TAG, "**init Adapter By selected: " + selectedPaths.size());
            imageAdapter.restoreSelection(selectedPaths);
            //Sync selection state to UI
            updateSelectionUi();
            if (itemSelectListener != null && maxCount != 1) {
                for (String p : selectedPaths) {
                    itemSelectListener.onItemSelected(p);
                }
            }
        }
    }

    /**
     * Looks up every view used by the other methods and registers this activity as the click
     * handler. It must run before any method that touches these fields. The album name's listener
     * is added later, in initUI.
     */
    public final void bindViews() {

        toolbarLayout = findViewById(R.id.toolbar);
        closeButton = findViewById(R.id.btnClose);
        albumNameView = findViewById(R.id.albumName);
        emptyView = findViewById(R.id.emptyView);
        permissionTextView = findViewById(R.id.txtPermission);
        emptyLayout = findViewById(R.id.layEmpty);
        backButton = findViewById(R.id.btnBack);
        nextView = findViewById(R.id.btnNext);
        totalSelectionView = findViewById(R.id.btnNext2);
        albumListView = findViewById(R.id.albumListView);
        previewLayout = findViewById(R.id.layPreview);
        photoRecyclerView = findViewById(R.id.recycler_view);
        footerCounterView = findViewById(R.id.btnFooterCounter);
        deleteAllButton = findViewById(R.id.btnDelAll);
        selectedImageContainer = findViewById(R.id.selectedImgContainer);
        selectedImageScrollView = findViewById(R.id.hsVSelectedImg);

        // Starts with the down arrow; toggleAlbumList swaps it for the up arrow while the list is
        // open.
        setCompoundDrawableByPosition(albumNameView, R.drawable.obgallerylib_ic_down_arrow, this, 2);

        deleteAllButton.setOnClickListener(this);
        nextView.setOnClickListener(this);
        totalSelectionView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        permissionTextView.setOnClickListener(this);
    }


    public final void openAppSettings() {

        try {
            if (ContextUtils.isUsable(this)) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Opens this app's system details screen with request code 123; onActivityResult
                // only delegates to the base class.
                startActivityForResult(intent, 123);

            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Finish the Activity with Result
     */
    public void finishWithResult(ArrayList<String> selectedPaths, boolean origin, int result) {
        ArrayList<String> localArrayList = new ArrayList<>();
        Intent resultIntent = new Intent();
        // The caller reads the chosen paths under EXTRA_RESULT_SELECTION and the original flag
        // under EXTRA_RESULT_ORIGINAL. The result code comes from the third argument.
        resultIntent.putStringArrayListExtra("EXTRA_RESULT_SELECTION", selectedPaths);
        resultIntent.putExtra("EXTRA_RESULT_ORIGINAL", origin);
        setResult(result, resultIntent);
        finish();
    }

    /**
     * Refreshes the counters and button visibility from the adapter's selection, and only in mode
     * 1. With zero selected, Next becomes INVISIBLE (keeping its space) while the total and
     * delete-all views are GONE.
     */
    public final void updateSelectionUi() {

        if (mode == 1) {
            ArrayList<String> selectedPaths = imageAdapter.getSelectedPaths();
            int selectionCount = selectedPaths.size();

            if (selectionCount == 0) {
                totalSelectionView.setVisibility(View.GONE);
                nextView.setVisibility(View.INVISIBLE);
                deleteAllButton.setVisibility(View.GONE);
            } else {
                totalSelectionView.setVisibility(View.VISIBLE);
                nextView.setVisibility(View.VISIBLE);
                deleteAllButton.setVisibility(View.VISIBLE);
            }
            // The two strings take their arguments in opposite orders (max, count versus count,
            // max), so each order must match its resource's placeholders.
            footerCounterView.setText(String.format(getString(R.string.obgallerylib_selection_counter), maxCount, selectionCount));
            totalSelectionView.setText(String.format(getString(R.string.obgallerylib_total_selection), selectionCount, maxCount));

            // An empty selection also clears the footer strip, so thumbnails can't outlive the
            // selection.
            if (ListUtils.isEmpty(selectedPaths))
                selectedImageContainer.removeAllViews();

        }
    }

    /**
     * Shows or hides the album list with an enter or exit animation and flips the header arrow to
     * match. Visibility is set before the enter animation and after the exit animation is
     * attached.
     */
    public void toggleAlbumList(boolean visible) {
        if (visible) {
            albumListView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_enter_anim);
            albumListView.setAnimation(animation);
            setCompoundDrawableByPosition(albumNameView, R.drawable.obgallerylib_ic_up_arrow, this, 2);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_exit_anim);
            albumListView.setAnimation(animation);
            albumListView.setVisibility(View.GONE);
            setCompoundDrawableByPosition(albumNameView, R.drawable.obgallerylib_ic_down_arrow, this, 2);
        }
    }

    /**
     * Writes each visible selected cell's 1-based position in the selection list onto its badge.
     * It relies on each cell's tag holding its image path.
     */
    public final void updateVisibleThumbnailNumbers() {
        // Only bound, on-screen cells are renumbered; off-screen cells take their numbers when
        // they are next bound. If initUI has not run, gridLayoutManager is null.
        int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = gridLayoutManager.findLastVisibleItemPosition();

        ArrayList<String> selections = imageAdapter.getSelectedPaths();
        for (int i = firstVisible; i <= lastVisible; i++) {
            View view = gridLayoutManager.findViewByPosition(i);
            if (view instanceof SquareRelativeLayout) {
                SquareRelativeLayout thumbnailView = (SquareRelativeLayout) view;
                if (thumbnailView != null) {
                    String path = (String) thumbnailView.getTag();
                    // Example: with selections [a, b, c], removing a leaves [b, c], so a visible
                    // cell for c is relabelled from 3 to 2. Unselected cells are not touched.
                    if (selections.contains(path)) {
                        thumbnailView.selectionCounter.setText(String.valueOf(selections.indexOf(path) + 1));
                    }
                }
            }
        }
    }

    /**
     * Clears the footer strip and the adapter selection, then sets the zero-selection state
     * directly, whatever the mode.
     */
    public final void resetSelection() {
        selectedImageContainer.removeAllViews();
        imageAdapter.clearSelection();
        footerCounterView.setText(String.format(getString(R.string.obgallerylib_selection_counter), maxCount, 0));
        totalSelectionView.setText(String.format(getString(R.string.obgallerylib_total_selection), 0, maxCount));
        totalSelectionView.setVisibility(View.GONE);
        nextView.setVisibility(View.INVISIBLE);
        deleteAllButton.setVisibility(View.GONE);

    }

    /**
     * Adds footer item.
     *
     * @param path Item to add
     */
    public final void addFooterItem(final String path) {
        // The footer strip's child count is the capacity check, so a footer is added only while
        // fewer than maxCount thumbnails are shown.
        if (selectedImageContainer.getChildCount() >= maxCount) {
            showSnackbar(String.format(getString(R.string.obgallerylib_error_maximun_nine_photos), maxCount));
        } else {
            LayoutInflater inflater = LayoutInflater.from(this);
            final View footerView = inflater.inflate(R.layout.obgallerylib_footer_item, null);

            final ImageView imageView = (ImageView) footerView.findViewById(R.id.imageView);
            final ImageView deleteView = (ImageView) footerView.findViewById(R.id.imageView_delete);
            final ProgressBar progressBar = (ProgressBar) footerView.findViewById(R.id.progressBar);


            String imageSource = FileUtils.normalizePath(path);

            if (imageSource != null) {

                File file = FileUtils.toFile(imageSource);

                // Missing files are loaded from the app's assets instead
                if (!file.exists()) {
                    imageSource = "file:///android_asset/" + imageSource.replace("file://", "");
                }
            }

            // Thumbnails are decoded at 80×80. The progress bar stays visible until Glide reports
            // success or failure.
            Glide.with(PhotoPickerActivity.this)
                    .load(imageSource)
                    .override(80, 80)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {

                            ObLogger.b(TAG, "onLoadFailed: ");
                            showSnackbar("Problem while loading image");
                            progressBar.setVisibility(View.GONE);
                            removeFooterItem(imageView);
                            // On failure the footer item is removed again and its path is dropped
                            // from the selection. Returning false leaves Glide's normal target
                            // handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);

            // The delete icon passes itself, so removeFooterItem treats its parent as the footer
            // item.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFooterItem(v);
                }
            });

            // The tag holds the original path, not the rewritten asset URI, so
            // removeImageFromContainer can match it against selection paths.
            footerView.setTag(path);
            selectedImageContainer.addView(footerView);

            // Posted so the scroll runs after the new child is laid out, keeping the newest
            // thumbnail in view.
            selectedImageScrollView.post(new Runnable() {

                public void run() {
                    selectedImageScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        }
    }


    /**
     * Remove footer item
     *
     * @param view ImageView
     */
    public final void removeFooterItem(View view) {

        try {
            // The footer's index in the strip is used as the index into the adapter's selection
            // list. This relies on footers being added in the same order as selections, one per
            // selected path.
            View footerView = (View) view.getParent();
            ViewGroup vp = (ViewGroup) footerView.getParent();
            int position = vp.indexOfChild(footerView);

            selectedImageContainer.removeView(footerView);
            ObLogger.d(TAG, "Remove img @" + position);

            ArrayList<String> selectedList = imageAdapter.getSelectedPaths();
            ObLogger.d(TAG, "Selection size " + selectedList.size());
            // Any failure here, such as an index past the end of the list, is caught and printed,
            // leaving the strip and selection as they are.
            String path = selectedList.get(position);
            ObLogger.d(TAG, "Removed img " + path);
            imageAdapter.removeSelectedPath(path);
            updateSelectionUi();
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    //Remove img item form img container

    public final void removeImageFromContainer(String fileName) {
        // Removes the first footer whose tag equals the given path and stops there; a path with no
        // footer leaves the strip unchanged.
        for (int i = 0; i < selectedImageContainer.getChildCount(); i++) {
            if (selectedImageContainer.getChildAt(i) != null) {
                try {
                    final String imgTag = (String) selectedImageContainer.getChildAt(i).getTag();
                    ObLogger.d(TAG, "removeImgFromImgContainer: " + imgTag);
                    if (imgTag != null) {
                        if (imgTag.equals(fileName)) {
                            selectedImageContainer.removeViewAt(i);
                            return;
                        }
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
