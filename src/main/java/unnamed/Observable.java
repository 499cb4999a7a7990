package unnamed;

/**
 * Type of AbstractObservable; the observables carry their own subscribe logic.
 */
public interface Observable {
}
