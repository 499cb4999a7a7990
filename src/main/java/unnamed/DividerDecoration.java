/*
 * Item decoration whose behaviour is picked by type, with target holding whatever that type needs.
 * Type 0 draws the Drawable target as a horizontal rule under every visible child but the last.
 * Types 1 and 2 widen only the first and last adapter items with a side inset computed by
 * getValue. For type 1 the inset comes from an EditActivity's screen width and density, and for
 * type 2 from a FullScreenActivity's zoom fields. Any other type falls through to the base class
 * in both callbacks.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;

public final class DividerDecoration extends RecyclerItemDecoration {

    /**
     * 0 draws dividers, 1 and 2 set edge insets, anything else defers to the superclass.
     */
    public final int type;
    /**
     * Read as a Drawable for type 0, an EditActivity for type 1 and a FullScreenActivity for type
     * 2. Any other object for those types throws ClassCastException.
     */
    public final Object target;

    public DividerDecoration(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent,
                           RecyclerView.State state) {
        switch (type) {
            case 0: {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                final int childCount = parent.getChildCount();

                // Stops at childCount - 2, so the last visible child gets no rule below it and a
                // single child gets none at all.
                for (int i = 0; i <= childCount - 2; i++) {
                    final View child = parent.getChildAt(i);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // The rule starts below the child's bottom margin, so it sits outside the
                    // item's own space.
                    final int top = child.getBottom() + params.bottomMargin;
                    final Drawable divider = (Drawable) target;
                    final int bottom = top + divider.getIntrinsicHeight();

                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
                break;
            }
            default: {
                super.onDrawOver(canvas, parent, state);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        switch (type) {
            case 1: {
                final int itemPosition = parent.getChildViewHolder(view).getBindingAdapterPosition();
                // Only the first and last adapter positions get an inset. A one-item list matches
                // position 0, so it gets only the left inset, because of the return below.
                if (itemPosition == 0 || itemPosition == state.getItemCount() - 1) {
                    // Uses the full screen width, not the RecyclerView width, as the span to
                    // centre in.
                    float width = ScreenUtils.getScreenWidth((EditActivity) target);
                    float mScale = ((EditActivity) target).screenDensity;
                    float value = getValue(width, mScale);
                    if (itemPosition == 0) {
                        outRect.left = (int) value;
                        return;
                    }
                    outRect.right = (int) value;
                }
                break;
            }
            case 2: {
                final int itemPosition = parent.getChildViewHolder(view).getBindingAdapterPosition();
                if (itemPosition == 0 || itemPosition == state.getItemCount() - 1) {
                    // The zoom fields take the place of width and scale in the same formula.
                    float width = ((FullScreenActivity) target).defaultZoom;
                    float mScale = ((FullScreenActivity) target).zoomScale;
                    float value = getValue(width, mScale);
                    if (itemPosition == 0) {
                        outRect.left = (int) value;
                        return;
                    }
                    outRect.right = (int) value;
                }
                break;
            }
            default: {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }

    // Side inset that centres the first or last item in the given width.
    private static float getValue(float width, float mScale) {
        // The result is half the width minus half of (120 - 3) scaled units. For example, width
        // 1080 and scale 3 give 540 - (360 - 9) / 2 = 364.5, which callers truncate to 364.
        float scaledTabLineHeight = (float) 120 * mScale;
        float scaledTabHorizontalPadding = (float) 3 * mScale;

        float a = width / (float) 2;
        float b = (scaledTabLineHeight - scaledTabHorizontalPadding) / (float) 2;

        // Goes negative when the width is under 117 * mScale, for example width 100 at scale 3
        // gives -125.5.
        float result = a - b;
        return result;
    }
}
