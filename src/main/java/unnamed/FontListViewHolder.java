/*
 * Row holder whose recyclerView field starts null, because the constructor sets only the item
 * view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FontListViewHolder extends RecyclerView.ViewHolder {

  public RecyclerView recyclerView;

  public FontListViewHolder(View itemView) {
    super(itemView);
  }
}
