package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Streaming reader of the animation JSON: one token at a time, with names matched against a
 * prepared list of names (selectName) instead of compared as strings.
 */
public abstract class JsonReader implements Closeable {
    /**
     * JSON escapes of the ASCII characters, indexed by character; null where none is needed.
     * Control characters become \\u00XX, and the quote and backslash get a backslash.
     */
    public static final String[] REPLACEMENT_CHARS = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            REPLACEMENT_CHARS[i] = String.format("\\u%04x", i);
        }
        REPLACEMENT_CHARS['"'] = "\\\"";
        REPLACEMENT_CHARS['\\'] = "\\\\";
        REPLACEMENT_CHARS['\t'] = "\\t";
        REPLACEMENT_CHARS['\b'] = "\\b";
        REPLACEMENT_CHARS['\n'] = "\\n";
        REPLACEMENT_CHARS['\r'] = "\\r";
        REPLACEMENT_CHARS['\f'] = "\\f";
    }

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract JsonToken peek() throws IOException;

    public abstract String nextName() throws IOException;

    /**
     * Reads the next name and returns its index in the prepared names, or -1 when it is not among
     * them.
     */
    public abstract int selectName(Analytics names) throws IOException;

    public abstract void skipName() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract void skipValue() throws IOException;
}
