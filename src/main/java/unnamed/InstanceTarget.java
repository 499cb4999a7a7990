/*
 * Base class for a context element registered under ContextKeys.INTERCEPTOR. get and minusKey
 * accept either that plain key or an ElementSubKey whose base is this element's key. For the
 * sub-key, its cast function decides whether this element matches. Subclasses supply dispatch.
 */
package unnamed;

public abstract class InstanceTarget extends ThreadHandlerBase implements Interceptor {
    /**
     * Sub-key based on INTERCEPTOR that uses InstanceCaster as its cast function.
     */
    public static final ElementSubKey KEY = new ElementSubKey(ContextKeys.INTERCEPTOR, InstanceCaster.INSTANCE);

    public InstanceTarget() {
        super(ContextKeys.INTERCEPTOR);
    }

    /**
     * True for every instance except those that are also Config.
     */
    public boolean isDispatchNeeded() {
        return !(this instanceof Config);
    }

    public abstract void dispatch(CoroutineContextNode coroutineContextNode, Runnable runnable);

    @Override
    public String toString() {
        // Simple class name, '@', then the hex form produced by ActivityUtils.hexAddress.
        return getClass().getSimpleName() + '@' + ActivityUtils.hexAddress(this);
    }

    /**
     * A sub-key matches when it is this element's key or has that key as its base, and only if its
     * cast function returns a ContextElement. The plain INTERCEPTOR key returns this. Any other
     * key returns null.
     */
    @Override
    public final ContextElement get(ContextKey key) {
        Checks.checkNotNullParameter(key, "key");
        ContextElement contextElement = null;
        if (key instanceof ElementSubKey) {
            ElementSubKey subKey = (ElementSubKey) key;
            ContextKey key2 = this.key;
            Checks.checkNotNullParameter(key2, "key");
            if (key2 == subKey || subKey.baseKey == key2) {
                Object element = subKey.cast.invoke(this);
                if (element instanceof ContextElement) {
                    contextElement = (ContextElement) element;
                }
            }
        } else if (ContextKeys.INTERCEPTOR == key) {
            contextElement = this;
        }
        return contextElement;
    }

    /**
     * Uses the same match rules as get. A matching key leaves EmptyContext, and any other key
     * leaves the context unchanged.
     */
    @Override
    public final CoroutineContextNode minusKey(ContextKey key) {
        Checks.checkNotNullParameter(key, "key");
        if (key instanceof ElementSubKey) {
            ElementSubKey subKey = (ElementSubKey) key;
            ContextKey key2 = this.key;
            Checks.checkNotNullParameter(key2, "key");
            if ((key2 == subKey || subKey.baseKey == key2) && subKey.cast.invoke(this) != null) {
                return EmptyContext.INSTANCE;
            }
        } else if (ContextKeys.INTERCEPTOR == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }
}
