/*
 * Handles the print action of a share bottom sheet: it closes the sheet, logs a btnPrint analytics
 * event, then prints the first page of the fragment's selected design. Export type 1 sends that
 * page's saved file to the Android PrintManager through FilePrintAdapter, after checking that the
 * file or content URI exists. Any other export type loads the page's sample image as a bitmap
 * through the fragment's ImageLoader2 and hands the result to ImageLoadCallback8. A missing path
 * shows an alert instead of printing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;

public final class PrintClickListener implements View.OnClickListener {
    /**
     * Fragment whose selected design, activity and image loader the click reads; the loader is
     * created on this fragment when it is first needed.
     */
    public final ShareFragment owner;
    public final BottomSheetDialog dialog;

    public PrintClickListener(ShareFragment owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The sheet is closed first, so it is gone even when a check below returns early.
        androidx.appcompat.app.AppCompatDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        Bundle params = ListUtils.bundleOf("source", "BottomSheetDialog");
        Analytics.getInstance().logEvent(params, "btnPrint");

        ShareFragment fragment = owner;

        MultiPageJsonList jsonList = fragment.selectedDesign;
        // Nothing happens without a design that has at least one page; only the page at index 0 is
        // ever printed.
        if (jsonList == null || jsonList.getJsonListObjArrayList() == null || jsonList.getJsonListObjArrayList().size() <= 0)
            return;

        JsonListObj jsonListObj = jsonList.getJsonListObjArrayList().get(0);
        if (jsonListObj == null) return;

        String saveFilePath;
        // Export type 1 uses the saved file path and every other type uses the sample image; a
        // null or empty value becomes "" and is caught by the alert check below.
        if (jsonList.getExportType() == 1) {
            if (jsonListObj.getSaveFilePath() != null && !jsonListObj.getSaveFilePath().isEmpty()) {
                saveFilePath = jsonListObj.getSaveFilePath();

            } else {
                saveFilePath = "";
            }
        } else {
            if (jsonListObj.getSampleImg() != null && !jsonListObj.getSampleImg().isEmpty()) {
                saveFilePath = jsonListObj.getSampleImg();
            } else {
                saveFilePath = "";
            }
        }

        if (saveFilePath == null || saveFilePath.isEmpty()) {
            fragment.showAlertDialog(fragment.getString(R.string.print_unavailable), fragment.getString(R.string.print_unavailable_msg));
            return;
        }
        if (jsonList.getExportType() == 1) {
            if (AppUtils.isContextValid(fragment.baseActivity)) {
                if (!saveFilePath.isEmpty()) {
                    boolean fileExists;
                    if (saveFilePath.startsWith("content://")) {
                        fileExists = AppFileUtils.isUriAvailable(fragment.baseActivity, Uri.parse(saveFilePath));
                    } else {
                        fileExists = AppFileUtils.fileExists(saveFilePath);
                    }

                    if (fileExists) {
                        try {
                            PrintManager printManager = (PrintManager) fragment.baseActivity.getSystemService(Context.PRINT_SERVICE);
                            PrintDocumentAdapter printAdapter = new FilePrintAdapter(fragment.baseActivity, saveFilePath);
                            PrintAttributes attributes = new PrintAttributes.Builder().build();
                            printManager.print("Document", printAdapter, attributes);
                        } catch (Exception e) {
                            e.toString();
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // The loader is created on first use and kept on the fragment, so later clicks reuse
            // it.
            if (fragment.imageLoader == null) {
                fragment.imageLoader = new ImageLoader2(fragment.activity);
            }
            {
                if (!saveFilePath.isEmpty()) {
                    // Plain paths go through toFileUriIfNeeded, while content URIs are passed on
                    // unchanged.
                    String fileUri = saveFilePath.startsWith("content://")
                            ? saveFilePath
                            : AppFileUtils.toFileUriIfNeeded(saveFilePath);

                    fragment.imageLoader.loadBitmapFromUrl(
                            fileUri,
                            new ErrorHandler3(4),
                            new ImageLoadCallback8(fragment, 4),
                            LoadPriority.IMMEDIATE
                    );
                }
            }
        }
    }
}
