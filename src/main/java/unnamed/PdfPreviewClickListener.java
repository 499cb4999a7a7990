/*
 * Handles the view-design button of a share bottom sheet. It closes the sheet, logs an analytics
 * event, then reads the fragment's selected design. Designs not exported as type 1 are shown as a
 * list of page images in FullScreenActivity. Type 1 designs open the first page's saved PDF in an
 * external viewer. All state (selectedDesign, pageList, hostContext, activity) is read from the
 * ShareFragment passed in, and failures end in a message dialog or a toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.FullScreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class PdfPreviewClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheet;
    public final ShareFragment fragment;

    public PdfPreviewClickListener(ShareFragment shareFragment, BottomSheetDialog bottomSheetDialog) {
        this.fragment = shareFragment;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dismisses first, so the sheet is closed on every branch, including the early returns.
        androidx.appcompat.app.AppCompatDialog bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
        Bundle eventBundle = ListUtils.bundleOf("source", "BottomSheetDialog");
        Analytics.getInstance().logEvent(eventBundle, "btnViewDesign");
        ShareFragment fragment = this.fragment;
        MultiPageJsonList multiPageJsonList = fragment.selectedDesign;
        // No design, or an export type other than 1, takes the image preview path. A null
        // selectedDesign then fails the check below and gets the unavailable dialog.
        if (multiPageJsonList == null || multiPageJsonList.getExportType().intValue() != 1) {
            String prefixUrl = SessionManager.getInstanceG().getPrefixUrl();
            ArrayList arrayList = new ArrayList();
            MultiPageJsonList selectedDesign = fragment.selectedDesign;
            // Image preview needs a non-empty page list whose size equals fragment.pageList's
            // size. Otherwise control falls through to the unavailable dialog.
            if (selectedDesign != null && selectedDesign.getJsonListObjArrayList() != null && fragment.selectedDesign.getJsonListObjArrayList().size() > 0 && fragment.pageList != null && fragment.pageList.size() == fragment.selectedDesign.getJsonListObjArrayList().size()) {
                Iterator<JsonListObj> iterator = fragment.selectedDesign.getJsonListObjArrayList().iterator();
                while (iterator.hasNext()) {
                    JsonListObj next = iterator.next();
                    // Null entries are skipped, so the preview list can be shorter than the page
                    // count.
                    if (next != null) {
                        String sampleImage;
                        // Offline pages use only their sample image or "". Online pages prefer the
                        // sample image and otherwise build a URL from the prefix, the
                        // webp_original/ folder and the webp name, for example prefix "P/" plus
                        // "a.webp". If the prefix or the webp name is missing, the result is "".
                        if (next.getIsOffline().intValue() == 1) {
                            sampleImage = (next.getSampleImg() == null || next.getSampleImg().isEmpty()) ? "" : next.getSampleImg();
                        } else if (next.getSampleImg() != null && !next.getSampleImg().isEmpty()) {
                            sampleImage = next.getSampleImg();
                        } else if (prefixUrl == null || prefixUrl.isEmpty() || next.getWebpName() == null || next.getWebpName().isEmpty()) {
                            sampleImage = "";
                        } else {
                            StringBuilder builder = StringHelper.builderOf(prefixUrl, "webp_original/");
                            builder.append(next.getWebpName());
                            sampleImage = builder.toString();
                        }
                        ResizeCanvasItem resizeCanvasItem = new ResizeCanvasItem();
                        resizeCanvasItem.setSampleImage(sampleImage);
                        resizeCanvasItem.setWidth(next.getWidth());
                        resizeCanvasItem.setHeight(next.getHeight());
                        // The ratio number is copied only when both the ratio item and its number
                        // exist, so otherwise the item keeps its default.
                        if (next.getResizeRatioItem() != null && next.getResizeRatioItem().getNo() != null) {
                            resizeCanvasItem.setRatioCanvasNo(next.getResizeRatioItem().getNo());
                        }
                        arrayList.add(resizeCanvasItem);
                    }
                }
                // An empty Bundle goes under "bundle" next to the image list.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(fragment.hostContext, FullScreenActivity.class);
                intent.putExtra("preview_img_path_list", arrayList);
                intent.putExtra("bundle", bundle);
                intent.putExtra("orientation", ApiEndpoints.defaultVersion);
                fragment.startActivity(intent);
                return;
            }
            // Reached when the design, its page list or the page count check fails.
            fragment.showMessageDialog(fragment.getString(R.string.preview_unavailable), fragment.getString(R.string.preview_unavailable_msg));
        } else if (fragment.selectedDesign.getJsonListObjArrayList() != null && fragment.selectedDesign.getJsonListObjArrayList().size() > 0) {
            // In PDF mode only the first entry's saved file is opened, and the other entries are
            // not read.
            JsonListObj jsonListObj = fragment.selectedDesign.getJsonListObjArrayList().get(0);
            if (jsonListObj != null) {
                String pdfPath = jsonListObj.getSaveFilePath();
                if (pdfPath != null && !pdfPath.isEmpty()) {
                    if (pdfPath.isEmpty()) {
                        return;
                    }
                    try {
                        if (pdfPath.startsWith("content://")) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // FLAG_GRANT_READ_URI_PERMISSION below lets the viewer read the URI.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setDataAndType(Uri.parse(pdfPath), "application/pdf");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                fragment.startActivity(intent);
                                return;
                            } catch (ActivityNotFoundException e) {
                                // The toast needs a valid, attached fragment, because it reads a
                                // string resource and uses the activity.
                                if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                                    Toast.makeText(fragment.activity, fragment.getString(R.string.no_app_for_pdf_preview), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                return;
                            }
                        }
                        File file = new File(pdfPath);
                        // If the file is missing or the fragment is detached, the click does
                        // nothing more.
                        if (file.exists() && AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                            Uri uri = FileProvider.getUriForFile(fragment.activity, fragment.activity.getApplicationContext().getPackageName() + ".provider", file);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // setFlags replaces all flags, so it must run before addFlags; the
                            // other order would wipe the read grant.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setDataAndType(uri, "application/pdf");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            try {
                                fragment.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(fragment.activity, fragment.getString(R.string.no_app_for_pdf_preview), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Also catches getUriForFile's IllegalArgumentException for a file outside
                        // the provider's configured paths. Such errors are only printed, so
                        // nothing visible happens.
                        e.printStackTrace();
                    }
                } else {
                    fragment.showMessageDialog(fragment.getString(R.string.preview_unavailable), fragment.getString(R.string.preview_unavailable_msg));
                }
            }
        }
    }
}
