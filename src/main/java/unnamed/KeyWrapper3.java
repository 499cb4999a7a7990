/*
 * Wraps a CertificateHolderSelector as an AbstractKeyBase. Equality, hashing and cloning all
 * delegate to the wrapped selector. Matching compares a NullRequestHandler candidate's key against
 * this wrapper and passes any other candidate to the selector's match.
 */
package unnamed;

import java.math.BigInteger;

public final class KeyWrapper3 extends AbstractKeyBase {
   public final CertificateHolderSelector key;

   public KeyWrapper3(CertificateHolderSelector key) {
      this.key = key;
   }

   public KeyWrapper3(X500Name issuer, BigInteger serialNumber, byte[] subjectKeyId) {
      this(new CertificateHolderSelector(issuer, serialNumber, subjectKeyId));
   }

   @Override
   public final Object clone() {
      // The clone shares the same selector instance instead of copying it.
      return new KeyWrapper3(this.key);
   }

   @Override
   public final boolean equals(Object other) {
      return !(other instanceof KeyWrapper3) ? false : this.key.equals(((KeyWrapper3) other).key);
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final boolean matches(KeyLike candidate) {
      return (Object) candidate instanceof NullRequestHandler ? ((NullRequestHandler) (Object) candidate).key.equals(this) : this.key.match(candidate);
   }
}
