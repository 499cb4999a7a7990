/*
 * A Model subclass carrying one LinkedHashMap, created with the object, so iteration follows
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedMapHolder extends Model {
    public final LinkedHashMap map = new LinkedHashMap<>();
}
