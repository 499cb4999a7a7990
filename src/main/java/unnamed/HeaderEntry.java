/*
 * Holds an immutable name and an optional value, renders them as "name: value", and on request
 * parses the value into ValueElement items through the shared ValueElementParser.
 */
package unnamed;

import java.io.Serializable;

/**
 * A name/value pair whose value may be null.
 */
public final class HeaderEntry implements Cloneable, Serializable {

    private static final long serialVersionUID = -5427236326487562174L;

    private final String name;
    private final String value;

    /**
     * @param name  The name.
     * @param value The value, may be null.
     */
    public HeaderEntry(final String name, final String value) {

        ArgumentChecks.notNull(name, "Name");
        this.name = name;
        this.value = value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: both fields are final Strings, which are immutable, so sharing them
        // between copies cannot let one change the other.
        return super.clone();
    }

    /**
     * A null value yields an empty array rather than null; otherwise the value is copied into a
     * buffer sized to its length and handed, with a cursor built from that length, to the parser.
     */
    public ValueElement[] getElements() {
        if (this.value != null) {
            final GrowableCharBuffer buffer = new GrowableCharBuffer(this.value.length());
            buffer.append(this.value);
            final ParseCursor cursor = new ParseCursor(this.value.length());
            return ValueElementParser.INSTANCE.parseElements(buffer, cursor);
        } else {
            return new ValueElement[0];
        }
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        final GrowableCharBuffer buffer = new GrowableCharBuffer(64);
        final String name = getName();
        final String value = getValue();
        // Reserves the exact length up front: name plus the two characters of ": " plus the value,
        // e.g. "Host" and "abc" need 4 + 2 + 3 = 9; a null value prints as "Host: ".
        int len = name.length() + 2;
        if (value != null) {
            len += value.length();
        }
        buffer.ensureCapacity(len);
        buffer.append(name);
        buffer.append(": ");
        if (value != null) {
            buffer.append(value);
        }
        return buffer.toString();
    }
}
