/*
 * Lets the user pick images and returns their paths to the caller. onCreate reads mode, limits,
 * grid columns and flags from the launching Intent and wires the buttons. It then builds the
 * gallery, requests media permissions, or, below Android 14, posts a delayed setup task.
 * setupGallery recreates both loader-callback holders: galleryState drives the photo grid through
 * loader 1, and recentAlbumState drives the album list through loader 2. It also applies any
 * preselected paths. galleryState.collectSelectedImages is the shared source of the selection for
 * the counter, thumbnail removal, validation and the result Intent, and onResume rebuilds when
 * Android 14 access changes.
 */
package com.ui.obgallarylib.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.LoaderManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.PickerCallbackHolder;
import unnamed.DelayedSetupTask;
import unnamed.StringUtils;
import unnamed.ViewCallbackAdapter;
import unnamed.BaseDialogFragment;
import unnamed.AppUtils;
import unnamed.SpacingItemDecoration;
import unnamed.AlbumItem;
import unnamed.BaseLoaderCallbacks;
import unnamed.GridViewItem;
import unnamed.GalleryLoaderCallbacks;
import unnamed.PickerBaseActivity;
import unnamed.AlbumAdapter;
import unnamed.ViewMathUtils;
import unnamed.SessionManager;
import unnamed.MessageDialog2;
import unnamed.ChildFontSelectListener;
import unnamed.AdPosition;
import unnamed.PermissionCallbackHandler;
import unnamed.AppFileUtils;
import unnamed.AppCallbackHandler;
import unnamed.SelectionObserver;
import unnamed.ColorUtils2;
import unnamed.PickerController;
import unnamed.ActivityCallbackHandler;
import unnamed.SystemUiVisibilityListener;
import unnamed.PhotoAlbumLoaderCallbacks;
import unnamed.ManageAccessDialog;
import unnamed.ScreenMetrics;
import unnamed.AdManager;

public class PhotoPickerActivity extends PickerBaseActivity implements View.OnClickListener, SelectionObserver {

    public final static int defaultFlag = 0x00000000;


    /**
     * Rows count of the grid
     */
    public int rowCount = 0;

    /**
     * Media Selection mode
     */
    public int mode;

    /**
     * Total number of images to be selected
     */
    public int maxCount;

    /**
     * Minimum number of images to be selected
     */
    public int minCount = -1;

    /**
     * Show/Hide camera option
     */
    public boolean showCamera = false;


    /**
     * A flag true when permission request is made
     */
    public boolean grantRequested = false;


    /**
     * Created in setupGallery with rowCount as its span count; being vertical by default, it makes
     * rowCount the number of columns (4 unless PARAM_ROW_COUNT says otherwise).
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Owns the grid's loader manager, adapter and selection callback, and is replaced by a new
     * instance on every setupGallery. Its loaderManager stays null until setupGallery runs, which
     * is how onResume tells whether the grid has been built.
     */
    public PhotoAlbumLoaderCallbacks galleryState = new PhotoAlbumLoaderCallbacks();
    /**
     * Drives the album list through loader 2 and its AlbumAdapter; its loader is released in
     * onDestroy and before each rebuild.
     */
    public GalleryLoaderCallbacks recentAlbumState = new GalleryLoaderCallbacks();

    public ImageView cancelButton;
    public ImageView deleteAllButton;
    public Button backButton;
    public TextView nextButton;
    public TextView nextButton2;
    public Button grantPermissionButton;

    public RecyclerView recyclerView;
    public RecyclerView albumListView;
    public TextView albumNameView;

    public LinearLayout emptyView;
    public LinearLayout previewLayout;
    public LinearLayout selectedImageContainer;
    public LinearLayout grantPermissionLayout;

    public LinearLayout anchorView;


    public HorizontalScrollView selectedImageScroll;
    public TextView footerCounter;


    public FrameLayout bannerAdView;

