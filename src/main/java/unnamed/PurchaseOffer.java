package unnamed;

/**
 * The offer a purchase flow is launched for: the one-time product or a subscription's base plan.
 */
public enum PurchaseOffer {
    ONE_TIME,
    BASE_PLAN
}
