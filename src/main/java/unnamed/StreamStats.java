/*
 * Mutable holder for an item list, maxItems of 5, and two long values.
 */
package unnamed;

import java.util.ArrayList;

public final class StreamStats {

    public final ArrayList items = new ArrayList();

    public final int maxItems = 5;

    public long firstValue = 0;

    public long lastValue = 0;
}
