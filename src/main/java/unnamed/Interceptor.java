package unnamed;

/**
 * The context element that intercepts continuations (the dispatcher), found under
 * ContextKeys.INTERCEPTOR.
 */
public interface Interceptor extends ContextElement {
}
