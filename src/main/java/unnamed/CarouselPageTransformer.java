/*
 * On each page-scroll callback, walks the layout manager's attached child views and scales, fades
 * and shifts each one to give a carousel look. The state and selection callbacks do nothing.
 * Nothing happens until transformer is set, and it must be a ScalingPageTransformer because its
 * translationFactor is read.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class CarouselPageTransformer extends ViewPagerCallback {
    public final LinearLayoutManager layoutManager;
    public PageTransformer transformer;

    public CarouselPageTransformer(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (transformer == null) {
            return;
        }

        // Negating the offset makes viewOffset the page's distance from the scroll position: at
        // position 2 with offset 0.3, page 2 gets -0.3 and page 3 gets 0.7.
        positionOffset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);

            if (view == null) {
                throw new IllegalStateException("LayoutManager returned a null child at pos " + i + "/" +
                        layoutManager.getChildCount() + " while transforming pages");
            }

            int currPos = layoutManager.getPosition(view);
            float viewOffset = positionOffset + (float) (currPos - position);

            // Shrink, fade and shift each page by its distance from the centre.
            ScalingPageTransformer pageTransformer = (ScalingPageTransformer) transformer;
            // Alpha is 1 minus half the distance, so -0.3 gives 0.85 and 0.7 gives 0.65.
            float alpha = viewOffset * (viewOffset < 0f ? 0.5f : -0.5f) + 1f;
            int left = view.getLeft() - view.getScrollX();
            // The two integer halves cancel, so shift is left * 0.38 / width; a 1000-pixel page at
            // left 500 gives 0.19 and a scale of 0.81.
            float shift = (view.getMeasuredWidth() / 2 + left - view.getMeasuredWidth() / 2) * 0.38f
                    / view.getMeasuredWidth();
            float scale = 1f - Math.abs(shift);
            // Views whose shift reaches 1 or more keep their previous transform.
            if (scale > 0f) {
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setAlpha(Math.abs(alpha));
                view.setTranslationX(-pageTransformer.translationFactor * shift);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
