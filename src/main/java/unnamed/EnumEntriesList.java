/*
 * A read-only list view over an enum array, where each entry is found by using its ordinal as the
 * array index instead of by scanning. The Object overloads filter out non-enum arguments and then
 * call the typed versions.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesList extends EnumListBase implements TaskList, Serializable {
    private final Enum<?>[] entries;

    public EnumEntriesList(Enum<?>[] enumArr) {
        Logger.checkParameterNotNull(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    /**
     * Java serialization calls this to write an EnumListSerialized in place of this list.
     */
    private final Object writeReplace() {
        return new EnumListSerialized(this.entries);
    }

    public boolean contains(Enum<?> element) {
        Logger.checkParameterNotNull(element, "element");
        Enum<?>[] enumArr = this.entries;
        int ordinal = element.ordinal();
        Logger.checkParameterNotNull(enumArr, "<this>");
        // An entry counts as present only if it sits at the index equal to its ordinal; an ordinal
        // of 5 in a 3-entry array yields null, so the result is false.
        return ((ordinal < 0 || ordinal > enumArr.length + -1) ? null : enumArr[ordinal]) == element;
    }

    @Override
    public Enum<?> get(int i) {
        EnumCompanion companion = EnumListBase.Companion;
        int length = this.entries.length;
        companion.getClass();
        // Rejects an out-of-range index before the array is read.
        EnumCompanion.checkElementIndex(i, length);
        return this.entries[i];
    }

    public int indexOf(Enum<?> element) {
        Logger.checkParameterNotNull(element, "element");
        int ordinal = element.ordinal();
        Enum<?>[] enumArr = this.entries;
        Logger.checkParameterNotNull(enumArr, "<this>");
        // Returns the ordinal when the entry at that index is this element, otherwise -1.
        return ((ordinal < 0 || ordinal > enumArr.length + -1) ? null : enumArr[ordinal]) != element ? -1 : ordinal;
    }

    public int lastIndexOf(Enum<?> element) {
        Logger.checkParameterNotNull(element, "element");
        // Since a match can only sit at its ordinal, there is at most one match, so the last index
        // equals the first.
        return indexOf((Object) element);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return contains((Enum) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum) obj);
    }
}
