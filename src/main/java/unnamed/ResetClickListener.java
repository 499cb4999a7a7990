/*
 * Click handler for a StickerListFragment: mode 0 scrolls the fragment's list back to the top. Any
 * other mode shows the progress bar, empties the item list and reloads from page 1.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ResetClickListener implements View.OnClickListener {
   public final int mode;
   public final  StickerListFragment host ;

    public ResetClickListener( StickerListFragment host , int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RecyclerView lRV = host.recyclerView;
                if (lRV != null) {
                    lRV.scrollToPosition(0);
                }
                return;
            default:
              StickerListFragment frag = host;

                View pb = frag.errorProgressBar;
                if(pb !=null){
                  pb.setVisibility(View.VISIBLE);
                }


                // The items are cleared and the adapter notified before loadPage, so the old
                // entries disappear while page 1 loads.
                frag.items.clear();
                RecyclerView.Adapter adapter = frag.adapter;
                if(adapter != null)
                    adapter.notifyDataSetChanged();

                frag.loadPage(1, Boolean.FALSE);
                return;
        }
    }

}
