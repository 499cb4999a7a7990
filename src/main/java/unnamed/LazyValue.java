package unnamed;

/**
 * A value computed on first use (or given up front).
 */
public interface LazyValue extends Lazy {
}
