/*
 * Wraps a CMS version ASN1Integer; intValue throws ArithmeticException when the value exceeds int
 * range.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

/**
 * Version number of a CMS structure.
 */
public final class ContentVersion {
    public final ASN1Integer value;

    public ContentVersion(ASN1Integer value) {
        this.value = value;
    }

    public int intValue() {
        return value.intValueExact();
    }
}
