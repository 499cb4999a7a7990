package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.fragment.how_to_use.PictogramUserGuideActivity;

/**
 * Page changes of a ViewPager2, by kind: 1 EditActivity's template pages and 3 FullScreenActivity's
 * images center and mark the matching thumbnail in the strip below; 4 PictogramUserGuideActivity moves the
 * page dots and turns Next into Done on the last page.
 */
public final class PageChangeCallback2 extends ViewPager2.OnPageChangeCallback {
    public final Object activity;
    public final int kind;
    public CharSequence nextLabel;

    public PageChangeCallback2(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1:
                ApiEndpoints.currentPageIndex = position;
                ((EditActivity) activity).previewAdapter.notifyDataSetChanged();
                ((EditActivity) activity).scrollPreviewTo(position);
                return;
            case 3: {
                FullScreenActivity screen = (FullScreenActivity) activity;
                // A new image starts unzoomed.
                if (screen.zoomLayout != null) {
                    screen.zoomLayout.setScale(1.0f);
                }
                // A swiped-to page takes the strip's mark, as a tapped thumbnail does.
                ApiEndpoints.currentPageIndex = position;
                if (screen.previewAdapter != null) {
                    screen.previewAdapter.notifyDataSetChanged();
                }
                screen.smoothScrollToPosition(position);
                return;
            }
            case 4: {
                PictogramUserGuideActivity guide = (PictogramUserGuideActivity) activity;
                if (guide.indicatorView != null) {
                    guide.indicatorView.setSelection(position);
                }
                if (guide.nextButton != null && guide.pagerAdapter != null) {
                    if (nextLabel == null) {
                        nextLabel = guide.nextButton.getText();
                    }
                    boolean last = position == guide.pagerAdapter.pages.size() - 1;
                    guide.nextButton.setText(last ? guide.getString(R.string.erase_done) : nextLabel);
                }
                return;
            }
            default:
        }
    }
}
