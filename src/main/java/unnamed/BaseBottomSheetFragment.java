package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the bottom sheets: keeps the activity it is attached to in baseActivity.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    public Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.baseActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.baseActivity = null;
    }
}
