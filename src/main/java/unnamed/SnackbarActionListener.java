package unnamed;

import android.view.View;

/**
 * "Retry" on the premium screen's error snackbar (kind 6): the billing request that failed is
 * sent again, which reconnects the client first when needed.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int kind;
    public final BillingRequestType request;
    public final Dismisser dismisser;

    public SnackbarActionListener(PremiumFragment fragment, int kind, BillingRequestType request, Dismisser dismisser) {
        this.fragment = fragment;
        this.kind = kind;
        this.request = request;
        this.dismisser = dismisser;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
            ActivityDialogController.obtain().queryPurchases(true, request, dismisser);
        }
    }
}
