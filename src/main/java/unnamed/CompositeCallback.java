package unnamed;

/**
 * Joins Observer2 and BiHandler so one object can serve as either.
 */
public interface CompositeCallback extends Observer2, BiHandler {
}
