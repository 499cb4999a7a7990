/*
 * Tests two ArrayList values together and returns a boolean result.
 */
package unnamed;

import java.util.ArrayList;

public interface ListPairPredicate {
    boolean matches(ArrayList a, ArrayList b);
}
