/*
 * Serializable mutable holder for one object, printed as that object's string value.
 */
package unnamed;

import java.io.Serializable;

public final class ElementHolder implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
