/*
 * Validates the replacement settings and copies them into a new Input. An old purchase token and
 * an original external transaction id are mutually exclusive, and one of them is required unless
 * purchaseInfoOptional is set.
 */
package unnamed;

import android.text.TextUtils;

public final class SkuChangeParamsBuilder {
    public String oldPurchaseToken;
    public String originalExternalTransactionId;
    public boolean purchaseInfoOptional;
    public int replacementMode;

    public final Input build() {
        boolean missingInfo = true;
        // TextUtils.isEmpty(null) is true, so the second term is always false and this depends
        // only on oldPurchaseToken.
        boolean hasOldPurchaseInfo = !TextUtils.isEmpty(this.oldPurchaseToken) || !TextUtils.isEmpty(null);
        boolean hasExternalTransactionId = !TextUtils.isEmpty(this.originalExternalTransactionId);
        // Supplying both values throws even when purchaseInfoOptional is true.
        if (hasOldPurchaseInfo && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // Example: with the optional flag set and neither value given, the built Input has a null
        // token and a null external id.
        if (this.purchaseInfoOptional || hasOldPurchaseInfo || hasExternalTransactionId) {
            missingInfo = false;
        }
        if (!missingInfo) {
            Input params = new Input();
            params.oldPurchaseToken = this.oldPurchaseToken;
            params.replacementMode = this.replacementMode;
            params.originalExternalTransactionId = this.originalExternalTransactionId;
            return params;
        }
        throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
    }
}
