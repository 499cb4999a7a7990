/*
 * Maps PdfName filter names to shared StreamFilter instances through the singleton INSTANCE. The
 * constructor registers each built-in filter under both a name and an alias that point to one
 * object. getFilter looks a name up and turns a missing entry into an IOException.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FilterRegistry
{
    public static final FilterRegistry INSTANCE = new FilterRegistry();

    /**
     * The keys are PdfName objects, so lookups depend on PdfName's equals and hashCode. The map is
     * raw and holds both BuiltinFilter and ExtraFilter values, which getFilter casts to
     * StreamFilter.
     */
    public final HashMap filters;

    public FilterRegistry() {
        filters = new HashMap();

        BuiltinFilter filter5 = new BuiltinFilter(5);
        BuiltinFilter filter4 = new BuiltinFilter(4);
        BuiltinFilter filter2 = new BuiltinFilter(2);
        BuiltinFilter filter6 = new BuiltinFilter(6);
        BuiltinFilter filter0 = new BuiltinFilter(0);
        BuiltinFilter filter1 = new BuiltinFilter(1);
        BuiltinFilter filter7 = new BuiltinFilter(7);
        BuiltinFilter filter3 = new BuiltinFilter(3);
        ExtraFilter extraFilter = new ExtraFilter();
        filters.put(PdfName.FILTER5_NAME, filter5);
        filters.put(PdfName.FILTER5_ALIAS, filter5);
        filters.put(PdfName.FILTER4_NAME, filter4);
        filters.put(PdfName.FILTER4_ALIAS, filter4);
        filters.put(PdfName.FILTER2_NAME, filter2);
        filters.put(PdfName.FILTER2_ALIAS, filter2);
        filters.put(PdfName.FILTER6_NAME, filter6);
        filters.put(PdfName.FILTER6_ALIAS, filter6);
        filters.put(PdfName.FILTER0_NAME, filter0);
        filters.put(PdfName.FILTER0_ALIAS, filter0);
        filters.put(PdfName.FILTER1_NAME, filter1);
        filters.put(PdfName.FILTER1_ALIAS, filter1);
        filters.put(PdfName.FILTER7_NAME, filter7);
        filters.put(PdfName.FILTER7_ALIAS, filter7);
        // filter3 and the extra filter each get a single name with no alias, so their alias-style
        // names are not found.
        filters.put(PdfName.FILTER3_NAME, filter3);
        filters.put(PdfName.EXTRA_FILTER_NAME, extraFilter);
    }

    public final StreamFilter getFilter(PdfName name) throws IOException {

        StreamFilter filter = (StreamFilter)filters.get(name);
        // A missing name, including a null argument (HashMap returns null for it), becomes an
        // IOException whose message includes the name, for example "Invalid filter: null".
        if (filter == null) {

            throw new IOException("Invalid filter: " + name);
        }
        else {

            return filter;
        }
    }
}
