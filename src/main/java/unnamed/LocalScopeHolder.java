/*
 * Holds a scope's callback, request map, entry list, cleaner built around this holder and released
 * flag; the static ThreadLocal current is shared by all instances.
 */
package unnamed;

import java.util.ArrayList;

public final class LocalScopeHolder {
    public static final ThreadLocal current = new ThreadLocal();
    public DownloadCallback2 callback;
    public final RequestMap helper = new RequestMap();
    public final ArrayList entries = new ArrayList();
    public final TypedValueWrapper cleaner = new TypedValueWrapper(this, 3);
    public boolean released = false;
}
