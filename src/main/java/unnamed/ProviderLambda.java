/*
 * Zero-argument function that builds a new locale helper for the captured activity each time it is
 * invoked.
 */
package unnamed;

public final class ProviderLambda extends LambdaBase implements Function0 {
   final LocalizedActivity activity;

   public ProviderLambda(LocalizedActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ActivityLocaleHelper invoke() {
      return new ActivityLocaleHelper(this.activity);
   }
}
