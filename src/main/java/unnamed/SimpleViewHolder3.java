package unnamed;

import android.view.View;

import androidx.recyclerview.widget.p;

/**
 * Plain holder for a view with no bound fields.
 */
public final class SimpleViewHolder3 extends p {

    public SimpleViewHolder3(final View view) {
        super(view);
    }

}
