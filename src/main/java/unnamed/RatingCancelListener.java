package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Cancel listener of the rate-us bottom sheets: kinds 0 and 1 are the two "hope" sheets, 2 the
 * star sheet. A cancelled sheet counts as a skip, like its close button.
 */
public final class RatingCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final RatingDialog owner;

    public RatingCancelListener(RatingDialog dialog, int kind) {
        this.owner = dialog;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RatingDialog.finishRating(owner, (BottomSheetDialog) dialogInterface);
    }
}
