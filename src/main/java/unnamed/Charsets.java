/*
 * Exposes the default and fallback charsets from CharsetConstants as shared static fields.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset defaultCharset = CharsetConstants.defaultCharset;

    public static final Charset fallbackCharset = CharsetConstants.fallbackCharset;
}
