/*
 * Selects certificates by issuer plus serial number when a serial is set, and otherwise by subject
 * key identifier. match checks a CertificateHolder against whichever identity is present. The key
 * identifier comes from the certificate's extension or, when that extension is absent, from a
 * SHA-1 computed inline over the encoded public key. A raw byte[] input is compared directly
 * against the key identifier. equals and hashCode cover all three fields and accept nulls.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

public final class CertificateHolderSelector implements org.bouncycastle.util.Selector
{
    public final X500Name issuer;
    public final byte[] subjectKeyId;
    public final BigInteger serialNumber;

    public CertificateHolderSelector(X500Name distinguishedName, BigInteger bigInteger, byte[] array) {
        this.issuer = distinguishedName;
        this.serialNumber = bigInteger;
        this.subjectKeyId = array;
    }

    /**
     * The copy shares the same issuer, serial and key-identifier array references.
     */
    @Override
    public final Object clone() {
        return new CertificateHolderSelector(this.issuer, this.serialNumber, this.subjectKeyId);
    }

    @Override
    public final boolean equals(Object o) {
        BigInteger t;
        X500Name t2;
        if (!(o instanceof CertificateHolderSelector)) {
            return false;
        }
        CertificateHolderSelector selector = (CertificateHolderSelector)o;
        return Arrays.equals(this.subjectKeyId, selector.subjectKeyId) && ((t = this.serialNumber) != null ? t.equals(selector.serialNumber) : selector.serialNumber == null) && ((t2 = this.issuer) != null ? t2.equals(selector.issuer) : selector.issuer == null);
    }

    @Override
    public final int hashCode() {
        // Fields are XOR-combined; a null serial or issuer contributes nothing.
        int n = ErrorLogger.hashBytes(this.subjectKeyId);
        BigInteger t = this.serialNumber;
        if (t != null) {
            n ^= t.hashCode();
        }
        X500Name t2 = this.issuer;
        if (t2 != null) {
            n ^= t2.hashCode();
        }
        return n;
    }

    @Override
    public final boolean match(Object o) {
        boolean b = o instanceof CertificateHolder;
        boolean b2 = false;
        if (b) {
            CertificateHolder certificateHolder = (CertificateHolder)o;
            BigInteger t = this.serialNumber;
            // A set serial number takes priority: the key identifier is then ignored, and the
            // result depends only on issuer and serial.
            if (t != null) {
                CertificateBody certificateBody = certificateHolder.toASN1Structure().tbsCertificate;
                if (certificateBody.issuer.equals(this.issuer)) {
                    TaggedInteger serial = certificateBody.serialNumber;
                    // The serial must pass both the decodeValue comparison and full BigInteger
                    // equality.
                    if (TaggedInteger.decodeValue(serial.tagClass, serial.tagNumber) == t.intValue() && serial.toBigInteger().equals(t)) {
                        b2 = true;
                    }
                }
                return b2;
            }
            // With neither serial nor key identifier set, a certificate never matches and control
            // reaches the final false.
            if (this.subjectKeyId != null) {
                final CertExtension extension = certificateHolder.getExtension(CertExtension.SUBJECT_KEY_IDENTIFIER);
                if (extension == null) {
                    // no key identifier extension: compare against the SHA-1 of the encoded public key
                    final SerializableKey subjectPublicKeyInfo = certificateHolder.getSubjectPublicKeyInfo();
                    // The digest is prepared by hand, with a 4-byte word buffer and an 80-word
                    // schedule, then reset before any input is fed.
                    final Sha1Digest sha1Digest = new Sha1Digest();
                    sha1Digest.buffer = new byte[4];
                    sha1Digest.bufferOffset = 0;
                    sha1Digest.words = new int[80];
                    sha1Digest.reset();
                    byte[] array = new byte[20];
                    byte[] byteString;
                    try {
                        byteString = subjectPublicKeyInfo.toByteString();
                    }
                    catch (IOException ex) {
                        // If the key cannot be encoded, the comparison is against an empty array,
                        // so only an empty key identifier matches.
                        array = new byte[0];
                        return Arrays.equals(this.subjectKeyId, array);
                    }
                    int length = byteString.length;
                    int offset = 0;
                    // Bytes go in one at a time until the word buffer is aligned, then as whole
                    // 4-byte words through processWord, then the tail byte by byte; for example,
                    // 10 bytes from an empty buffer become two words and two single bytes.
                    for (; sha1Digest.bufferOffset != 0 && length > 0; length--) {
                        sha1Digest.update(byteString[offset]);
                        offset++;
                    }
                    while (true) {
                        byte[] buffer = sha1Digest.buffer;
                        if (length <= buffer.length) {
                            break;
                        }
                        sha1Digest.processWord(offset, byteString);
                        offset += buffer.length;
                        length -= buffer.length;
                        // Word-wise feeding goes through processWord rather than update, so the
                        // byte count is advanced here by hand.
                        sha1Digest.byteCount += (long) buffer.length;
                    }
                    for (; length > 0; length--) {
                        sha1Digest.update(byteString[offset]);
                        offset++;
                    }
                    // Bit length is taken before padding is fed, so 10 input bytes give 80.
                    long bitLength = sha1Digest.byteCount << 3;
                    // Standard SHA-1 padding: a single 0x80 byte, then zeros until the current
                    // word is complete.
                    sha1Digest.update((byte) -128);
                    while (sha1Digest.bufferOffset != 0) {
                        sha1Digest.update((byte) 0);
                    }
                    // If fewer than two schedule words remain for the 64-bit length, the current
                    // block is flushed first; the high half then goes into word 14 and the low
                    // half into word 15.
                    if (sha1Digest.wordOffset > 14) {
                        sha1Digest.processBlock();
                    }
                    int highBits = (int) (bitLength >>> 32);
                    int[] words = sha1Digest.words;
                    words[14] = highBits;
                    words[15] = (int) bitLength;
                    sha1Digest.processBlock();
                    // The five state words are packed big-endian into the 20-byte result, and the
                    // digest is reset afterwards.
                    BytePacker.intToBigEndian(sha1Digest.h1, 0, array);
                    BytePacker.intToBigEndian(sha1Digest.h2, 4, array);
                    BytePacker.intToBigEndian(sha1Digest.h3, 8, array);
                    BytePacker.intToBigEndian(sha1Digest.h4, 12, array);
                    BytePacker.intToBigEndian(sha1Digest.h5, 16, array);
                    sha1Digest.reset();
                    return Arrays.equals(this.subjectKeyId, array);
                }
                // With the extension present, its value is parsed and its octet string contents
                // compared; a parse failure surfaces as IllegalArgumentException rather than a
                // false result.
                Asn1Primitive primitive;
                try {
                    primitive = Asn1Primitive.fromBytes(extension.value.contents);
                }
                catch (IOException ex2) {
                    throw new IllegalArgumentException("can't convert extension: " + ex2);
                }
                return Arrays.equals(this.subjectKeyId, PipelineStageD.getOctetString(primitive).contents);
            }
        }
        else if (o instanceof byte[]) {
            // A bare byte array is compared as a key identifier, so it never matches when
            // subjectKeyId is null.
            return Arrays.equals(this.subjectKeyId, (byte[])o);
        }
        return false;
    }
}
