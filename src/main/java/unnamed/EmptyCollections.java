/*
 * Shared empty Set and List; both are unmodifiable views, so any add throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class EmptyCollections {
    public static final Set EMPTY_SET = Collections.unmodifiableSet(new HashSet());
    public static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
}
