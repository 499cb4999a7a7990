package unnamed;

import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

/**
 * Completion of a file download (ResultCallback6) or of a debounced tap (CompletionCallbacks);
 * kind selects the screen in fragment and what it does:
 * 21 a tap on a page of the page list in select mode, 22 a font of the free font list,
 * 25/26 a stock image for the landscape/portrait preview.
 */
public final class DownloadCallback2 implements ResultCallback6, CompletionCallbacks {
    public final Object fragment;
    // For downloads the saved file's path (25/26) or folder (22); for 21 the page's view holder.
    public final Object path;
    // For downloads the file name; for 21 the page.
    public final Object fileName;
    public final int kind;
    public final boolean offline;

    public DownloadCallback2(Object fragment, Object path, Object fileName, int kind, boolean offline) {
        this.fragment = fragment;
        this.path = path;
        this.fileName = fileName;
        this.kind = kind;
        this.offline = offline;
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            case 22: {
                FreeFontFragment fontFragment = (FreeFontFragment) this.fragment;
                fontFragment.updatePercentage(100);
                fontFragment.onFamilyDownloaded(true);
                fontFragment.completedItems.add(ActivityUtils2.toFileUri(this.path + "/" + this.fileName));
                return;
            }
            case 25: {
                ObStockImgPreviewLandscapeActivity activity = (ObStockImgPreviewLandscapeActivity) this.fragment;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                // As for a file already on disk: crop it when the flow crops, else hand it back.
                if (AppState2.getInstance().isNetworkEnabled) {
                    activity.cropImage((String) this.path, (String) this.fileName);
                } else {
                    activity.finishWithImagePath((String) this.path);
                }
                return;
            }
            case 26: {
                ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) this.fragment;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                if (AppState2.getInstance().isNetworkEnabled) {
                    activity.startCrop((String) this.path, (String) this.fileName);
                } else {
                    activity.returnResult((String) this.path);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onResult(ConfigHolder error) {
        switch (this.kind) {
            case 22:
                ((FreeFontFragment) this.fragment).onFamilyDownloaded(false);
                return;
            case 25: {
                ObStockImgPreviewLandscapeActivity activity = (ObStockImgPreviewLandscapeActivity) this.fragment;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }
            case 26: {
                ObStockImgPreviewPortraitActivity activity = (ObStockImgPreviewPortraitActivity) this.fragment;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
            }
            default:
                return;
        }
    }

    // Kind 21: in select mode one tap or several pick the page, which takes the selection border.
    @Override
    public void onSingleClick() {
        PageSizeAdapter adapter = (PageSizeAdapter) this.fragment;
        if (adapter.thumbnailLoader != null) {
            int position = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.path).getBindingAdapterPosition();
            adapter.thumbnailLoader.onItemClick(position, this.fileName);
            ApiEndpoints.noSelectionIndex = position;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMultiClick() {
        onSingleClick();
    }
}
