package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charsets of multipart bodies: ASCII for plain headers and text without a charset, UTF-8 where
 * headers may hold any text.
 */
public final class CharsetConstants {
    public static final Charset defaultCharset = StandardCharsets.US_ASCII;
    public static final Charset fallbackCharset = StandardCharsets.UTF_8;
}
