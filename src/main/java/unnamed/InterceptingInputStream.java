/*
 * Wraps an input stream and keeps a list of interceptors beside it; reads pass straight through,
 * because no FilterInputStream method is overridden.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.List;

public final class InterceptingInputStream extends FilterInputStream {
    public static final int DEFAULT_LIMIT;
    public final List interceptors;

    static {
        DEFAULT_LIMIT = 0;
    }

    public InterceptingInputStream(InputStream inputStream, List list) {
        super(inputStream);
        this.interceptors = list;
    }
}
