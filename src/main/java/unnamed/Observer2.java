package unnamed;

/**
 * Observer type of CompositeCallback and of ReflectedGetter's getter.
 */
public interface Observer2 {
}
