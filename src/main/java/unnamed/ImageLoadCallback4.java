/*
 * One callback type serves five image loads, with kind deciding how the untyped target and extra
 * are cast and used; a kind that does not match their real types throws ClassCastException at the
 * cast. matches handles a loaded resource. Kind 0 sizes a sticker preview to fit a filter
 * adapter's list, kind 1 draws an SVG into a layer row, kind 2 stores and shows a bitmap, kind 3
 * shows a mockup on a load that finds selectedIndex nonzero, and any other kind shows a frame
 * image. consume handles failed loads for the same kinds. Only kind 2 returns true from matches.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.ui.view.sticker.CustomSimpleFrameImageView;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageLoadCallback4 implements ImageLoadCallback9 {
    /**
     * Selects the branch in both matches and consume; any value other than 0 to 3 takes the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public ImageLoadCallback4(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final boolean matches(Object resource) {
        final Object m = this.target;
        final Object extra = this.extra;
        switch (kind) {
            case 0:
                Drawable drawable = (Drawable) resource;
                FilterAdapter filterAdapter = (FilterAdapter) m;

                View recyclerView = filterAdapter.recyclerView;
                // A missing list, or one without a fixed positive height, leaves the preview as it
                // is; MATCH_PARENT and WRAP_CONTENT are negative and so fail this check.
                if (recyclerView == null || recyclerView.getLayoutParams().height <= 0) {
                    return false;
                }

                // The target size is the list height minus 50dp, truncated to an int.
                int recyclerViewHeight = (int) (filterAdapter.recyclerView.getLayoutParams().height - ScreenUtils.dpToPx(filterAdapter.activity, 50f));

                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();

                // Guards the divisions below and skips drawables with no intrinsic size.
                if (intrinsicHeight <= 0 || intrinsicWidth <= 0 || recyclerViewHeight <= 0) {
                    return false;
                }

                // Landscape images, and any image no taller than the target, get their width set
                // to the target and their height scaled to match; taller portrait images get their
                // height set to the target instead. Example with a target of 150: 200 wide by 100
                // high becomes 150 by 75, and 100 by 300 becomes 50 by 150, with integer division
                // truncating.
                if (intrinsicHeight < intrinsicWidth || intrinsicHeight <= (recyclerViewHeight)) {
                    intrinsicHeight = (intrinsicHeight * (recyclerViewHeight)) / intrinsicWidth;
                    intrinsicWidth = recyclerViewHeight;
                } else {
                    intrinsicWidth = (intrinsicWidth * (recyclerViewHeight)) / intrinsicHeight;
                    intrinsicHeight = recyclerViewHeight;
                }

                // Integer division can round a very thin side down to 0, which skips the resize;
                // the view and the frame always get the same size.
                if (intrinsicHeight > 0 && intrinsicWidth > 0) {
                    StickerPreviewViews stickerPreviewViews = (StickerPreviewViews) extra;
                    stickerPreviewViews.previewView.getLayoutParams().height = intrinsicHeight;
                    stickerPreviewViews.previewView.getLayoutParams().width = intrinsicWidth;
                    stickerPreviewViews.previewView.requestLayout();
                    stickerPreviewViews.previewFrame.getLayoutParams().height = intrinsicHeight;
                    stickerPreviewViews.previewFrame.getLayoutParams().width = intrinsicWidth;
                    stickerPreviewViews.previewFrame.requestLayout();
                    return false;
                }
                return false;
            case 1:
                ImageCallbackTarget imageCallbackTarget = (ImageCallbackTarget) resource;
                Objects.toString(imageCallbackTarget);
                // Document size is set to 100 by 100 before either render below, so both renders
                // use it.
                imageCallbackTarget.setDocumentWidth(100.0f);
                imageCallbackTarget.setDocumentHeight(100.0f);
                // The picture is drawn in software only on API 27
                // and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && ((LayerViewHolder) m).stickerImage != null) {
                    ((LayerViewHolder) m).stickerImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                Picture svgColors;
                // A sticker with a color list is rendered with those colors; otherwise the plain
                // picture is used.
                if (((Sticker) extra).getSVGColorList() != null) {
                    ArrayList<SvgColor> svgColorList = ((Sticker) extra).getSVGColorList();
                    // Rendered at the document size, rounded up (a width of 10.2 gives 11 pixels),
                    // or at 512x512 when the size is missing or given in percent.
                    svgColors = imageCallbackTarget.renderToPicture(svgColorList);
                } else {
                    svgColors = imageCallbackTarget.toPicture();
                }
                ((LayerViewHolder) m).stickerImage.setImageDrawable(new PictureDrawable(svgColors));
                return false;
            case 2:

                Bitmap resultBitmap = (Bitmap) resource;
                ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) m;
                // The bitmap is stored before the view check, so it is kept even when
                // outputImageView is null.
                obBgRemoverMainActivity.resultBitmap = resultBitmap;

                ImageView outputImageView = obBgRemoverMainActivity.outputImageView;
                if (outputImageView != null) {
                    outputImageView.setImageBitmap(resultBitmap);
                    obBgRemoverMainActivity.outputImageView.setVisibility(View.VISIBLE);
                }

                if (BgRemoverLauncher.getInstance() != null) {
                    // For this kind, extra is a String tag, saved only when the launcher instance
                    // exists.
                    BgRemoverLauncher.getInstance().tag = (String) extra;
                }
                return true;
            case 3:
                Drawable drawable2 = (Drawable) resource;
                ObMockMainActivity obMockMainActivity = (ObMockMainActivity) m;

                // The first success only sets selectedIndex to 1. Showing the mockup view and
                // extra's ImageView and hiding the progress bar wait for a load that finds
                // selectedIndex already nonzero.
                if (obMockMainActivity.selectedIndex == 0) {
                    obMockMainActivity.selectedIndex = 1;
                } else {
                    obMockMainActivity.mockupView.setVisibility(View.VISIBLE);
                    ((ImageView) extra).setVisibility(View.VISIBLE);
                    obMockMainActivity.hideProgressBar();
                }
                return false;
            default:
                Drawable drawable3 = (Drawable) resource;
                FrameToolFragment frameToolFragment = (FrameToolFragment) m;

                frameToolFragment.hideProgressBar();

                ((CustomSimpleFrameImageView) extra).setImageDrawable(drawable3);
                // The aspect ratio comes from the drawable's intrinsic size.
                frameToolFragment.setAspectRatio(drawable3.getIntrinsicWidth(), drawable3.getIntrinsicHeight());
                return false;
        }
    }

    private void onEmpty(ImageRequest2 imageRequest) {

    }

    @Override
    public final void consume(ImageRequest2 imageRequest) {
        final Object m = this.target;
        final Object extra = this.extra;

        String errorMessage = null;
        switch (kind) {
            case 0:
            case 1:
                break;

            case 3:
                ObMockMainActivity obMockMainActivity = (ObMockMainActivity) m;
                obMockMainActivity.mockupView.setVisibility(View.VISIBLE);
                ((ImageView) extra).setVisibility(View.VISIBLE);
                obMockMainActivity.hideProgressBar();
                break;

            case 2:
                ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) m;
                errorMessage = obBgRemoverMainActivity.getResources().getString(BgRemoverStringIds.obBgRemoverErrorFailedToLoadText);
                int stateFlag = ObBgRemoverMainActivity.INITIAL_STATE;
                obBgRemoverMainActivity.showSnackbar(errorMessage);
                break;
            default:
                FrameToolFragment target2 = (FrameToolFragment) m;
                target2.hideProgressBar();

                Drawable drawable = ColorUtils2.getDrawable(target2.activity, R.drawable.app_img_loader);
                ((CustomSimpleFrameImageView) extra).setImageDrawable(drawable);
                target2.showSnackbar(target2.getString(R.string.ob_font_err_try_again));
                return;
        }
    }

}
