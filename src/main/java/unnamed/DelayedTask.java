package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obmockup.ui.activity.ObMockListActivity;

/**
 * Undoes a double-tap guard a moment after a mockup card was tapped: kind 1 enables the tapped
 * card again, kind 2 unlocks the mockup list screen's clicks.
 */
public final class DelayedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) ((DispatchingClickListener) this.owner).first;
            holder.itemView.setEnabled(true);
        } else if (this.kind == 2) {
            ((ObMockListActivity) ((ViewActionListener) this.owner).target).isClickLocked = false;
        }
    }
}
