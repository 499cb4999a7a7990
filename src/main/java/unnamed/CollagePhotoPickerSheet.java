/*
 * Bottom-sheet photo picker that collects up to nine gallery images and opens
 * ObCollageGrid_CollageActivity with their paths. onCreateView binds the views, and onViewCreated
 * sets the limits and decides the permission path. On API 34+ it checks partial and full image
 * access directly. On older versions it defers work by 550 ms. Once access exists, initContent
 * builds fresh loader callbacks and adapters for the photo grid and the album list. The Add button
 * validates count, size and type, and submitSelection checks them again before launching the
 * collage screen and dismissing. openAppSettings sets a flag so that onResume rechecks access once
 * on return.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

import java.util.ArrayList;

public class CollagePhotoPickerSheet extends BottomSheetDialogFragment implements View.OnClickListener, SheetCallbacks {

    /**
     * Sent as the "coll_pos" extra, so the collage screen opens at position 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public int orientation;
    public RelativeLayout relLayMain, layGrantPermission;
    public TextView btnFooterCounter, altBtnManageAccess, txtLimitedAccess;

    /**
     * Supplies, through its target cast to AdConfig, the log tag and the context that starts the
     * collage activity; when it is null, submitSelection only dismisses the sheet.
     */
    public TaggedCallback collageHolder;

    public TextView txtProgressIndicator, txtAlbumName;
    public LinearLayout layPreview, emptyView, layLimitedAccess;
    public RecyclerView rvPhotoList, rvAlbumList;
    public Button altBtnGrantPermission;
    public ImageView altBtnCancel;
    public TextView altBtnAdd;
    /**
     * Owns the current photo selection; getImagePaths is the single source for counting and
     * validation, and initContent swaps in a new instance.
     */
    public ImageLoaderCallbacks selection = new ImageLoaderCallbacks();
    public MediaLoaderCallbacks albumObj = new MediaLoaderCallbacks();

    public int pickerMode;
    public int maxSelectionCount;
    /**
     * Stays -1 until onViewCreated sets it to 1; while it is -1, the size < minSelectionCount
     * check can never be true.
     */
    public int minSelectionCount = -1;
    public View rootView;
    public Activity activity;
    public boolean isLimitedAccess = false;
    /**
     * Set only by openAppSettings and reset by onResume, so the settings-return recheck runs once
     * per trip.
     */
    public boolean referredFromSettings = false;
    public int gridSize;
    public boolean isGrantClicked;

    /**
     * Shared by the image loader and the photo adapter in initContent, so selection events from
     * both reach this sheet.
     */
    public final ListenerAdapter listener = new ListenerAdapter(this, 15);

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the sheet is attached to a non-Activity context.
        this.activity = (Activity) context;
    }

    /**
     * Builds a four-string dialog from title, message, go-to-settings and cancel texts, with
     * ViewActionListener handling its buttons. The context is checked again before showing it,
     * because the dialog setup runs in between.
     */
    public static void showPermissionRationale(CollagePhotoPickerSheet fragment) {
        if (Logger.isContextActive(fragment.activity)) {
            final MessageDialogFragment dialogFragment = MessageDialogFragment.newInstance(fragment.getString(StringResIds.ob_collage_need_permission),
                    fragment.getString(StringResIds.ob_collage_permission_mgs), fragment.getString(StringResIds.ob_collage_go_to_setting), fragment.getString(StringResIds.ob_collage_cancel));
            dialogFragment.clickListener = new ViewActionListener(fragment, 15);
            if (Logger.isContextActive(fragment.activity)) {
                MessageDialogFragment.showDialog(dialogFragment, fragment.activity);
            }
        }
    }

    @Override
    public final void onPermissionRetry() {
        requestStoragePermissions();
    }

    /**
     * Builds the permission set by API level. On 34+ it holds READ_EXTERNAL_STORAGE,
     * READ_MEDIA_VISUAL_USER_SELECTED and READ_MEDIA_IMAGES. On 33 it holds READ_EXTERNAL_STORAGE
     * and READ_MEDIA_IMAGES. On 29 to 32 it holds only READ_EXTERNAL_STORAGE. Below 29
     * WRITE_EXTERNAL_STORAGE is added. Dexter reports the outcome to PermissionCallbackHandler.
     */
    public final void requestStoragePermissions() {
        if (Logger.isContextActive(activity) && isAdded()) {
            ArrayList<String> permissionList = CommonUtils.newArrayList(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Dexter.withContext(activity)
                    .withPermissions(permissionList)
                    .withListener(new PermissionCallbackHandler(this, 12))
                    .withErrorListener(new MultiCallback(24)).
                    onSameThread().check();

        }

    }

    /**
     * Runs three checks in order: minimum count, per-file size, then GIF extension. The first
     * failing check shows its message and stops. An empty selection returns silently with no
     * message.
     */
    public final void submitSelection() {
        if (Logger.isContextActive(activity) && selection != null) {
            ArrayList<String> imagePaths = selection.getImagePaths();
            int size = imagePaths.size();
            if (size > 0) {
                if (size < minSelectionCount) {
                    showMessage(getString(StringResIds.ob_collage_grid_min_selection));
                } else {
                    int sizeError = 0;
                    int format = 0;
                    for (int i = 0; i < imagePaths.size(); i++) {
                        String s = (String) selection.getImagePaths().get(i);
                        String fileExt = FileUtils3.getFileExtension(s);
                        long size_file = StringUtils.getFileSize(s);
                        // The limit is 15 * 1024 * 1024 = 15,728,640 bytes. Because of the
                        // else-if, a 16 MB GIF counts as a size error only, so the size message
                        // wins over the format message.
                        if (size_file > 15 * 1024 * 1024) {
                            sizeError++;
                        } else if (fileExt.equalsIgnoreCase("gif")) {
                            format++;
                        }
                    }
                    if (sizeError > 0) {
                        showMessage(getString(StringResIds.ob_collage_grid_err_img_too_large));
                    } else if (format > 0) {
                        showMessage(getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                    } else {

                        if (collageHolder != null) {
                            AdConfig analyticsTracker = (AdConfig) collageHolder.target;
                            Log.i(analyticsTracker.tag, "onSelectListPath: ");
                            Log.i(analyticsTracker.tag, "onActivityResult: selectedImages :- " + imagePaths.size());
                            // Ten or more paths show a toast instead of launching. That cannot
                            // happen while maxSelectionCount is 9, assuming the adapter enforces
                            // its maxCount.
                            if (imagePaths.size() <= 9) {
                                Intent intent = new Intent((BaseActivity) (analyticsTracker.context), ObCollageGrid_CollageActivity.class);
                                intent.putStringArrayListExtra("EXTRA_RESULT_SELECTION", imagePaths);
                                intent.putExtra("coll_pos", DEFAULT_VALUE);
                                ((BaseActivity) (analyticsTracker.context)).startActivity(intent);
                            } else {
                                String msg = ((BaseActivity) (analyticsTracker.context)).getString(StringResIds.ob_collage_grid_plz_try_again);
                                if (Logger.isContextActive((BaseActivity) (analyticsTracker.context)))
                                    Toast.makeText((BaseActivity) (analyticsTracker.context), msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Dismissal runs whether or not the collage activity was started.
                        // Exceptions from a fragment whose state is already saved or torn down are
                        // caught and only printed.
                        try {
                            if (isAdded()) {
                                dismissAllowingStateLoss();
                            }
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    public final void initContent() {
        // Runs only when every view and callback it touches exists, so a call after onDestroyView
        // nulls those views does nothing.
        if (Logger.isContextActive(activity) && isAdded() && rvPhotoList != null && selection != null && txtProgressIndicator != null && layGrantPermission != null && txtAlbumName != null && rvAlbumList != null && albumObj != null) {
            // The old callbacks are cleared before new ones replace them, so each call starts from
            // an empty selection and album list.
            albumObj.clear();
            selection.clear();
            albumObj = new MediaLoaderCallbacks();
            selection = new ImageLoaderCallbacks();

            // The preview strip only makes sense when more than one image can be chosen.
            if (maxSelectionCount == 1) {
                layPreview.setVisibility(View.GONE);
            } else {
                layPreview.setVisibility(View.VISIBLE);
            }
            rvPhotoList.setVisibility(View.VISIBLE);
            rvAlbumList.setVisibility(View.GONE);

            GridLayoutManager layoutManager = new GridLayoutManager(activity, gridSize);
            rvPhotoList.setLayoutManager(layoutManager);
            // The decoration is added only once, so repeated calls do not stack the spacing.
            if (rvPhotoList.getItemDecorationCount() == 0) {
                rvPhotoList.addItemDecoration(new SpacingItemDecoration());
            }

            // The loader must have its activity, loaderManager and listener set before
            // loadAlbumImages runs. The adapter gets the same listener and the max count before it
            // is attached to the grid.
            ImageLoaderCallbacks imageLoader = selection;
            imageLoader.activity = activity;
            imageLoader.loaderManager = activity.getLoaderManager();
            imageLoader.listener = listener;
            PhotoPickerAdapter photoAdapter = new PhotoPickerAdapter(activity, pickerMode, gridSize);
            imageLoader.adapter = photoAdapter;
            photoAdapter.listener = imageLoader.listener;
            photoAdapter.maxCount = maxSelectionCount;
            rvPhotoList.setAdapter(photoAdapter);
            selection.loadAlbumImages(activity);
            // Passes the host intent's "PARAM_FILE_CHOOSE_INTERCEPTOR" parcelable, which may be
            // absent, to CommonUtils.handleInterceptor.
            CommonUtils.handleInterceptor(activity.getIntent().getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR"));


            txtProgressIndicator.setVisibility(View.GONE);
            layGrantPermission.setVisibility(View.GONE);
            txtAlbumName.setVisibility(View.VISIBLE);

            LinearLayoutManager llm = new LinearLayoutManager(activity);
            rvAlbumList.setLayoutManager(llm);
            MediaLoaderCallbacks albumLoader = albumObj;
            DispatchListener albumSelectCallback = new DispatchListener(this, 17);
            albumLoader.activity = activity;
            albumLoader.loaderManager = activity.getLoaderManager();
            albumLoader.adapter = new AlbumListAdapter(activity);
            rvAlbumList.setAdapter(albumLoader.adapter);
            // Album taps go through an Analytics wrapper around the album loader, with
            // DispatchListener forwarding the choice back to this sheet.
            albumLoader.adapter.listener = new Analytics(albumLoader, 22, albumSelectCallback, false);
            // Called after the selection object is replaced, so the footer and Add button show the
            // empty state.
            updateSelectionCounter();
            rvAlbumList.setVisibility(View.GONE);

            if (txtAlbumName != null) {
                txtAlbumName.setText(AlbumModel.defaultAlbumName);
                txtAlbumName.setOnClickListener(this);
            }

            // start loading the album list
            BaseLoaderCallbacks albumLoaderCallbacks = albumObj;
            if (albumLoaderCallbacks != null) {
                // albumObj is itself the LoaderCallbacks, so loader id 2 reports its data back to
                // it; initLoader reuses an existing loader with that id instead of creating
                // another.
                albumLoaderCallbacks.loaderManager.initLoader(2, null, albumLoaderCallbacks);
            }
        }
    }

    public final void showMainContent() {
        // Each view is null-checked, so after onDestroyView clears fields this method changes
        // nothing.
        if (altBtnGrantPermission != null && btnFooterCounter != null && layGrantPermission != null && altBtnAdd != null && relLayMain != null) {
            altBtnGrantPermission.setVisibility(View.GONE);
            btnFooterCounter.setVisibility(View.VISIBLE);
            layGrantPermission.setVisibility(View.VISIBLE);
            altBtnAdd.setVisibility(View.VISIBLE);
            relLayMain.setVisibility(View.VISIBLE);
        }

    }

    public final void showPermissionDeniedContent() {
        // Unlike the denied branch in onRequestPermissionsResult, this uses GONE for the Add
        // button and also hides the progress indicator.
        if (relLayMain != null && btnFooterCounter != null && layGrantPermission != null && altBtnAdd != null && emptyView != null && txtProgressIndicator != null) {
            relLayMain.setVisibility(View.GONE);
            btnFooterCounter.setVisibility(View.GONE);
            layGrantPermission.setVisibility(View.VISIBLE);
            altBtnAdd.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            txtProgressIndicator.setVisibility(View.GONE);

        }
    }

    public final void showMessage(String message) {
        // Null or empty messages are dropped, so callers may pass a missing string without a
        // check.
        if (Logger.isContextActive(activity) && rootView != null && rootView.getRootView() != null && message != null && !message.isEmpty()) {
            Logger.showSnackbar(activity, rootView.getRootView(), message);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 re-runs the permission request; every other result is passed to
        // the superclass and ignored.
        if (requestCode == 121) {
            requestStoragePermissions();
        }
    }

    @Override
    public final void onClick(View v) {

        if (v.getId() == ViewIds3.albumName) {
            if(rvAlbumList != null) {
                // Clicking the album name flips the album list between shown and hidden.
                toggleAlbumList(!(rvAlbumList.getVisibility() == View.VISIBLE));
            }
        } else if (v.getId() == ViewIds3.btnGrantPermission) {
            // Records that the grant button was used, then asks for permissions again.
            isGrantClicked = true;
            requestStoragePermissions();
        } else if (v.getId() == ViewIds3.btnCancel) {
            try {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        } else if (v.getId() == ViewIds3.btnAdd) {
            // Add acts only once access is granted, meaning the grant button is hidden. It repeats
            // submitSelection's checks to pick the message, and submitSelection then runs them
            // again before launching.
            if (altBtnGrantPermission.getVisibility() != View.VISIBLE) {
                altBtnAdd.setClickable(true);

                if (Logger.isContextActive(activity) && selection != null) {
                    selection.getImagePaths();
                    ArrayList<String> imagePaths = selection.getImagePaths();
                    int size = imagePaths.size();
                    if (size > 0) {
                        if (size < minSelectionCount) {
                            showMessage(getString(StringResIds.ob_collage_grid_min_selection));
                        } else {
                            int sizeError = 0;
                            int format = 0;
                            for (int i = 0; i < imagePaths.size(); i++) {
                                String s = (String) selection.getImagePaths().get(i);
                                String fileExt = FileUtils3.getFileExtension(s);
                                long size_file = StringUtils.getFileSize(s);
                                if (size_file > 15 * 1024 * 1024) {
                                    sizeError++;
                                } else if (fileExt.equalsIgnoreCase("gif")) {
                                    format++;
                                }
                            }
                            if (sizeError > 0) {
                                showMessage(getString(StringResIds.ob_collage_grid_err_img_too_large));
                            } else if (format > 0) {
                                showMessage(getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                            } else {
                                submitSelection();
                            }
                        }
                    }
                }
            }
        } else if (v.getId() == ViewIds3.btnManageAccess) {
            if (Logger.isContextActive(activity) && isAdded()) {
                // A fresh ImageLimitedSheet is shown as a non-cancelable child with tag "GS", and
                // this sheet receives its callbacks.
                ImageLimitedSheet fragment = new ImageLimitedSheet();
                if (!fragment.isAdded()) {
                    fragment.setCancelable(false);
                    if (getChildFragmentManager() != null && !fragment.isVisible()) {
                        fragment.listener = this;
                        fragment.show(getChildFragmentManager(), "GS");
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already stored the activity, since attach runs before onCreate in the
        // fragment lifecycle.
        SegmentPool.initActivity(activity);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments, orientation stays 0 and isLimitedAccess stays false.
            orientation = args.getInt("orientation");
            isLimitedAccess = args.getBoolean("is_limited_access");
            CommonUtils.appendAndLog(new StringBuilder(" ori_type : "), orientation, "VR");
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Only binds views here; listeners, limits and visibility are set in onViewCreated, once
        // the view exists.
        rootView = inflater.inflate(LayoutRes4.ob_collage_grid_fragment_photo_picker_img_opt, container, false);

        txtAlbumName = rootView.findViewById(ViewIds3.albumName);
        emptyView = rootView.findViewById(ViewIds3.emptyView);
        rvAlbumList = rootView.findViewById(ViewIds3.albumListView);
        rvPhotoList = rootView.findViewById(ViewIds3.recycler_view);
        txtProgressIndicator = rootView.findViewById(ViewIds3.txtProgressIndicator);
        altBtnGrantPermission = rootView.findViewById(ViewIds3.btnGrantPermission);
        layGrantPermission = rootView.findViewById(ViewIds3.layGrantPermission);
        layLimitedAccess = rootView.findViewById(ViewIds3.layLimitedAccess);
        altBtnManageAccess = rootView.findViewById(ViewIds3.btnManageAccess);
        txtLimitedAccess = rootView.findViewById(ViewIds3.txtLimitedAccess);
        layPreview = rootView.findViewById(ViewIds3.layPreview);
        btnFooterCounter = rootView.findViewById(ViewIds3.btnFooterCounter);
        altBtnCancel = rootView.findViewById(ViewIds3.btnCancel);
        altBtnAdd = rootView.findViewById(ViewIds3.btnAdd);
        relLayMain = rootView.findViewById(ViewIds3.relLayMain);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("VR", "onDestroy: ");
        // The two callback objects are cleared unguarded here, then cleared again under null
        // checks; the activity reference is dropped last.
        albumObj.clear();
        selection.clear();
        Logger.flush();
        if (selection != null) selection.clear();
        if (txtAlbumName != null) txtAlbumName = null;
        if (albumObj != null) albumObj.clear();
        if (activity != null) activity = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Log.e("VR", "onDestroyView: ");
        // Drops six view references. Guarded methods that need them, such as initContent and
        // showPermissionDeniedContent, then become no-ops.
        if (emptyView != null) {
            emptyView = null;
        }
        if (txtProgressIndicator != null) {
            txtProgressIndicator = null;
        }
        if (layGrantPermission != null) {
            layGrantPermission = null;
        }
        if (altBtnGrantPermission != null) {
            altBtnGrantPermission = null;
        }
        if (rvPhotoList != null) {
            rvPhotoList = null;
        }
        if (rvAlbumList != null) {
            rvAlbumList = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("VR", StringUtils.newBuilder(requestCode, "<<< onRequestPermissionsResult >>> :  -> ", ", ").append(permissions).append(", ").append(grantResults).toString());
        // Only request 3232 with the first result granted opens the picker. Anything else,
        // including an empty result array, falls to the denied layout.
        if (requestCode == 3232 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // On grant, the main content is shown and then loaded.
            altBtnGrantPermission.setVisibility(View.GONE);
            btnFooterCounter.setVisibility(View.VISIBLE);
            layGrantPermission.setVisibility(View.VISIBLE);
            altBtnAdd.setVisibility(View.VISIBLE);
            relLayMain.setVisibility(View.VISIBLE);
            initContent();
        } else {
            // Only these two fields are checked, but the branch also writes relLayMain,
            // btnFooterCounter, layGrantPermission and emptyView. Add becomes INVISIBLE, so it
            // keeps its space in the layout.
            if ((altBtnGrantPermission != null && altBtnAdd != null)) {
                relLayMain.setVisibility(View.GONE);
                btnFooterCounter.setVisibility(View.GONE);
                layGrantPermission.setVisibility(View.VISIBLE);
                altBtnAdd.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only on API 34+ after a return from app settings. With both partial and full
        // access, the limited banner is hidden. With only user-selected access, the banner is
        // shown. With neither, the denied layout appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && referredFromSettings) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean checkPermission = false;
                if (ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    checkPermission = true;
                }
                if ((ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) && checkPermission) {
                    layLimitedAccess.setVisibility(View.GONE);
                    showMainContent();
                    initContent();
                } else if (checkPermission) {
                    layLimitedAccess.setVisibility(View.VISIBLE);
                    showMainContent();
                    initContent();
                } else {
                    showPermissionDeniedContent();
                }
            }
            // Reset even when access is still missing, so later resumes skip this check until
            // openAppSettings runs again.
            referredFromSettings = false;
        }
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Makes the Material bottom-sheet container transparent so the layout's own background
            // shows.
            View bottomSheet = getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }

        altBtnGrantPermission.setOnClickListener(this);
        altBtnManageAccess.setOnClickListener(this);
        altBtnCancel.setOnClickListener(this);
        altBtnAdd.setOnClickListener(this);

        txtLimitedAccess.setText(String.format(getString(StringResIds.ob_collage_text_image_limited_access),getString(StringResIds.app_name)));

        // Mode 1 is the only mode in which updateSelectionCounter does anything. The limits are 1
        // to 9 images in a 3-column grid.
        pickerMode = 1;
        minSelectionCount = 1;
        maxSelectionCount = 9;
        gridSize = 3;
        txtProgressIndicator.setVisibility(View.GONE);
        if (txtAlbumName != null) {
            // Puts the down-arrow drawable at the end of the album title when the theme resolves
            // it, then hides the title until initContent shows it.
            int ob_collage_grid_ic_down_arrow_white = IconRes3.ob_collage_grid_ic_down_arrow_white;
            Context context = activity;
            if (Logger.isContextActive(context) && txtAlbumName != null && Logger.isContextActive(context)) {
                Drawable drawable;
                if (context.getResources() != null && context.getTheme() != null) {
                    Resources resources = context.getResources();
                    Resources.Theme theme = context.getTheme();
                    drawable = androidx.core.content.res.ResourcesCompat.getDrawable(resources, ob_collage_grid_ic_down_arrow_white, theme);
                } else {
                    drawable = null;
                }
                if (drawable != null) {
                    txtAlbumName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
            txtAlbumName.setVisibility(View.GONE);
        }

        // BottomSheetSizeListener reacts to layout passes of this view, and DialogKeyListener
        // handles key presses on the dialog.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new BottomSheetSizeListener(this, view));
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 0));
        }
        // The main area, footer and empty view start hidden, and the permission result decides
        // what appears.
        if (relLayMain != null && btnFooterCounter != null && emptyView != null) {
            relLayMain.setVisibility(View.GONE);
            btnFooterCounter.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            layGrantPermission.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Having READ_MEDIA_VISUAL_USER_SELECTED alone is enough to load content.
                // READ_MEDIA_IMAGES only decides whether the limited-access banner is shown.
                boolean checkPermission = false;
                if (ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    checkPermission = true;
                }
                if ((ColorUtils2.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) && checkPermission) {
                    layLimitedAccess.setVisibility(View.GONE);
                    showMainContent();
                    initContent();
                } else if (checkPermission) {
                    layLimitedAccess.setVisibility(View.VISIBLE);
                    showMainContent();
                    initContent();
                } else {
                    requestStoragePermissions();
                }
            } else {
                requestStoragePermissions();
            }
        } else {
            // Below API 34, DelayedRunnable3 is posted to run 550 ms later on the looper of the
            // thread running onViewCreated.
            Handler handler = new Handler();
            DelayedRunnable3 runnable = new DelayedRunnable3(this, 22);
            handler.postDelayed(runnable, 550);
        }
    }


    @Override
    public final void openAppSettings() {
        if (Logger.isContextActive(activity) && isAdded()) {
            Uri uri;
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, 12345);
            referredFromSettings = true;
        }
    }

    /**
     * true shows the list with its enter animation and an up arrow; false sets the exit animation,
     * hides the list and restores the down arrow.
     */
    public final void toggleAlbumList(boolean checked) {
        if (Logger.isContextActive(activity) && isAdded()) {
            if (rvAlbumList != null && txtAlbumName != null) {
                if (checked) {
                    rvAlbumList.setVisibility(View.VISIBLE);
                    Animation bottomUp = AnimationUtils.loadAnimation(activity, AnimationIds.ob_collage_grid_top_to_bottom_enter_anim);
                    rvAlbumList.setAnimation(bottomUp);
                    txtAlbumName.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconRes3.ob_collage_grid_ic_up_arrow_white, 0);
                } else {
                    Animation bottomUp = AnimationUtils.loadAnimation(activity, AnimationIds.ob_collage_grid_bottom_to_top_exit_anim);
                    rvAlbumList.setAnimation(bottomUp);
                    rvAlbumList.setVisibility(View.GONE);
                    txtAlbumName.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconRes3.ob_collage_grid_ic_down_arrow_white, 0);
                }
            }
        }
    }

    /**
     * Does nothing unless pickerMode is 1. With zero images, Add is greyed and not clickable.
     * Otherwise the counter is formatted with maxSelectionCount first, then size, so 3 chosen
     * gives arguments (9, 3).
     */
    public final void updateSelectionCounter() {

        if (pickerMode == 1) {
            if (!Logger.isContextActive(activity)) return;
            int size = selection.getImagePaths().size();
            if (size == 0) {
                altBtnAdd.setTextColor(getResources().getColor(ColorRes2.ob_collage_grid_color_disable_color));
                altBtnAdd.setClickable(false);
                btnFooterCounter.setTextColor(getResources().getColor(ColorRes2.ob_collage_grid_color_disable_color));
                btnFooterCounter.setText(getString(StringResIds.ob_collage_grid_selection_zero));
            } else {
                altBtnAdd.setClickable(true);
                altBtnAdd.setTextColor(getResources().getColor(ColorRes2.ob_collage_grid_color_enable_color));
                btnFooterCounter.setTextColor(getResources().getColor(ColorRes2.ob_collage_grid_color_enable_color));
                btnFooterCounter.setText(String.format(getString(StringResIds.ob_collage_grid_selection_counter), maxSelectionCount, size));
            }
        }
    }

}
