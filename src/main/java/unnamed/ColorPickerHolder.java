package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The colour-picker cell of the shadow cards; the adapter binds its view. */
public final class ColorPickerHolder extends RecyclerView.ViewHolder {
    public LinearLayout colorPickerView;

    public ColorPickerHolder(View view) {
        super(view);
    }
}
