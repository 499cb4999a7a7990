/*
 * Boolean value of the Cos object model with shared TRUE and FALSE instances; accept writes the
 * matching fixed byte array to the writer's output stream, and toString gives the Java text of the
 * value.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class JsonBoolean extends CosBase {
    public static final byte[] FALSE_BYTES = {102, 97, 108, 115, 101};

    public static final JsonBoolean FALSE = new JsonBoolean(false);

    public static final JsonBoolean TRUE = new JsonBoolean(true);

    public static final byte[] TRUE_BYTES = {116, 114, 117, 101};

    public final boolean value;

    public JsonBoolean(boolean z) {
        this.value = z;
    }

    @Override
    public final Object accept(CosWriter cosWriter) throws IOException {
        // The writer must be a CosStreamWriter or the cast fails; the result is always null.
        OutputStream outputStream = ((CosStreamWriter) cosWriter).output;
        if (this.value) {
            outputStream.write(TRUE_BYTES);
        } else {
            outputStream.write(FALSE_BYTES);
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
