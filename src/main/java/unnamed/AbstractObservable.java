/*
 * Abstract base implementing Observable that declares no members of its own.
 */
package unnamed;

public abstract class AbstractObservable implements Observable {
}
