/*
 * Contract for resuming a suspended computation, exposing its context.
 */
package unnamed;

public interface Continuation3 {
    public CoroutineContextNode getContext();
    public void resumeWith(Object result);
}
