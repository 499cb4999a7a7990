/*
 * Handles a click on the editor's save prompt. It dismisses the dialog held by the owner pair.
 * Then, if the owner's activity is still usable, it opens BaseFragmentActivity with a bundle that
 * marks the editor save as the origin. The bundle also carries the six feature strings given at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

public final class EditorSaveClickListener implements View.OnClickListener {
	/**
	 * Pair holding the host activity as first and the dialog to dismiss as second; both are cast
	 * on each click.
	 */
	public final ChildFontSelectListener owner;
	public final String textProFeatures;
	public final String imgProFeatures;
	public final String bgProFeatures;
	public final String frameProFeatures;
	public final String svgProFeatures;
	public final String commonProFeatures;

	public EditorSaveClickListener(ChildFontSelectListener owner, String textProFeatures, String imgProFeatures, String bgProFeatures, String frameProFeatures, String svgProFeatures, String commonProFeatures) {
		this.owner = owner;
		this.textProFeatures = textProFeatures;
		this.imgProFeatures = imgProFeatures;
		this.bgProFeatures = bgProFeatures;
		this.frameProFeatures = frameProFeatures;
		this.svgProFeatures = svgProFeatures;
		this.commonProFeatures = commonProFeatures;
	}

	@Override
	public final void onClick(View view) {
		ChildFontSelectListener owner = this.owner;
		androidx.appcompat.app.AppCompatDialog progressDialog = (androidx.appcompat.app.AlertDialog) owner.second;
		// Dismissal runs even when the activity is no longer valid; only the launch below depends
		// on that check.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (AppUtils.isContextValid((Activity) owner.first)) {
			Bundle bundle = ListUtils.createBundle("come_from", "editor_save");
			bundle.putString("text_pro_features", this.textProFeatures);
			bundle.putString("img_pro_features", this.imgProFeatures);
			bundle.putString("bg_pro_features", this.bgProFeatures);
			bundle.putString("frame_pro_features", this.frameProFeatures);
			bundle.putString("svg_pro_features", this.svgProFeatures);
			bundle.putString("common_pro_features", this.commonProFeatures);
			Activity activity = (Activity) owner.first;
			// The same activity is checked a second time just before it is started.
			if (AppUtils.isContextValid(activity)) {
				Intent intent = new Intent(activity, BaseFragmentActivity.class);
				intent.putExtra("bundle", bundle);
				intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
				activity.startActivity(intent);
			}
		}
	}
}
