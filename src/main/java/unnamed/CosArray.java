/*
 * Models an array in a COS object graph as an ordered list of CosBase elements, with indexed
 * access, removal, numeric conversion and serialization. getResolved unwraps one CosObject level
 * and maps CosNull to null, and toFloatArray builds on it, while getIntOrDefault reads the raw
 * element. writeTo emits the array through a CosStreamWriter, writing direct dictionaries inline
 * and queuing indirect ones as references.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class CosArray extends CosBase implements Iterable, CosUpdateInfo {
    public final ArrayList items = new ArrayList();

    public final void add(CosBase cosBase) {
        this.items.add(cosBase);
    }

    public final CosBase get(int i) {
        return (CosBase) this.items.get(i);
    }

    /**
     * Returns the default when i is past the end or the element is not a CosNumber. A CosObject
     * that wraps a number is not unwrapped, so it also yields the default.
     */
    public final int getIntOrDefault(int i, int i2) {
        return (i >= this.items.size() || !(this.items.get(i) instanceof CosNumber)) ? i2 : ((CosNumber) this.items.get(i)).intValue();
    }

    public final CosBase getResolved(int i) {
        Object obj = this.items.get(i);
        if (obj instanceof CosObject) {
            obj = ((CosObject) obj).object;
        }
        return obj instanceof CosNull ? null : (CosBase) obj;
    }

    public final Iterator iterator() {
        return this.items.iterator();
    }

    public final CosBase removeAt(int i) {
        return (CosBase) this.items.remove(i);
    }

    public final boolean remove(CosBase cosBase) {
        return this.items.remove(cosBase);
    }

    public final float[] toFloatArray() {
        float[] fArr = new float[size()];
        for (int i = 0; i < fArr.length; i++) {
            CosBase resolved = getResolved(i);
            // Non-numeric or null elements become 0.0, so an array holding 1, a name and 2.5 gives
            // {1.0, 0.0, 2.5}.
            fArr[i] = resolved instanceof CosNumber ? ((CosNumber) resolved).floatValue() : 0.0F;
        }
        return fArr;
    }

    public final int size() {
        return this.items.size();
    }

    public final String toString() {
        return "COSArray{" + this.items + "}";
    }

    @Override
    public final Object writeTo(CosWriter cosWriter) throws IOException {
        CosStreamWriter cosStreamWriter = (CosStreamWriter) cosWriter;
        byte[] bArr = CosStreamWriter.ARRAY_OPEN;
        cosStreamWriter.output.write(bArr);
        Iterator it = this.items.iterator();
        int i = 0;
        while (it.hasNext()) {
            CosBase cosBase = (CosBase) it.next();
            if (cosBase instanceof PdfDictionary) {
                if (cosBase.isDirect) {
                    cosStreamWriter.writeDictionary((PdfDictionary) cosBase);
                } else {
                    cosStreamWriter.addObjectToWrite(cosBase);
                    cosStreamWriter.writeReference(cosBase);
                }
            } else if (cosBase instanceof CosObject) {
                CosBase cosBase2 = ((CosObject) cosBase).object;
                // A wrapped dictionary is always written by reference, and so is an empty wrapper,
                // while any other wrapped value is written inline.
                if (cosBase2 instanceof PdfDictionary) {
                    cosStreamWriter.addObjectToWrite(cosBase);
                    cosStreamWriter.writeReference(cosBase);
                } else if (cosBase2 != null) {
                    cosBase2.writeTo(cosStreamWriter);
                } else {
                    cosStreamWriter.addObjectToWrite(cosBase);
                    cosStreamWriter.writeReference(cosBase);
                }
            } else if (cosBase == null) {
                // A null list entry is written as the null token rather than skipped, which keeps
                // the element positions.
                cosStreamWriter.output.write(CosNull.NULL_BYTES);
            } else {
                cosBase.writeTo(cosStreamWriter);
            }
            i++;
            // With 25 elements, lines break after the 10th and 20th and separators go everywhere
            // else; nothing follows the last element before the closing bracket.
            if (it.hasNext()) {
                // break the line after every ten elements
                if (i % 10 == 0) {
                    cosStreamWriter.output.newLine();
                } else {
                    cosStreamWriter.output.write(CosStreamWriter.ELEMENT_SEPARATOR);
                }
            }
        }
        cosStreamWriter.output.write(CosStreamWriter.ARRAY_CLOSE);
        cosStreamWriter.output.newLine();
        return null;
    }
}
