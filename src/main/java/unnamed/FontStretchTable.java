/*
 * Maps each CSS font-stretch keyword to its width as a percentage of normal, from 50 for
 * "ultra-condensed" to 200 for "ultra-expanded".
 */
package unnamed;

import java.util.HashMap;

public abstract class FontStretchTable {

    /**
     * Raw type, so lookups return Object; every value stored is a Float. An unknown keyword
     * returns null.
     */
    public static final HashMap stretchToPercent;

    static {
        HashMap<String, Float> hashMap = new HashMap<>(9);
        hashMap.put("ultra-condensed", Float.valueOf(50.0f));
        hashMap.put("extra-condensed", Float.valueOf(62.5f));
        hashMap.put("condensed", Float.valueOf(75.0f));
        hashMap.put("semi-condensed", Float.valueOf(87.5f));
        hashMap.put("normal", Float.valueOf(100.0f));
        hashMap.put("semi-expanded", Float.valueOf(112.5f));
        hashMap.put("expanded", Float.valueOf(125.0f));
        hashMap.put("extra-expanded", Float.valueOf(150.0f));
        hashMap.put("ultra-expanded", Float.valueOf(200.0f));
        stretchToPercent = hashMap;
    }
}
