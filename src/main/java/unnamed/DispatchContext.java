package unnamed;

/** The context a task is dispatched from; a dispatcher passes itself when it hands tasks on. */
public interface DispatchContext {
}
