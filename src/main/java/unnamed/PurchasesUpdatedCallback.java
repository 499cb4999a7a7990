package unnamed;

import java.util.List;

/**
 * Receives purchase updates from the billing client's copy (BroadcastManager.listener).
 */
public interface PurchasesUpdatedCallback {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
