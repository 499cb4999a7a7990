/*
 * Mutable builder that copies size into responseCode and name into debugMessage of a new
 * BillingResult.
 */
package unnamed;

public final class ResponseBuilder {
   public int size;
   public String name;

   public BillingResult toConfig() {
      BillingResult result = new BillingResult();
      result.responseCode = this.size;
      result.debugMessage = this.name;
      return result;
   }
}
