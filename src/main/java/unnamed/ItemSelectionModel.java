/*
 * Holds a set of ObjectIdentifier keys and their ItemState values, and can encode the states as a
 * DER sequence or list the keys whose flag matches.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class ItemSelectionModel extends SerializableKey {
    public Hashtable itemStates;
    public Vector items;

    @Override
    public final Asn1Primitive toPrimitive() {
        // The output order follows the items vector, not the Hashtable.
        Asn1EncodingVector vector = new Asn1EncodingVector(this.items.size());
        Enumeration keys = this.items.elements();

        while (keys.hasMoreElements()) {
            ObjectIdentifier key = (ObjectIdentifier) keys.nextElement();
            vector.add((ItemState) this.itemStates.get(key));
        }

        DerSequence sequence = new DerSequence(vector);
        sequence.cachedLength = -1;
        return sequence;
    }

    /**
     * Keeps the vector order. Example: items a, b, c with flags true, false, true give a and c for
     * true. Every item needs an itemStates entry, or the flag read throws NullPointerException.
     */
    public final ObjectIdentifier[] filterByFlag(boolean flag) {
        Vector matches = new Vector();

        int index;
        for (index = 0; index != this.items.size(); ++index) {
            Object item = this.items.elementAt(index);
            if (((ItemState) this.itemStates.get(item)).flag == flag) {
                matches.addElement(item);
            }
        }

        ObjectIdentifier[] result = new ObjectIdentifier[matches.size()];

        index = 0;

        while (index != result.length) {
            result[index] = (ObjectIdentifier) matches.elementAt(index);
            ++index;
        }

        return result;
    }
}
