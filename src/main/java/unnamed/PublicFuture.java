/*
 * Resolvable future whose public final set, setException and setFuture overrides only delegate to
 * the superclass, so code holding it can complete it with a value, an error or another
 * ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class PublicFuture extends androidx.concurrent.futures.AbstractResolvableFuture {
   @Override
   public final boolean set(Object value) {
      return super.set(value);
   }

   @Override
   public final boolean setException(Throwable throwable) {
      return super.setException(throwable);
   }

   @Override
   public final boolean setFuture(ListenableFuture listenableFuture) {
      return super.setFuture(listenableFuture);
   }
}
