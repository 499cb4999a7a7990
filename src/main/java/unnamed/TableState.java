/*
 * Mutable table holder: nullable attributes, a cell map and a mode starting at TABLE.
 */
package unnamed;

import java.util.HashMap;

public final class TableState {
    public TableAttributes attributes = null;
    public final HashMap cells = new HashMap<>();
    public TableMode mode = TableMode.TABLE;
}
