/*
 * Choice value that wraps an ASN.1 primitive and asks the wrapped value for its primitive form.
 */
package unnamed;

public final class DelegatingWrapper extends SerializableKey implements ChoiceValue {
   public final SerializableKey delegate;

   public DelegatingWrapper(Asn1Primitive value) {
      this.delegate = value;
   }

   @Override
   public final Asn1Primitive toPrimitive() {
      return this.delegate.toPrimitive();
   }
}
