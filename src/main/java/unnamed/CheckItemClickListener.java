/*
 * Keeps a multi-choice dialog's checked flags in step with its list view and forwards each toggle
 * to the controller's listener.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckItemClickListener implements AdapterView.OnItemClickListener {
	public final DialogController controller;
	public final AlertController$RecycleListView listView;
	public final DialogHolder holder;

	public CheckItemClickListener(DialogController dialogController, AlertController$RecycleListView recycleListView, DialogHolder dialogHolder) {
		this.controller = dialogController;
		this.listView = recycleListView;
		this.holder = dialogHolder;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
		boolean[] checkedItems = this.controller.checkedItems;
		AbsListView absListView = this.listView;
		if (checkedItems != null) {
			// The list view has already toggled the row when this runs, so its state is copied
			// into the controller's array, when present, before the listener hears of it.
			checkedItems[i] = absListView.isItemChecked(i);
		}
		DialogController dialogController = this.controller;
		dialogController.onCheckedListener.onClick(this.holder.dialog, i, absListView.isItemChecked(i));
	}
}
