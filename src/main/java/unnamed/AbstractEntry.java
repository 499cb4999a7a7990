/*
 * Abstract subclass of EntryBase that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractEntry extends EntryBase{
    public AbstractEntry() {}
}
