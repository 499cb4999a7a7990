package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.ump.FormError;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;

/**
 * One listener class serves many callback interfaces. The kind given at construction selects what
 * each callback does for the screen in target; some kinds only carry target for code that reads
 * it back (11, 12, 17, 23, 10). The shared instance (getInstance) holds the preferences editor
 * that the mockup screens write the session token with.
 */
public final class ListenerAdapter implements SwipeRefreshLayout.OnRefreshListener, ResultCallback3, StockImageListener,
        ActionListener, ChoiceListener, DialogButtonListener, DialogClickListener3, DialogClickListener4,
        ConsentFormListener, ItemChoiceCallback, ResultCallback5 {
    public static ListenerAdapter instance;
    public Object target;
    public int kind;
    // SharedPreferences.Editor of the mockup module, set by the application on start.
    public Object editor;

    public ListenerAdapter() {
    }

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public static ListenerAdapter getInstance() {
        if (instance == null) {
            instance = new ListenerAdapter();
        }
        return instance;
    }

    // Pull-to-refresh: kind 3 reloads the tools tutorial list, kind 18 the downloaded fonts.
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 3:
                ((LearnToolsFragment) this.target).refresh();
                return;
            case 18:
                ((FontDownloadFragment2) this.target).reloadFontList();
                return;
            default:
                return;
        }
    }

    // Kind 9: a card of the "other apps" list opens its store page, as the featured list does.
    @Override
    public void onAppAdClicked(AppInfo appInfo) {
        FeaturedAdsFragment adsFragment = (FeaturedAdsFragment) this.target;
        if (!(appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1)) {
            try {
                SegmentPool.openUrl(adsFragment.activity, appInfo.getUrl());
            } catch (android.content.ActivityNotFoundException unused) {
                android.widget.Toast.makeText(adsFragment.activity, StringRes.err_no_app_found, android.widget.Toast.LENGTH_LONG).show();
            }
            ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
        }
    }

    // Kind 28: a stock image's info button (fromMenu) or its image was tapped.
    @Override
    public void showStockInfo(boolean fromMenu, PixabayUser item) {
        new DialogListener(this.target, 28).showStockInfo(fromMenu, item);
    }

    // Kind 15: the collage photo sheet's loader and grid report here.
    @Override
    public void onCancel() {
        CollagePhotoPickerSheet sheet = (CollagePhotoPickerSheet) this.target;
        // With a single-photo limit a tap submits at once; otherwise the counter follows the
        // selection while the album list is hidden.
        if (sheet.maxSelectionCount == 1) {
            sheet.submitSelection();
        } else if (sheet.rvAlbumList == null || sheet.rvAlbumList.getVisibility() != View.VISIBLE) {
            sheet.updateSelectionCounter();
        }
    }

    @Override
    public void onConfirm() {
        ((CollagePhotoPickerSheet) this.target).updateSelectionCounter();
    }

    @Override
    public void onItemSelected(int imageCount) {
        CollagePhotoPickerSheet sheet = (CollagePhotoPickerSheet) this.target;
        if (sheet.layGrantPermission == null || sheet.emptyView == null) {
            return;
        }
        // A positive count hides both placeholders; none shows the empty view.
        if (imageCount > 0) {
            sheet.layGrantPermission.setVisibility(View.GONE);
            sheet.emptyView.setVisibility(View.GONE);
        } else {
            sheet.emptyView.setVisibility(View.VISIBLE);
        }
    }

    // Kind 13: an album was picked in the gallery dialog's album list.
    @Override
    public void onItemChosen(AlbumModel album) {
        GalleryPickerDialog gallery = (GalleryPickerDialog) this.target;
        if (gallery.albumNameView != null && album.name != null) {
            if (album.name.equalsIgnoreCase("recent") && Logger.isActivityValid(gallery.hostActivity)) {
                gallery.albumNameView.setText(gallery.hostActivity.getString(CollageStringRes.ob_collage_grid_album_recent));
            } else {
                gallery.albumNameView.setText(album.name);
            }
        }
        BaseLoaderCallbacks mediaCallbacks = gallery.mediaSelector;
        if (mediaCallbacks != null) {
            Bundle args = new Bundle();
            args.putParcelable("ARGS_ALBUM", album);
            // Loader 1 holds the photos; restarting it with the album replaces the old results.
            mediaCallbacks.loaderManager.restartLoader(1, args, mediaCallbacks);
        }
        if (gallery.albumListView != null) {
            gallery.toggleAlbumList(gallery.albumListView.getVisibility() != View.VISIBLE);
        }
    }

    // Kind 19: the downloaded font families were written into the catalog JSON.
    @Override
    public void onResult(Object result) {
        AppUtils.logInfo(FontCategoryFragment.TAG, "Result was: " + result);
        FontCategoryFragment fontFragment = (FontCategoryFragment) this.target;
        if (ActivityUtils2.isActivityAlive(fontFragment.activity20)) {
            fontFragment.hideDownloadingDialog(false);
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        onChoice(dialog, which);
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                // Leaving the image overlay editor was confirmed.
                ImageOverlayEditorFragment editor = (ImageOverlayEditorFragment) this.target;
                if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(editor.activity) && editor.isAdded()) {
                    editor.activity.finishAfterTransition();
                }
                return;
            }
            case 14: {
                // The collage photo limit alert: OK closes it so it can show again.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    ((PhotoPickerAdapter) this.target).alertShown = false;
                }
                return;
            }
            case 22:
            case 25:
            case 29: {
                // Permissions were denied for good: the positive button opens the app's settings.
                if (dialog != null) {
                    dialog.cancel();
                }
                Activity activity = (Activity) this.target;
                if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(activity)) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 123);
                }
                return;
            }
            case 24: {
                // Deleting a picked image before compression; index 0 is the add card.
                ItemClickListener4 clickListener = (ItemClickListener4) this.target;
                SelectedImagesAdapter adapter = (SelectedImagesAdapter) clickListener.payload;
                adapter.hasChanged = false;
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    int position = clickListener.position;
                    if (position > 0 && position < adapter.images.size()) {
                        adapter.images.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                    if (adapter.context instanceof ObImageCompressorSelectedImageActivity) {
                        ((ObImageCompressorSelectedImageActivity) adapter.context).updateImageGrid();
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onFormError(FormError formError) {
        // The consent form is optional; a failure only gets logged.
        if (formError != null) {
            Log.w("ConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
        }
    }
}