    /**
     * Shared by the grid adapter as its listener and called once per preselected path at the end
     * of setupGallery.
     */
    public final PickerCallbackHolder selectionListener = new PickerCallbackHolder(this);
    /**
     * Kept so that a tap while the dialog is still visible does not open a second one.
     */
    public ManageAccessDialog manageAccessDialog;
    public LinearLayout limitedAccessLayout;
    public TextView limitedAccessText;
    public TextView manageAccessButton;
    public TextView progressIndicator;
    public boolean limitedAccess = false;


    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Defaults: mode 1, no minimum (-1 can never exceed a positive count), a single image,
        // four columns and no camera.
        mode = getIntent().getIntExtra("PARAM_MODE", 1);
        minCount = getIntent().getIntExtra("PARAM_MIN_COUNT", -1);
        maxCount = getIntent().getIntExtra("PARAM_MAX_COUNT", 1);
        rowCount = getIntent().getIntExtra("PARAM_ROW_COUNT", 4);
        showCamera = getIntent().getBooleanExtra("PARAM_SHOW_CAMERA", false);
        limitedAccess = getIntent().getBooleanExtra("is_limited_access", false);

        // Any recreation from saved state finishes the picker at once without calling setResult,
        // so the caller gets RESULT_CANCELED and must relaunch the picker.
        if (savedState != null) {
            // Close the activity when it is being recreated from a saved state
            this.finish();
            return;
        }

        // Init views
        albumNameView = (TextView) findViewById(R.id.albumName);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        grantPermissionButton = (Button) findViewById(R.id.btnGrantPermission);
        grantPermissionLayout = (LinearLayout) findViewById(R.id.layGrantPermission);

        backButton = (Button) findViewById(R.id.btnBack);
        nextButton = (TextView) findViewById(R.id.btnNext);
        nextButton2 = (TextView) findViewById(R.id.btnNext2);
        cancelButton = (ImageView) findViewById(R.id.btnCancel);
        albumListView = (RecyclerView) findViewById(R.id.albumListView);
        previewLayout = (LinearLayout) findViewById(R.id.layPreview);
        anchorView = (LinearLayout) findViewById(R.id.anchorView);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        footerCounter = (TextView) findViewById(R.id.btnFooterCounter);
        deleteAllButton = (ImageView) findViewById(R.id.btnDelAll);
        selectedImageContainer = (LinearLayout) findViewById(R.id.selectedImgContainer);
        selectedImageScroll = (HorizontalScrollView) findViewById(R.id.hsVSelectedImg);

        bannerAdView = (FrameLayout) findViewById(R.id.bannerAdView);
        limitedAccessLayout = findViewById(R.id.layLimitedAccess);
        limitedAccessText = findViewById(R.id.txtLimitedAccess);
        manageAccessButton = findViewById(R.id.btnManageAccess);
        progressIndicator = findViewById(R.id.txtProgressIndicator);

