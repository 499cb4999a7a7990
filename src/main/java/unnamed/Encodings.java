package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Character sets the data store reads and writes with.
 */
public final class Encodings {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
}
