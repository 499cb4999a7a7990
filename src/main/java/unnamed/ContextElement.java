/*
 * Context node that also reports its ContextKey through getKey.
 */
package unnamed;

public interface ContextElement extends CoroutineContextNode {
    ContextKey getKey();
}
