/*
 * Every method receives a Dismisser, and each of the four failure methods carries an error
 * message. The screen gets product details, purchase lists or failures through these six methods.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What the billing controller (ActivityDialogController) tells the registered purchase screen.
 */
public interface BillingCallbacks {
    void onBillingClientRetryFailed(String billingErrMsg, BillingRequestType origin, Dismisser dismisser);

    void onProductDetailsFailed(BillingProductType productType, String errorMsg, Dismisser dismisser);

    void onProductDetailsResponse(List<ProductDetailsInfo> productDetailsList, Dismisser dismisser, boolean isQueryPurchases);

    void onPurchaseFlowLaunchingFailed(String errorMsg, Dismisser dismisser);

    /**
     * Unlike the other failures, this one also passes the numeric response code and an error type.
     */
    void onQueryPurchasesFailed(int responseCode, String billingErrMsg, int errorType, Dismisser dismisser);

    void onQueryPurchasesResponse(List<Purchase> purchaseList, Dismisser dismisser);
}
