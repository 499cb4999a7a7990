/*
 * Reads the currency code, formatted price and price in micros from a billing JSON object. The opt
 * getters yield an empty string or 0 for missing keys instead of throwing.
 */
package unnamed;

import org.json.JSONObject;

public final class PriceDetails {
    public final String currencyCode;
    public final String formattedPrice;
    public final long priceMicros;

    public PriceDetails(JSONObject json) {
        json.optString("billingPeriod");
        this.currencyCode = json.optString("priceCurrencyCode");
        this.formattedPrice = json.optString("formattedPrice");
        this.priceMicros = json.optLong("priceAmountMicros");
        json.optInt("recurrenceMode");
        json.optInt("billingCycleCount");
    }
}
