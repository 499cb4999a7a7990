package unnamed;

/**
 * Anything that can be written as ASN.1: it hands back the primitive that carries its encoding.
 */
public interface Loader2 {
    Asn1Primitive toPrimitive();
}
