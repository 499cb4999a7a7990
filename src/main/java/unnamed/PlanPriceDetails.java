package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * The price of one product as Play reports it: the one-time price of an in-app product, or the
 * recurring price of a subscription's base plan (its last pricing phase, after any trial).
 */
public final class PlanPriceDetails {
    public String productId;
    public String formattedPrice;
    public long priceMicros;
    public String currencyCode;

    public PlanPriceDetails(ProductDetails details) {
        this.productId = details.getProductId();
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            set(oneTime.getFormattedPrice(), oneTime.getPriceAmountMicros(), oneTime.getPriceCurrencyCode());
            return;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return;
        }
        // The base plan is the offer without an offer id; the first offer stands in when none is.
        ProductDetails.SubscriptionOfferDetails basePlan = offers.get(0);
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() == null) {
                basePlan = offer;
                break;
            }
        }
        List<ProductDetails.PricingPhase> phases = basePlan.getPricingPhases().getPricingPhaseList();
        if (!phases.isEmpty()) {
            ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
            set(phase.getFormattedPrice(), phase.getPriceAmountMicros(), phase.getPriceCurrencyCode());
        }
    }

    private void set(String formattedPrice, long priceMicros, String currencyCode) {
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.currencyCode = currencyCode;
    }

    @Override
    public String toString() {
        return "PlanPriceDetails{productId=" + productId + ", formattedPrice=" + formattedPrice
                + ", priceMicros=" + priceMicros + ", currencyCode=" + currencyCode + "}";
    }
}
