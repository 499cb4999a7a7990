/*
 * Groups algorithm identifier strings into four hash sets while the class is first initialized.
 * The first set holds the literal cipher names DES and DESEDE plus three identifier constants. The
 * other three sets hold a group named for multiple keys, a group of property names, and a group of
 * key-type and digest identifiers. Every entry comes from a constant, so the contents are fixed
 * once loading ends.
 */
package unnamed;

import java.util.HashSet;

public abstract class CipherAlgorithmSets {
    public static final int DEFAULT_VALUE = 0;

    static {
        HashSet ids = new HashSet<>();
        HashSet multipleKeySets = new HashSet<>();
        HashSet propertyNames = new HashSet<>();
        HashSet algs = new HashSet<>();
        // The sets are raw HashSet types, so any object can be added; adding a value that is
        // already present leaves the set unchanged.
        ids.add("DES");
        ids.add("DESEDE");
        ids.add(OiwObjectIdentifiers.oiwAlgorithms.value);
        ids.add(CommonKeys.KEY_I.value);
        ids.add(CommonKeys.KEY_U.value);
        multipleKeySets.add(UiConstants.KEY_J);
        multipleKeySets.add(AlgorithmIds.ID_I);
        multipleKeySets.add(AlgorithmIds.ID_J);
        multipleKeySets.add(AlgorithmIds.ID_K);
        multipleKeySets.add(AlgorithmIds.ID_L);
        propertyNames.add(UiConstants.KEY_I);
        propertyNames.add(UiConstants.KEY_H);
        propertyNames.add(AlgorithmIds.ID_E);
        propertyNames.add(AlgorithmIds.ID_A);
        propertyNames.add(AlgorithmIds.ID_F);
        propertyNames.add(AlgorithmIds.ID_B);
        propertyNames.add(AlgorithmIds.ID_G);
        propertyNames.add(AlgorithmIds.ID_C);
        propertyNames.add(AlgorithmIds.ID_H);
        propertyNames.add(AlgorithmIds.ID_D);
        algs.add(KeyTypes.KEY_L);
        algs.add(DigestIds.ID_G);
        algs.add(DigestIds.ID_H);
    }
}
