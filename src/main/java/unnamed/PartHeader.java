package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The header fields of one form part, in the order they were added.
 */
public class PartHeader {
    public final List<NameValuePair2> fields = new ArrayList<>();

    public void addField(NameValuePair2 field) {
        if (field != null) {
            this.fields.add(field);
        }
    }

    /** The first field of that name (case-insensitive), or null. */
    public NameValuePair2 getField(String name) {
        for (NameValuePair2 field : this.fields) {
            if (field.name.equalsIgnoreCase(name)) {
                return field;
            }
        }
        return null;
    }

    public NameValuePair2 getHeader(String name) {
        return getField(name);
    }
}
