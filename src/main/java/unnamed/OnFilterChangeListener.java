/*
 * Tab selection listener for a background filter fragment. The two string callbacks do nothing;
 * only the paint item callback acts, passing the selection to the parent.
 */
package unnamed;

public final class OnFilterChangeListener implements TabSelectListener {
   public final BackgroundFilterFragment fragment;

   public OnFilterChangeListener(BackgroundFilterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTabSelect(String tab) {
   }

   @Override
   public final void onTabSelect(String tab, Object data) {
   }

   @Override
   public final void onTabSelect(ToolbarNode.Paint item) {
      // The item is stored on the fragment before the parent check, so it is kept even when there
      // is no parent.
      this.fragment.selectedItem = item;
      // The parent fragment must be a ContentView, or this cast throws outside the try block.
      ContentView parent = (ContentView) this.fragment.getParentFragment();
      if (parent != null) {
          ToolbarNode.Paint selected = this.fragment.selectedItem;
          try {
              TabSelectionEvent event = new TabSelectionEvent();
              event.target = parent.target;
              event.item = selected;
              event.extra = null;
              // The event carries the fixed values type 4 and position -1, along with a null
              // extra.
              event.type = 4;
              event.position = -1;
              parent.onTabSelectionChanged(event);
          } catch (Throwable e) {
              e.printStackTrace();
          }
      }
   }
}
