package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** Small collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new mutable list holding the given elements in order. */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
