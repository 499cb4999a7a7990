package unnamed;

/**
 * Which billing request a retry or a pending call stands for.
 */
public enum BillingRequestType {
    NONE,
    QUERY_INVENTORY,
    QUERY_PURCHASE
}
