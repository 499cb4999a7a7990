/*
 * Abstract unit of work whose subclasses put their action in execute.
 */
package unnamed;

public abstract class Task3 {
    public abstract void execute();
}
