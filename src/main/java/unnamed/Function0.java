package unnamed;

/**
 * A function without arguments (a lazy value's initializer, a callback).
 */
public interface Function0 {
    Object invoke();
}
