/*
 * A RecyclerView.ViewHolder that passes its item view straight to super.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    public TemplateViewHolder(View view) {
        super(view);
    }
}
