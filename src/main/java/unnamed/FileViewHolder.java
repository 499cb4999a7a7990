package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of a file list (FragmentHolder2's files); a tap reports the file at the row's position. */
public final class FileViewHolder extends RecyclerView.ViewHolder {

    public FileViewHolder(View itemView) {
        super(itemView);
    }
}
