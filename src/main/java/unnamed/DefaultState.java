package unnamed;

/**
 * Fresh mutable state a Wrapper starts with (every kind but 4 and 14): a value and whether it
 * has been set.
 */
public final class DefaultState {
    public Object value;
    public boolean isSet;
}
