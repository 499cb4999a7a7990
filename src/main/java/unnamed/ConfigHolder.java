/*
 * Plain mutable holder of two flags and an untyped map, with no behaviour.
 */
package unnamed;

import java.util.Map;

public final class ConfigHolder {
    public boolean debug;
    public boolean visible;
    public Map values;
}
