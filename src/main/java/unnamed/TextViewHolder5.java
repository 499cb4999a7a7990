/*
 * A RecyclerView holder whose textView is left null by the constructor and must be assigned before
 * use.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder5 extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder5(View itemView) {
        super(itemView);
    }
}
