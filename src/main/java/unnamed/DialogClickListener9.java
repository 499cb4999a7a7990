/*
 * Click handler for buttons on an AlertDialog, with kind choosing the action. Kinds 0, 2 and 4
 * dismiss the dialog and clear the shared image path. Kinds 1, 3 and 5 do the same and then start
 * the purchase flow on the downloadConfig held in AppState2. Kind 6 and every other kind only
 * dismiss. The owner may be null, and then the dismissal is skipped while the rest of the action
 * still runs.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener9 implements View.OnClickListener {
    public final int kind;

    public final androidx.appcompat.app.AlertDialog owner;

    public DialogClickListener9(androidx.appcompat.app.AlertDialog progressDialogHolder, int i) {
        this.kind = i;
        this.owner = progressDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        // The three dismiss-and-clear cases, and the three purchase cases, run identical code, so
        // the kinds within each group differ only in which button they are attached to.
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout = this.owner;
                if (progressDialogToPurchaseLayout != null) {
                    progressDialogToPurchaseLayout.dismiss();
                }
                // The image path is cleared even when there is no dialog to dismiss.
                AppState2.getInstance().setImagePath("");
                return;
            case 1:
                // When downloadConfig is null the click does nothing at all: the dialog stays open
                // and the image path is kept.
                StockImageFragment downloadStockImageConfig = AppState2.getInstance().downloadConfig;
                if (downloadStockImageConfig != null) {
                    androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout2 = this.owner;
                    if (progressDialogToPurchaseLayout2 != null) {
                        progressDialogToPurchaseLayout2.dismiss();
                    }
                    AppState2.getInstance().setImagePath("");
                    // The dialog is dismissed and the path cleared before the purchase flow
                    // starts, so the flow starts with the dialog already closed.
                    downloadStockImageConfig.launchPurchaseFlow();
                    return;
                }
                return;
            case 2:
                androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout3 = this.owner;
                if (progressDialogToPurchaseLayout3 != null) {
                    progressDialogToPurchaseLayout3.dismiss();
                }
                AppState2.getInstance().setImagePath("");
                return;
            case 3:
                StockImageFragment downloadStockImageConfig2 = AppState2.getInstance().downloadConfig;
                if (downloadStockImageConfig2 != null) {
                    androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout4 = this.owner;
                    if (progressDialogToPurchaseLayout4 != null) {
                        progressDialogToPurchaseLayout4.dismiss();
                    }
                    AppState2.getInstance().setImagePath("");
                    downloadStockImageConfig2.launchPurchaseFlow();
                    return;
                }
                return;
            case 4:
                androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout5 = this.owner;
                if (progressDialogToPurchaseLayout5 != null) {
                    progressDialogToPurchaseLayout5.dismiss();
                }
                AppState2.getInstance().setImagePath("");
                return;
            case 5:
                StockImageFragment downloadStockImageConfig3 = AppState2.getInstance().downloadConfig;
                if (downloadStockImageConfig3 != null) {
                    androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout6 = this.owner;
                    if (progressDialogToPurchaseLayout6 != null) {
                        progressDialogToPurchaseLayout6.dismiss();
                    }
                    AppState2.getInstance().setImagePath("");
                    downloadStockImageConfig3.launchPurchaseFlow();
                    return;
                }
                return;
            // Unlike kinds 0, 2 and 4, these leave the shared image path untouched.
            case 6:
                androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout7 = this.owner;
                if (progressDialogToPurchaseLayout7 != null) {
                    progressDialogToPurchaseLayout7.dismiss();
                    return;
                }
                return;
            default:
                androidx.appcompat.app.AppCompatDialog progressDialogToPurchaseLayout8 = this.owner;
                if (progressDialogToPurchaseLayout8 != null) {
                    progressDialogToPurchaseLayout8.dismiss();
                    return;
                }
                return;
        }
    }
}
