/*
 * Handles a share tap. It dismisses the bottom sheet if there is one, logs a btnShare analytics
 * event, then picks how to share the fragment's selected design. A design whose export type is 1
 * is shared as a PDF from its first page's save path. Any other design, or no design at all, is
 * shared as images from the fragment's preview paths: one path goes to the single-image helper and
 * several go to the multi-image helper. Each message shown on failure uses the same
 * share-unavailable and design-preview strings.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareFragment fragment;
    public final BottomSheetDialog dialog;

    public ShareClickListener(ShareFragment shareFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = shareFragment;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JsonListObj jsonListObj;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
        // Logged before any check, so the event is recorded even when nothing ends up shared.
        Analytics.getInstance().logEvent(ListUtils.createBundle("source", "BottomSheetDialog"), "btnShare");
        final ShareFragment shareFragment = this.fragment;
        MultiPageJsonList multiPageJsonList = shareFragment.selectedDesign;
        // selectedDesign can be null here, and this test sends that case to the image branch. A non-null
        // list whose export type is null would throw when unboxed.
        if (multiPageJsonList == null || multiPageJsonList.getExportType().intValue() != 1) {
            MultiPageJsonList selectedDesign = shareFragment.selectedDesign;
            // This fails on a null design, a null page list or an empty page list, and each case
            // shows the message before anything else runs.
            if (selectedDesign == null || selectedDesign.getJsonListObjArrayList() == null || shareFragment.selectedDesign.getJsonListObjArrayList().size() <= 0) {
                shareFragment.showMessage(shareFragment.getString(R.string.share_unavailable), shareFragment.getString(R.string.design_preview));
                return;
            }
            // The sample images are collected, but sharing uses the fragment's image paths.
            ArrayList sampleImages = new ArrayList();
            Iterator<JsonListObj> it = shareFragment.selectedDesign.getJsonListObjArrayList().iterator();
            while (it.hasNext()) {
                JsonListObj next = it.next();
                if (next != null && next.getSampleImg() != null && !next.getSampleImg().isEmpty()) {
                    sampleImages.add(next.getSampleImg());
                }
            }
            // Whether sharing succeeds depends only on previewPathList. A design with pages but no
            // preview paths still ends in the unavailable message.
            if (shareFragment.previewPathList != null && shareFragment.previewPathList.size() > 0) {
                if (shareFragment.previewPathList.size() == 1) {
                    AppUtils.shareSingleImage(shareFragment.activity, (String) shareFragment.previewPathList.get(0), "");
                } else {
                    AppUtils.shareImages(shareFragment.activity, shareFragment.previewPathList, "");
                }
            } else {
                shareFragment.showMessage(shareFragment.getString(R.string.share_unavailable), shareFragment.getString(R.string.design_preview));
            }
            return;
        }
        // jsonItems is cleared and refilled from the current pages, so it mirrors selectedDesign after
        // this runs. If jsonItems is null nothing happens and no message is shown.
        ArrayList<JsonListObj> jsonItems = shareFragment.jsonItems;
        if (jsonItems != null) {
            jsonItems.clear();
            MultiPageJsonList selectedDesign = shareFragment.selectedDesign;
            if (selectedDesign == null || selectedDesign.getJsonListObjArrayList() == null) {
                return;
            }
            jsonItems.addAll(shareFragment.selectedDesign.getJsonListObjArrayList());
            // Only the first page is used. An empty list or a null first element returns without
            // any message.
            if (jsonItems.size() <= 0 || (jsonListObj = jsonItems.get(0)) == null) {
                return;
            }
            String saveFilePath = jsonListObj.getSaveFilePath();
            // A null or empty save path shows the message instead of calling sharePdf.
            if (saveFilePath != null && !saveFilePath.isEmpty()) {
                AppUtils.sharePdf(shareFragment.activity, saveFilePath, "");
            } else {
                shareFragment.showMessage(shareFragment.getString(R.string.share_unavailable), shareFragment.getString(R.string.design_preview));
            }
        }
    }
}
