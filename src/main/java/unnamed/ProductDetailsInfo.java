package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * Loaded details of one product, kept by the billing controller under the product id.
 */
public final class ProductDetailsInfo {
    public final ProductDetails details;

    public ProductDetailsInfo(ProductDetails details) {
        this.details = details;
    }

    /** The one-time price of an in-app product; null for a subscription. */
    public PlanPriceDetails getOneTimeOffer() {
        if (details.getOneTimePurchaseOfferDetails() == null) {
            return null;
        }
        return new PlanPriceDetails(details);
    }

    @Override
    public String toString() {
        return details.toString();
    }
}
