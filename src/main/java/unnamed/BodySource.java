/*
 * Contract for content that can be opened as an InputStream and that reports its length as an int.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface BodySource extends Loader2, Supplier2 {
    InputStream openStream() throws IOException;

    int getLength();
}
