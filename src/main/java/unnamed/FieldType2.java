/*
 * Lists field kinds, each carrying a default value: the four numeric kinds default to zero,
 * BOOLEAN to FALSE, STRING to "", BYTE_STRING to ByteChunk.EMPTY, and ENUM and MESSAGE to null.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType2 {
    INT(Integer.valueOf(0)),
    LONG(Long.valueOf(0)),
    FLOAT(Float.valueOf(0)),
    DOUBLE(Double.valueOf(0)),
    // Special for Boolean -- default to FALSE, not null.
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteChunk.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    FieldType2(Object value) {
        this.defaultDefault = value;
    }

    public Object getDefaultDefault() {
        return defaultDefault;
    }
}
