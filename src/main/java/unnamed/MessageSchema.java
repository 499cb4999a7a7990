package unnamed;

import java.io.IOException;

/**
 * Writes the fields of one kind of protocol-buffer message, and tells its encoded size.
 */
public interface MessageSchema {
    void writeTo(Object message, TypedValueWrapper writer) throws IOException;

    int getSerializedSize(Object message);
}
