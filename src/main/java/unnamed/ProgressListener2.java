/*
 * Reacts to animation updates by treating the item as visible only when its in-out animation
 * progress is exactly 1.
 */
package unnamed;

public final class ProgressListener2 implements DrawingContent {
   public final ItemCallback item;

   @Override
   public final void onValueChanged() {
      ItemCallback callback = this.item;
      boolean visible;
      if (callback.inOutAnimation.getProgress() == 1.0F) {
         visible = true;
      } else {
         visible = false;
      }

      // Invalidating only when visibility flips avoids a redraw on every animation frame.
      if (visible != callback.visible) {
         callback.visible = visible;
         callback.drawable.invalidateSelf();
      }

   }

   public ProgressListener2(ItemCallback item) {
      this.item = item;
   }
}
