/*
 * Runnable that edits the owning fragment's items list and notifies its adapter according to an
 * action code. Code 0 does nothing, 1 appends a -11 marker, 2 appends a null placeholder, and any
 * other value removes the last item. Each edit catches and prints any Throwable.
 */
package unnamed;

public final class LoadMoreTask implements Runnable {
   public final int action;

   public final TextEffectListFragment owner;

   public LoadMoreTask(TextEffectListFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      TextEffectListFragment owner = this.owner;
      switch(this.action) {
         case 0:
            break;
         case 1:
            try {
               // Append the -11 marker item unless the list already ends with it or with a null placeholder
               if (owner.items.size() == 0 || owner.items.get(owner.items.size() - 1) != null && ((JsonListObj) owner.items.get(owner.items.size() - 1)).getJsonId() != -11) {
                  owner.items.add(new JsonListObj(-11));
                  owner.adapter.notifyItemInserted(owner.items.size() - 1);
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
            break;
         case 2:
            try {
               owner.items.add((JsonListObj)null);
               owner.adapter.notifyItemInserted(owner.items.size() - 1);
            } catch (Throwable e) {
               e.printStackTrace();
            }
            break;
         default:
            try {
               // After removal the size equals the removed index, e.g. 5 items lose index 4 and
               // position 4 is reported; on an empty list this throws and is caught.
               owner.items.remove(owner.items.size() - 1);
               owner.adapter.notifyItemRemoved(owner.items.size());
            } catch (Throwable e) {
               e.printStackTrace();
            }
      }
   }
}
