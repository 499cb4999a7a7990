/*
 * Returns the set from AppUtils.getEmojiConsistencySet, without copying it.
 */
package unnamed;

import java.util.Set;

public abstract class SetFactory {

    public static Set<int[]> getSets() {

        Set<int[]> SET = AppUtils.getEmojiConsistencySet();

        return SET;
    }

}