        if (AppUtils.isContextValid(this)) {
            albumNameView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.obgallerylib_ic_down_arrow, getTheme()), null);
        }

        // The app name is substituted into the limited-access notice.
        limitedAccessText.setText(String.format(getString(R.string.text_image_limited_access), getString(R.string.app_name)));


        // All buttons route to onClick. The album-name header gets its listener only in
        // setupGallery, so the album list cannot be toggled before the gallery exists.
        deleteAllButton.setOnClickListener(this);
        manageAccessButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextButton2.setOnClickListener(this);

        grantPermissionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);



        int currVersion = Build.VERSION.SDK_INT;

        if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            grantPermissionLayout.setVisibility(View.VISIBLE);
        }


        // The grant panel starts visible on every version; setupGallery hides it once the grid is
        // wired.
        grantPermissionLayout.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the header layout stable; updateSelectionCounter shows
        // the button once something is selected.
        nextButton.setVisibility(View.INVISIBLE);
        albumNameView.setVisibility(View.GONE);

        // The banner loads only for users without the ad-free purchase; onResume hides it if the
        // purchase happens later.
        if (!SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdView != null && AppUtils.isContextValid(this)) {
                 AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, false, AdPosition.TOP, null);
            }
        }



        // Android 14 and later: both media permissions give a full gallery with no notice, and
        // user-selected access alone gives the gallery plus the limited-access notice. Any other
        // combination, including full image access without user-selected access, requests
        // permissions. Older versions post DelayedSetupTask on this thread's Handler after 500 ms.
        if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean limitedAccessPermission = ColorUtils2.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                boolean storagePermission = ColorUtils2.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;

                if (storagePermission && limitedAccessPermission) {
                    limitedAccessLayout.setVisibility(View.GONE);
                    setupGallery();
                } else {
                    if (limitedAccessPermission) {
                        limitedAccessLayout.setVisibility(View.VISIBLE);
                        setupGallery();
                    } else {
                        requestStoragePermissions();
                    }
                }


            } else {
                requestStoragePermissions();
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new DelayedSetupTask(this, 0), 500);
        }


    }


    /**
     * Called when some activity launched to fulfill some action returns result
     *
     * @param requestCode  The request code which was used to open the sub activity
     * @param resultCode   The result returned by the sub activity
     * @param returnIntent The data object returned from the sub activity
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
    }


    /**
     * Called when back is pressed
     */
    @Override
    public final void onBackPressed() {
        // Back always closes the picker without a result of its own, so the caller sees
        // RESULT_CANCELED.
        this.finish();
    }

    @Override
    public final void onDestroy() {
        // Loader 1 is destroyed only when galleryState was set up, because its loaderManager is
        // null until then.
        recentAlbumState.releaseLoader();
        LoaderManager loaderManager = this.galleryState.loaderManager;
        if (loaderManager != null) {
            loaderManager.destroyLoader(1);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                this.finish();
            }
            break;

            case R.id.btnGrantPermission: {

                // Records that the permission request came from this button before it is made.
                grantRequested = true;
                if (AppUtils.isContextValid(this)) {
                    requestStoragePermissions();
                }
            }
            break;

            case R.id.btnCancel:
                this.finish();
                break;

            case R.id.btnManageAccess: {
                if (AppUtils.isContextValid(this)) {
                    // A new dialog is created only when none exists or the previous one is no
                    // longer visible. Its callback is this activity as a SelectionObserver, and it
                    // cannot be dismissed by tapping outside.
                    if (manageAccessDialog == null || !manageAccessDialog.isVisible()) {
                        manageAccessDialog = new ManageAccessDialog();
                        manageAccessDialog.setCancelable(false);
                        manageAccessDialog.callback = this;

                        manageAccessDialog.show(getSupportFragmentManager(), "yB");
                    }
                }
            }
            break;

            case R.id.btnNext2:
             {
                // Both next buttons share the same validation path.
                validateSelection();
                }
            break;
            case R.id.btnNext: {
                validateSelection();
            }
            break;

            case R.id.btnDelAll: {
                // Removing all images is confirmed first; the Yes/No answer goes to a
                // PickerCallbackHolder for this activity.
                BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance("", "Are you sure you want to remove all images?", "Yes", "No");

                dialog.listener = new PickerCallbackHolder(this);
                if (AppUtils.isContextValid(this)) {
                    BaseDialogFragment.showDialog(dialog, this);
                }
            }
            break;

            case R.id.albumName: {
                // Opens the list when it is not currently VISIBLE and closes it otherwise.
                this.toggleAlbumList(this.albumListView.getVisibility() != View.VISIBLE);
            }
        }
    }


    public final void updateSelectionCounter() {

        // Only mode 1 maintains the counter and buttons; other modes leave them untouched.
        if (mode == 1 && AppUtils.isContextValid(this)) {
            ArrayList<String> selectedImageList = this.galleryState.collectSelectedImages();
            int selectionCount = selectedImageList.size();
            // With no selection, the next button turns INVISIBLE (keeping its space) while the
            // second next button and delete-all are removed from the layout.
            if (selectionCount == 0) {
                this.nextButton2.setVisibility(View.GONE);
                this.nextButton.setVisibility(View.INVISIBLE);
                this.deleteAllButton.setVisibility(View.GONE);

            } else {
                this.nextButton2.setVisibility(View.VISIBLE);
                this.nextButton.setVisibility(View.VISIBLE);
                this.deleteAllButton.setVisibility(View.VISIBLE);

            }
            // Argument order differs between the two strings: the footer gets (max, count) and the
            // button gets (count, max). For example, 2 of 5 selected passes 5, 2 and then 2, 5.
            String selected = String.format(this.getString(R.string.obgallerylib_selection_counter), this.maxCount, selectionCount);
            this.footerCounter.setText(selected);
            String nextText = String.format(this.getString(R.string.obgallerylib_total_selection), selectionCount, this.maxCount);
            this.nextButton2.setText(nextText);

            if(selectedImageList.isEmpty()){
                selectedImageContainer.removeAllViews();
            }
        }
    }

    /**
     * Called with the remove control inside a thumbnail wrapper. The wrapper's index in its parent
     * is used as the index into the selection list, so the thumbnail order must match
     * collectSelectedImages. For example, the third thumbnail gives pos 2, the third path. The
     * index is read before the wrapper is removed, and any Throwable from the casts or the lookup
     * is caught and printed.
     */
    public static void removeSelectedImage(PhotoPickerActivity activity, View v){
        try{
            View parentView = (View) v.getParent();
            ViewGroup mainView = (ViewGroup) parentView.getParent();
            int pos = mainView.indexOfChild(parentView);
            activity.selectedImageContainer.removeView(parentView);

            ArrayList<String> images = activity.galleryState.collectSelectedImages();
            images.size();
            String item = images.get(pos);
            activity.galleryState.adapter.decrementPhoto(item);
            activity.updateSelectionCounter();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Validate user selection and show error if needed
     */
    public final void validateSelection() {
        if (AppUtils.isContextValid(this)) {
            // Get selected images
            ArrayList<String> selectedImageList = this.galleryState.collectSelectedImages();

            // An empty selection does nothing: no message, no result.
            if (selectedImageList.size() > 0) {
                // With minCount 3 and two images chosen, the minimum-selection message appears;
                // the default -1 never triggers this.
                if (selectedImageList.size() < this.minCount) {
                    String errorMessage = String.format(getString(R.string.obgallerylib_min_selection), this.minCount);
                    this.showMessage(errorMessage);
                }  else {
                    int invalidSize = 0;
                    int invalidFormat = 0;
                    for(int i=0;i<selectedImageList.size();i++){
                        String item = this.galleryState.collectSelectedImages().get(i);
                        String ext = AppFileUtils.getFileExtension(item);
                        long size = StringUtils.getFileSize(item);
                        // The limit is 20,971,520 bytes. Size is tested first, so an oversized gif
                        // counts only as a size error, and size errors are reported before format
                        // errors.
                        if(size > 20 * 1024 * 1024){
                            invalidSize++;
                        }else if(ext.equalsIgnoreCase("gif")){
                            invalidFormat++;
                        }
                    }
                    if(invalidSize > 0) {
                        this.showMessage("Image files cannot be larger than 20MB.");
                    }else if(invalidFormat > 0){
                        this.showMessage("Please select valid file.");
                    }else {
                        // finishWithSelection repeats these checks with a smaller 15 MB limit. A
                        // 17 MB file therefore passes here but is then refused there with
                        // err_img_too_large.
                        this.finishWithSelection();
                    }
                }
            }
        }
    }


    public final void finishWithSelection() {
        if (AppUtils.isContextValid(this)) {
            // Get selected images
            ArrayList<String> selectedImageList = this.galleryState.collectSelectedImages();
            selectedImageList.size();

            if (selectedImageList.size() > 0) {
                if (selectedImageList.size() < this.minCount) {
                    String errorMessage = String.format(getString(R.string.obgallerylib_min_selection), this.minCount);
                    AppUtils.showAnchoredSnackbar(this,this.recyclerView, this.anchorView, errorMessage);
                }  else {
                    int invalidSize = 0;
                    int invalidFormat = 0;
                    for(int i=0;i<selectedImageList.size();i++){
                        String item = this.galleryState.collectSelectedImages().get(i);
                        String ext = AppFileUtils.getFileExtension(item);
                        long _size = StringUtils.getFileSize(item);
                        // The limit here is 15,728,640 bytes, and the messages come from string
                        // resources rather than literals.
                        if(_size > 15 * 1024 * 1024){
                            invalidSize++;
                        }else if(ext.equalsIgnoreCase("gif")){
                            invalidFormat++;
                        }
                    }
                    if (invalidSize > 0) {
                        AppUtils.showAnchoredSnackbar(this, this.recyclerView, this.anchorView, this.getString(R.string.err_img_too_large));
                    }else if (invalidFormat > 0) {
                        AppUtils.showAnchoredSnackbar(this,this.recyclerView, this.anchorView, this.getString(R.string.plz_select_valid_file));
                    }else {
                        ArrayList<String> paths = new ArrayList<>();

                        Intent intentResult = new Intent();

                        // The caller receives the selected paths unchanged, plus
                        // EXTRA_RESULT_ORIGINAL set to false.
                        intentResult.putStringArrayListExtra("EXTRA_RESULT_SELECTION", selectedImageList);
                        intentResult.putExtra("EXTRA_RESULT_ORIGINAL", false);
                        this.setResult(RESULT_OK, intentResult);

                        this.finishAfterTransition();
                        // Called after finishAfterTransition so the closing uses the bottom-to-top
                        // and top-to-bottom animations.
                        overridePendingTransition(R.anim.bottom_to_top_enter_anim,R.anim.top_to_bottom_exit_anim);
                    }
                }
            }
        }
    }

    /**
     * Set up the photo grid based on configured row count i.e. {@link #rowCount},
     * load the recent album and the album list, and restore preselected images
     */
    public final void setupGallery() {

        if (AppUtils.isContextValid(this)) {
            // The old album loader and loader 1 are released before the holders are replaced.
            // Without this, initLoader(1) below would reuse the existing loader and its old
            // callbacks when onResume calls this again.
            this.recentAlbumState.releaseLoader();

            LoaderManager loaderManager = this.galleryState.loaderManager;
            if (loaderManager != null) {
                loaderManager.destroyLoader(1);
            }

            this.recentAlbumState = new GalleryLoaderCallbacks();
            this.galleryState = new PhotoAlbumLoaderCallbacks();

            // The selected-images strip is shown only when more than one image may be picked.
            if (maxCount == 1) {
                previewLayout.setVisibility(View.GONE);
            } else {
                previewLayout.setVisibility(View.VISIBLE);
            }

            // Set the layout manager
            this.gridLayoutManager = new GridLayoutManager(this, rowCount);
            recyclerView.setLayoutManager(gridLayoutManager);

            // Configure some settings
            SpacingItemDecoration spacingDecoration = new SpacingItemDecoration(0);
            // Spacing is density rounded up to whole pixels; density 2.75 gives 3. The decoration
            // is added only once, because RecyclerView keeps decorations across rebuilds and the
            // spacing would otherwise stack.
            spacingDecoration.spacing = (int) Math.ceil(ScreenMetrics.density * 1.0F);
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(spacingDecoration);
            }

            // The grid adapter and loader manager are attached whatever showCamera is set to,
            // since the initLoader call below runs on galleryState.loaderManager.
            {
                // Initialize selected items view holder
                PhotoAlbumLoaderCallbacks gallery = this.galleryState;
                gallery.activity = this;
                gallery.loaderManager = getLoaderManager();
                gallery.callback = this.selectionListener;
                // The adapter is built with mode and column count, and maxCount is set on it
                // afterwards.
                PickerController mediaAdapter = new PickerController(this, mode, this.rowCount);
                gallery.adapter = mediaAdapter;
                mediaAdapter.listener = gallery.callback;
                mediaAdapter.maxCount = this.maxCount;
                recyclerView.setAdapter(mediaAdapter);
            }

            // Load the images of the recent album
            BaseLoaderCallbacks galleryLoader = this.galleryState;
            if (AppUtils.isContextValid(this)) {
                // This AlbumItem with id "-1" is what loader 1 receives as ARGS_ALBUM to load the
                // recent album.
                AlbumItem recentAlbum = new AlbumItem("-1", -1L, getString(R.string.obgallerylib_album_recent), 0L, "", "");
                Bundle args = new Bundle();
                args.putParcelable("ARGS_ALBUM", recentAlbum);
                galleryLoader.loaderManager.initLoader(1, args, galleryLoader);
            }


            // Once the grid is wired, the progress text and grant panel are hidden and the album
            // header is shown.
            progressIndicator.setVisibility(View.GONE);
            grantPermissionLayout.setVisibility(View.GONE);

            albumNameView.setVisibility(View.VISIBLE);

            ViewMathUtils.requireNullState(getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR"));
            getIntent().getIntExtra("PARAM_CUSTOM_PICK_TEXT_RES", 0);

            // Runs against the fresh, empty selection; preselected paths are applied further down.
            updateSelectionCounter();


            // Configure the album list
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            albumListView.setLayoutManager(layoutManager);
            GalleryLoaderCallbacks albumState = this.recentAlbumState;
            ViewCallbackAdapter albumCallback = new ViewCallbackAdapter(this, 0);
            albumState.activity = this;
            albumState.loaderManager = getLoaderManager();
            this.albumListView.setAdapter(albumState.adapter = new AlbumAdapter(this));
            // Album taps are handled by a ChildFontSelectListener that is given the album holder
            // and a ViewCallbackAdapter for this activity.
            albumState.adapter.clickListener = new ChildFontSelectListener(2, albumState, albumCallback);

            // Each rebuild collapses the album list and resets the header to the recent album.
            this.albumListView.setVisibility(View.GONE);
            this.albumNameView.setText(R.string.obgallerylib_album_recent);

            // Load the album list
            BaseLoaderCallbacks albumLoader = this.recentAlbumState;
            // Loader 2 needs no arguments.
            albumLoader.loaderManager.initLoader(2, null, albumLoader);
            this.albumNameView.setOnClickListener(this);

            AlbumAdapter albumAdapter = this.recentAlbumState.adapter;
            if (albumAdapter != null) {
                albumAdapter.getItemCount();
            }


            ArrayList<String> selectedPaths = getIntent().getStringArrayListExtra("PARAM_SELECTED");



            if (selectedPaths != null && selectedPaths.size() > 0) {
                selectedPaths.size();

                // Mark preselected paths in the grid, counting repeated paths
                PickerController mediaAdapter = this.galleryState.adapter;
                Objects.toString(selectedPaths);
                ArrayList<GridViewItem> selectedItems = mediaAdapter.selected;
                // The adapter's selection is cleared first, so preselection replaces any earlier
                // state rather than adding to it.
                selectedItems.clear();
                // Repeated paths are merged. ["a","b","a"] yields two items, a and b, with a's
                // count incremented once; continue nextPath skips the add for the duplicate.
                nextPath:
                for (String path : selectedPaths) {
                    GridViewItem newItem = new GridViewItem(path);
                    if (selectedItems.size() == 0) {
                        selectedItems.add(newItem);
                        continue;
                    }
                    for (GridViewItem existingItem : selectedItems) {
                        if (existingItem.imgPath.equals(path)) {
                            existingItem.count++;
                            continue nextPath;
                        }
                    }
                    selectedItems.add(newItem);
                }
                Objects.toString(selectedItems);
                mediaAdapter.notifyDataSetChanged();

                if (this.selectionListener != null) {
                    // The listener is called once per path, duplicates included, so ["a","b","a"]
                    // produces three callbacks.
                    for (String selectedPath : selectedPaths) {
                        selectionListener.onPhotoSelected(selectedPath);
                    }
                }
            }
        }
    }

    /**
     * Show/Hide Album list view
     *
     * @param show Show/Hide flag
     */
    public final void toggleAlbumList(boolean show) {
        // When showing, the list becomes visible before the animation is attached. When hiding,
        // the animation is attached before the list is set to GONE. The header arrow is swapped to
        // match.
        if (show) {
            this.albumListView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_enter_anim);
            this.albumListView.setAnimation(animation);
            albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.obgallerylib_ic_up_arrow, 0);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top_exit_anim);
            this.albumListView.setAnimation(animation);
            this.albumListView.setVisibility(View.GONE);
            albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.obgallerylib_ic_down_arrow, 0);
        }
    }

    /**
     * Show a message to the user
     *
     * @param message Message to be shown
     */
    public final void showMessage(String message) {
        if (AppUtils.isContextValid(this)) {
            // Nothing is shown if the grid view is missing.
            if (this.recyclerView != null) {
                AppUtils.showAnchoredSnackbar(this,this.recyclerView, this.anchorView, message);
            }
        }
    }

    public final void requestStoragePermissions() {
        if (AppUtils.isContextValid(this)) {
            // READ_EXTERNAL_STORAGE is requested on every version. Android 14+ adds user-selected
            // and full image access, exactly Android 13 adds image access, and below Android 10
            // write access is added; Android 10 to 12 request read access only.
            ArrayList<String> requiredPermissions = ViewMathUtils.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE);

            int currVersion = Build.VERSION.SDK_INT;

            if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requiredPermissions.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                requiredPermissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (currVersion == Build.VERSION_CODES.TIRAMISU) {
                requiredPermissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (currVersion < Build.VERSION_CODES.Q) {
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }


            // Results go to PermissionCallbackHandler with this activity, and request errors go to
            // AppCallbackHandler. onSameThread has Dexter call these listeners on the calling
            // thread.
            Dexter.withContext(this)
                    .withPermissions(requiredPermissions)
                    .withListener(new PermissionCallbackHandler(this, 21))
                    .withErrorListener(new AppCallbackHandler(18))
                    .onSameThread()
                    .check();
        }
    }


    /**
     * Show alert dialog explaining why and how to allow app to access photos
     */
    public static void showPermissionDialog(PhotoPickerActivity mPhotopickerActivity) {
        if (AppUtils.isContextValid(mPhotopickerActivity)) {
            String title = mPhotopickerActivity.getString(R.string.need_permission_title);
            String message = mPhotopickerActivity.getString(R.string.need_permission_message);

            // A two-button dialog offering to open settings or cancel; the chosen button is
            // reported to an ActivityCallbackHandler for this activity.
            BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance(title, message,  mPhotopickerActivity.getString(R.string.goto_settings), mPhotopickerActivity.getString(R.string.label_cancel));
            dialog.listener = new ActivityCallbackHandler(mPhotopickerActivity, 2);
            if (AppUtils.isContextValid(mPhotopickerActivity)) {
                BaseDialogFragment.showDialog(dialog, mPhotopickerActivity);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        int currVersion = Build.VERSION.SDK_INT;

        // Permissions are checked again on each resume, so a change of access level made in
        // settings or through the manage-access dialog rebuilds the gallery without restarting
        // the activity.
        if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (currVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean limitedAccessPermission = ColorUtils2.checkSelfPermission(this, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                boolean storagePermission = ColorUtils2.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                if (storagePermission && limitedAccessPermission) {
                    // A rebuild happens only when the grid was never built or the limited notice
                    // is still showing, which is the upgrade from limited to full access. Right
                    // after onCreate built a full gallery, neither holds, so nothing is rebuilt.
                    if (galleryState.loaderManager == null || limitedAccessLayout.getVisibility() == View.VISIBLE) {
                        limitedAccessLayout.setVisibility(View.GONE);
                        setupGallery();
                    }
                } else {
                    if (limitedAccessPermission) {
                        // A rebuild happens only when the grid was never built or the notice is
                        // hidden, which is the downgrade from full to limited access.
                        if (galleryState.loaderManager == null || limitedAccessLayout.getVisibility() != View.VISIBLE) {
                            limitedAccessLayout.setVisibility(View.VISIBLE);
                            setupGallery();
                        }
                    } else {

                        // With no media access, the grant panel comes back, but any grid already
                        // built stays in place.
                        if (progressIndicator != null && grantPermissionLayout != null) {
                            progressIndicator.setVisibility(View.GONE);
                            grantPermissionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Hides the banner once the ad-free purchase exists, even if it was loaded in onCreate.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }

        float density = ScreenMetrics.density;


        View decorView = getWindow().getDecorView();
        // Fullscreen is reapplied on each resume, and a SystemUiVisibilityListener bound to the
        // decor view is installed to react when the system bars change.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }
}
