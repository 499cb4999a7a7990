package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ui.activity.EditActivity;

/**
 * Page transition of EditActivity's template pages: while the pager slides, the leaving and the
 * coming page fade and shrink a little, so the one in the middle stands out.
 */
public final class UpDownPageTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.85f;

    public final EditActivity activity;

    public UpDownPageTransformer(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1.0f || position >= 1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        float scale = MIN_SCALE + (1.0f - MIN_SCALE) * (1.0f - Math.abs(position));
        page.setAlpha(1.0f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
