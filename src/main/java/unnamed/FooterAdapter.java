package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Adapter of the collage screen's footer menu. */
public abstract class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
