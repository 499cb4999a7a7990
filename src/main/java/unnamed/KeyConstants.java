/*
 * Holds four string keys taken from the value fields of CommonKeys and StorageKeys when the class
 * is first initialised.
 */
package unnamed;

public abstract class KeyConstants {

    public static final String firstKey = CommonKeys.first.value;

    public static final String secondKey;

    public static final String thirdKey;

    public static final String fourthKey;

    static {
        // Calling getClass() only dereferences the entry, so it throws NullPointerException if the
        // entry is null; its value is never read.
        CommonKeys.second.getClass();
        secondKey = StorageKeys.first.value;
        thirdKey = StorageKeys.third.value;
        fourthKey = StorageKeys.fifth.value;
        // The remaining entries are only touched, not read.
        PairedKeys.first.getClass();
        PairedKeys.second.getClass();
        PairedKeys.third.getClass();
        SharedKeys.first.getClass();
        CommonKeys.third.getClass();
        StorageKeys.second.getClass();
        StorageKeys.fourth.getClass();
        StorageKeys.sixth.getClass();
        PairedKeys.fourth.getClass();
        PairedKeys.fifth.getClass();
        PairedKeys.sixth.getClass();
        SharedKeys.second.getClass();
        ExtraKeys.first.getClass();
        ExtraKeys.second.getClass();
    }
}
