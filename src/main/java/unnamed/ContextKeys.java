package unnamed;

/**
 * Keys of the context elements. The interceptor key is the one continuations look the
 * dispatcher up by (DefaultHandlerConfig.interceptorKey), so both name the same object.
 */
public final class ContextKeys {
    public static final ContextKey INTERCEPTOR = DefaultHandlerConfig.interceptorKey;
}
