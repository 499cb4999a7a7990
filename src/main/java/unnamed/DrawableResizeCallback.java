/*
 * Image-load callback whose matches method resizes a holder's image view and frame to fit a square
 * box while keeping the source's aspect ratio. The box side is the container view's height less a
 * 50 dp offset. The ratio comes from either a source view's size or the drawable's intrinsic size,
 * chosen by sizeMode. It always returns false, and consume does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResizeCallback implements ImageLoadCallback9 {

    public final ImageContainer container;
    public final int sizeMode;
    public final CanvasRatio sourceView;
    public final SelectionViewHolder holder;

    public DrawableResizeCallback(final ImageContainer container,
                                  final int sizeMode,
                                  final CanvasRatio sourceView,
                                  final SelectionViewHolder holder) {
        this.container = container;
        this.sizeMode = sizeMode;
        this.sourceView = sourceView;
        this.holder = holder;
    }

    @Override
    public final boolean matches(final Object drawable) {

        final Drawable d = (Drawable) drawable;
        ImageContainer container = this.container;
        if (container.view != null && container.view.getLayoutParams().height > 0) {
            // Box side is the container height minus ScreenUtils.dpToPx(context, 50f); the (int)
            // cast truncates any fractional result.
            int heightOffset = (int) (container.view.getLayoutParams().height - ScreenUtils.dpToPx(container.context, 50f));
            int bmpWidth;
            int bmpHeight;
            // Inner-view mode uses the source view's current size; every other mode uses the
            // drawable's intrinsic size, which is -1 when it has none.
            if (sizeMode == AppConstants.DRAWABLE_RESIZE_INNER_VIEW) {
                bmpWidth = (sourceView.getWidth());
                bmpHeight = (sourceView.getHeight());
            } else {
                bmpWidth = (d.getIntrinsicWidth());
                bmpHeight = (d.getIntrinsicHeight());
            }

            // Non-positive sizes or a non-positive box skip resizing, which also keeps the
            // divisions below from dividing by zero.
            if (bmpHeight > 0 && bmpWidth > 0 && heightOffset > 0) {
                final int rawHeight;
                final int rawWidth;
                // Wide sources take the full offset as width: 400x200 with offset 300
                // gives 300 wide by 150 high.
                if (bmpHeight < bmpWidth) {
                    rawHeight = bmpHeight * heightOffset / bmpWidth;
                    rawWidth = heightOffset;
                } else {
                    rawHeight = heightOffset;
                    // Tall or square sources take the full offset as height: 200x400 with offset
                    // 300 gives 150 wide by 300 high.
                    rawWidth = bmpWidth * heightOffset / bmpHeight;
                }

                // Integer division can round a thin side to 0, e.g. 1x400 at offset 300 gives
                // height 0, and such results leave the layout unchanged.
                if (rawHeight > 0 && rawWidth > 0) {
                    holder.imageView.getLayoutParams().height = rawHeight;
                    holder.imageView.getLayoutParams().width = rawWidth;
                    holder.imageView.requestLayout();
                    holder.frame.getLayoutParams().height = rawHeight;
                    holder.frame.getLayoutParams().width = rawWidth;
                    holder.frame.requestLayout();
                }
            }
        }

        // Returning false means no match is ever reported; the call is used only for its layout
        // side effect.
        return false;
    }

    @Override
    public final void consume(final ImageRequest2 request) {
        // Nothing needing to be done here
    }
}
