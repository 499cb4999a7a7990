/*
 * Abstract Closeable base over InstanceTarget; loading the class passes InstanceTarget.key and
 * SafeCast.INSTANCE to Logger.checkNotNull.
 */
package unnamed;

import java.io.Closeable;

public abstract class BaseKeyHolder extends InstanceTarget implements Closeable {
    static {
        SafeCast safeCast = SafeCast.INSTANCE;
        Logger.checkNotNull(InstanceTarget.key, "baseKey");
        Logger.checkNotNull(safeCast, "safeCast");
    }
}
