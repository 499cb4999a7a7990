package unnamed;

/**
 * Which product details a failed query was for.
 */
public enum BillingProductType {
    BOTH
}
