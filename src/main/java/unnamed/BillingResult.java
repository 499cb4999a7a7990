package unnamed;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
   public String debugMessage;
   public int responseCode;

   /**
    * Returns a builder whose debug message starts as an empty string rather than null, so toString
    * never prints "null".
    */
   public static ResponseBuilder createDefault() {
      ResponseBuilder builder = new ResponseBuilder();
      builder.debugMessage = "";
      return builder;
   }

   @Override
   public final String toString() {
      // The response code is rendered through zzb.zzh rather than printed as a raw number.
      return FileSizeUtils.concat("Response Code: ", zzb.zzh(this.responseCode), ", Debug Message: ", this.debugMessage);
   }
}
