/*
 * Static list helpers. lastIndex returns the size minus one, so an empty list gives -1. listOf
 * wraps a non-empty varargs array, or returns EmptyList.INSTANCE when there are no elements.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ListUtilsKt extends ScreenUtils {
    public static int lastIndex(List $this$lastIndex) {
        Logger.checkNotNullParameter($this$lastIndex, "<this>");
        return $this$lastIndex.size() - 1;
    }

    public static List listOf(Object... elements) {
        List list;
        if (elements.length > 0) {
            // Arrays.asList gives a fixed-size list backed by the array, so adding or removing
            // elements throws.
            list = Arrays.asList(elements);
            Logger.checkNotNullValue(list, "asList(...)");
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }
}
