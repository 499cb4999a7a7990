/*
 * Mutable serializable int holder whose toString prints its value.
 */
package unnamed;

import java.io.Serializable;

public final class BoxedInt implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
