package unnamed;


public final class BillingResult {
   public String debugMessage;
   public int responseCode;

   /**
    * Returns a builder whose debug message starts as an empty string rather than null, so toString
    * never prints "null".
    */
   public static ResponseBuilder createDefault() {
      ResponseBuilder builder = new ResponseBuilder();
      builder.name = "";
      return builder;
   }

   @Override
   public final String toString() {
      // The response code is printed as its number; the billing library keeps its name lookup internal.
      return FileSizeUtils.concat("Response Code: ", String.valueOf(this.responseCode), ", Debug Message: ", this.debugMessage);
   }
}
