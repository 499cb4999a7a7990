/*
 * Holds the raw bytes of a PDF string, built from given bytes or from Java text, and writes them
 * as a literal string or a hex string. Text in which every character is in
 * PdfEncodingTables.charToCodeMap becomes one byte per character; other text becomes UTF-16BE
 * behind a byte order mark. toJavaString undoes either form. equals and hashCode compare that
 * decoded text, so objects with different bytes can still be equal.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public final class PdfStringObject extends CosBase {
    public static final boolean forceParsing = Boolean.getBoolean("com.tom_roush.pdfbox.forceParsing");
    public byte[] bytes;

    public PdfStringObject(byte[] bArr) {
        // Cloned, so later changes to the caller's array do not reach this object.
        this.bytes = (byte[]) bArr.clone();
    }


    public PdfStringObject(String str) {
        boolean z;
        char[] charArray = str.toCharArray();
        int length = charArray.length;
        int i2 = 0;
        // First pass: z ends true only if every character has a single-byte code; the empty string
        // passes.
        while (true) {
            if (i2 >= length) {
                z = true;
                break;
            }
            char c = charArray[i2];
            if (!PdfEncodingTables.charToCodeMap.containsKey(Character.valueOf(c))) {
                z = false;
                break;
            }
            i2++;
        }
        if (z) {
            int[] iArr = PdfEncodingTables.codeToChar;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            for (char c2 : str.toCharArray()) {
                Integer num = (Integer) PdfEncodingTables.charToCodeMap.get(Character.valueOf(c2));
                // The first pass has already found a code for every character, so the 0 byte is
                // not reached from here.
                if (num == null) {
                    byteArrayOutputStream.write(0);
                } else {
                    byteArrayOutputStream.write(num.intValue());
                }
            }
            this.bytes = byteArrayOutputStream.toByteArray();
            return;
        }
        // Characters outside the single-byte table: UTF-16BE with a byte order mark.
        byte[] bytes = str.getBytes(PdfCharsets.UTF_16BE);
        byte[] bArr = new byte[bytes.length + 2];
        this.bytes = bArr;
        bArr[0] = -2;
        bArr[1] = -1;
        System.arraycopy(bytes, 0, bArr, 2, bytes.length);
    }

    @Override // unnamed.CosBase

    public final Object writeObject(CosWriter cosWriter) throws IOException {
        CosOutputStream output = ((CosStreamWriter) cosWriter).output;
        byte[] bArr = this.bytes;
        boolean useHex = false;
        for (byte b : bArr) {
            // Any byte of 0x80 or above (negative as a Java byte), a carriage return or a line
            // feed switches the output to hex form.
            if (b < 0 || b == 13 || b == 10) {
                useHex = true;
                break;
            }
        }
        if (useHex) {
            // Hex form: '<' (60), then each byte through HexUtils.writeHexByte, then '>' (62).
            output.write(60);
            for (byte b : bArr) {
                HexUtils.writeHexByte(b, output);
            }
            output.write(62);
            return null;
        }
        // Literal form between '(' and ')', with a backslash (92) before each parenthesis or
        // backslash; e.g. the bytes of a(b are written as (a\(b).
        output.write(40);
        for (byte b : bArr) {
            if (b != 40 && b != 41 && b != 92) {
                output.write(b);
            } else {
                output.write(92);
                output.write(b);
            }
        }
        output.write(41);
        return null;
    }

    @Override // java.lang.Object

    public final boolean equals(Object obj) {
        if (!(obj instanceof PdfStringObject)) {
            return false;
        }
        return toJavaString().equals(((PdfStringObject) obj).toJavaString());
    }

    @Override // java.lang.Object

    public final int hashCode() {
        return toJavaString().hashCode();
    }

    public final String toJavaString() {
        byte[] bArr = this.bytes;
        // A leading FE FF means UTF-16BE, e.g. FE FF 00 41 gives "A"; a leading FF FE means
        // UTF-16LE. The mark is not part of the text.
        if (bArr.length >= 2 && (bArr[0] & 255) == 254 && (bArr[1] & 255) == 255) {
            return new String(bArr, 2, bArr.length - 2, PdfCharsets.UTF_16BE);
        }
        byte[] bArr2 = this.bytes;
        if (bArr2.length >= 2 && (bArr2[0] & 255) == 255 && (bArr2[1] & 255) == 254) {
            return new String(bArr2, 2, bArr2.length - 2, PdfCharsets.UTF_16LE);
        }
        byte[] bArr3 = this.bytes;
        int[] iArr = PdfEncodingTables.codeToChar;
        StringBuilder sb = new StringBuilder();
        for (byte b : bArr3) {
            // Masking turns the signed byte into 0..255, e.g. -2 becomes 254, so it indexes
            // codeToChar directly.
            int i2 = b & 255;
            if (i2 >= 256) {
                sb.append('?');
            } else {
                sb.append((char) PdfEncodingTables.codeToChar[i2]);
            }
        }
        return sb.toString();
    }

    @Override // java.lang.Object

    public final String toString() {
        return "COSString{" + toJavaString() + "}";
    }
}
