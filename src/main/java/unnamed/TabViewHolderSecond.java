/*
 * Holds a RecyclerView tab row's title, image, overlay, progress bar and container; the
 * constructor only passes the row view up, leaving all five fields null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TabViewHolderSecond extends RecyclerView.ViewHolder {
	public TextView titleText;
	public ImageView image;
	public ImageView overlay;
	public ProgressBar progressBar;
	public RelativeLayout itemContainer;

	public TabViewHolderSecond(final View itemView) {
		super(itemView);
	}
}
