/*
 * Copies a range between arrays and turns an array into a list, choosing the list form by the
 * array's length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayUtils extends ActivityUtils2 {
    public static void copyInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        Logger.checkNotNullParameter(source, "<this>");
        Logger.checkNotNullParameter(destination, "destination");
        // The range is half-open: startIndex 2 and endIndex 5 copy three elements, source[2] to
        // source[4].
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static List asList(Object[] source) {
        int length = source.length;
        if (length == 0) {
            return EmptyList.INSTANCE;
        }
        if (length != 1) {
            return new ArrayList(new ArrayAsList(source, false));
        }
        return ScreenUtils.listOf(source[0]);
    }
}
