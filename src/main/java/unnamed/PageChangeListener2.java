package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nra.productmarketingmaker.R;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFinalPreviewActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.bg_remover_user_guide.UserGuideActivity;

/**
 * Page changes of a ViewPager; kind picks the screen: it records the selected page where the
 * screen keeps it, or updates what the screen shows for that page.
 */
public final class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public PageChangeListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (kind == 7) {
            ((ObImageCompressorFinalPreviewActivity) target).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((PatternFragment) target).currentTabIndex = position;
                return;
            case 1: {
                // Multi-image mode: the path label follows the image on screen.
                BgRemoveShareImgActivity activity = (BgRemoveShareImgActivity) target;
                if (activity.multipleImages != null && position < activity.multipleImages.size()) {
                    activity.showImagePath(((Uri) activity.multipleImages.get(position)).toString());
                }
                return;
            }
            case 3: {
                PhotoFragment fragment = (PhotoFragment) target;
                if (fragment.tabAdapter != null) {
                    fragment.selectedAdjustment = String.valueOf(fragment.tabAdapter.getPageTitle(position));
                }
                return;
            }
            case 7:
                ((ObImageCompressorFinalPreviewActivity) target).onPageSelected(position);
                return;
            case 11:
                ((StickerCategoryFragment) target).selectedTab = position;
                return;
            case 12:
                ((TextThemeFragment) target).selectedPosition = position;
                return;
            case 15:
                ((BackgroundFragment) target).lastPosition = position;
                return;
            case 13: {
                // The last page turns Next into DONE, which closes the guide.
                com.ui.user_guide.UserGuideActivity guide = (com.ui.user_guide.UserGuideActivity) target;
                if (guide.nextButton != null && guide.pagerAdapter != null) {
                    guide.nextButton.setText(position == guide.pagerAdapter.getCount() - 1 ? "DONE" : "NEXT");
                }
                return;
            }
            case 14: {
                // The last page swaps the Next arrow for the Done button.
                UserGuideActivity guide = (UserGuideActivity) target;
                boolean last = guide.pagerAdapter != null && position == guide.pagerAdapter.getCount() - 1;
                if (guide.layBtnNext != null) {
                    guide.layBtnNext.setVisibility(last ? View.GONE : View.VISIBLE);
                }
                if (guide.btnDoneLayout != null) {
                    guide.btnDoneLayout.setVisibility(last ? View.VISIBLE : View.GONE);
                }
                if (last && guide.btnDone != null) {
                    guide.btnDone.setText(R.string.erase_done);
                }
                return;
            }
            default:
                // 4 image overlay editor, 6 collage grid, 8 compressor first preview, 9 frame
                // tool: their tabs and dots follow the pager themselves.
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (kind == 7) {
            ((ObImageCompressorFinalPreviewActivity) target).onPageScrollStateChanged(state);
        }
    }
}
