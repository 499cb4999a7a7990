package unnamed;

/**
 * Base of AbstractEntry; its subclasses carry the entry's state.
 */
public abstract class EntryBase {
}
