package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The fixed first cell of the shadow cards: add (plus) and none; the adapter binds its views. */
public final class StaticOptionsHolder extends RecyclerView.ViewHolder {
    public LinearLayout cardPlus;
    public RelativeLayout borderLayout;
    public RelativeLayout cardNone;
    public View viewStrip;

    public StaticOptionsHolder(View view) {
        super(view);
    }
}
