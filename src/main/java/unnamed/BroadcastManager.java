package unnamed;

/**
 * Holds the purchase-update listener of the billing client's copy; null until one is set.
 */
public final class BroadcastManager {
    public PurchasesUpdatedCallback listener;
}
