package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * A row of a size option list: the row (its border shows the selection) and its check mark.
 */
public class SizeOptionHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public ImageView selectedIcon;

    public SizeOptionHolder(View view) {
        super(view);
        itemLayout = view;
        selectedIcon = view.findViewById(R.id.imgSelectRight);
    }
}
